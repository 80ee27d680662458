/*
 * Binds JNI entry points for a native peer-to-peer listener and tunnel. They load only on macOS
 * and only after MacBleNative loads. ensureLoaded must return true before any external call is
 * used. It runs nativeInit at most once, under the object's lock, and caches the outcome. Native
 * code sends text lines back through onLog, which logs them with a p2p prefix.
 */
package obrenex.lightshare.nearby.p2p

import obrenex.lightshare.nearby.ble.MacBleNative
import obrenex.lightshare.nearby.logInfo
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

public object MacP2PNative {
  /**
   * Null means loading has not been tried yet; true or false is the cached result, so a failed
   * init is not retried.
   */
  @Volatile private var loaded: Boolean? = null

  @JvmStatic
  public external fun nativeInit(): Boolean
  @JvmStatic
  public external fun nativeListenStart(name: String, fp: String, host: String): Boolean
  @JvmStatic
  public external fun nativeListenSetHost(host: String)
  @JvmStatic
  public external fun nativeListenStop()
  @JvmStatic
  public external fun nativeListenStreams(): Int
  @JvmStatic
  public external fun nativeTunnelStart(name: String, targetFp: String): Boolean
  @JvmStatic
  public external fun nativeTunnelLocalPort(remotePort: Int): Int
  @JvmStatic
  public external fun nativeTunnelState(): Int
  @JvmStatic
  public external fun nativeTunnelLastAnswer(): Int
  @JvmStatic
  public external fun nativeTunnelStreams(): Int
  @JvmStatic
  public external fun nativeTunnelStop()

  @JvmStatic
  public fun onLog(line: String) {
    logInfo("p2p: $line")
  }

  public fun ensureLoaded(): Boolean =
    synchronized(this) {
      loaded?.let { return it }
      val result = if (OperatingSystem.isMac()) {
        if (MacBleNative.ensureLoaded()) {
          runCatching { nativeInit() }
            .onFailure { e -> Logger.error("MacP2PNative: init failed: ${e.message}") }
            .getOrDefault(false)
        } else {
          false
        }
      } else {
        false
      }
      loaded = result
      result
    }
}
