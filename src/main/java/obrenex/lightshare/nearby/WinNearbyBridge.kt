/*
 * Implements WifiPublisher by forwarding each call to WinNearbyNative, with a plain hotspot path
 * (publish, stop, isActive) and a tethering path (publishSecured, onEvent, isBusy). The support
 * and label checks call ensureLoaded first, so they give false or a fallback label instead of
 * calling into the library.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.WinNearbyNative
import obrenex.lightshare.utils.Logger

/** [WifiPublisher] over the Windows hotspot and tethering natives in lsnearby.dll. */
object WinNearbyBridge : WifiPublisher {
	override val isAvailable: Boolean
		get() = WinNearbyNative.ensureLoaded() && WinNearbyNative.nativeHotspotSupported()

	override fun getLabel(): String =
		if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeHotspotDiagnostics()
		else "lsnearby.dll not loaded"

	override fun publish(ssid: String?, passphrase: String?): String =
		WinNearbyNative.nativeHotspotStart(ssid, passphrase)

	override fun stop() = WinNearbyNative.nativeHotspotStop()

	override val isActive: Boolean
		get() = WinNearbyNative.nativeHotspotRunning()

	override val needsPassword: Boolean
		get() = WinNearbyNative.ensureLoaded() && WinNearbyNative.nativeTetherSupported()

	override fun publishSecured(ssid: String, passphrase: String, band: String): String =
		WinNearbyNative.nativeTetherStart(ssid, passphrase, band)

	/**
	 * Any exception from the native channel lookup yields 0.
	 */
	override fun getRank(ssid: String): Int =
		runCatching { WinNearbyNative.nativeApChannel(ssid) }.getOrDefault(0)

	override fun onEvent(config: TetherConfig?) {
		// With a null config, ssid, passphrase and band go as null and the last argument as true;
		// a non-null result is the error text to log.
		val err = WinNearbyNative.nativeTetherStop(
			config?.ssid,
			config?.passphrase,
			config?.band,
			config?.idleTimeout ?: true
		)

		if (err != null)
			Logger.error("Nearby: Mobile hotspot stop: $err")
	}

	override fun isBusy(): Boolean =
		WinNearbyNative.nativeTetherRunning()
}
