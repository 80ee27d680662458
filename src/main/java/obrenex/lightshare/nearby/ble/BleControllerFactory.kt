/*
 * Loads the native library first and returns null if that fails; otherwise it creates a controller
 * through the session registry and stores the resulting sink in WinNearbyNative.
 */
package obrenex.lightshare.nearby.ble

internal object BleControllerFactory {

  fun create(): BleController? {
    if (!WinNearbyNative.ensureLoaded()) {
      return null
    }
    return BleEventSink.SessionRegistry.create(WinNearbyNative) { sink -> bindSink(sink) }
  }

  private fun bindSink(sink: BleEventSink) {
    WinNearbyNative.sink = sink
  }
}
