package obrenex.lightshare.nearby.ble

import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

object BleBackendSelector {

    fun selectBackend(): BleController {
        // The system property wins over the environment variable; lowercasing lets any casing of
        // "off" or "on" match.
        val disabled = (System.getProperty("lightshare.ble") ?: System.getenv("LIGHTSHARE_BLE"))
            ?.lowercase()
        return when {
            // "off" picks WinBleController on every OS, the same controller each null factory
            // result below falls back to, so this never returns null.
            disabled == "off" -> WinBleController()

            // The radio stand-in for tries without Bluetooth hardware (see README).
            disabled == "radio" -> BleEventSink.SessionRegistry.create(RadioStandIn) { RadioStandIn.sink = it }
                ?: WinBleController()

            // An unbundled macOS run keeps BLE off unless it is forced on.
            OperatingSystem.isMac() && !isMacAppBundle() && disabled != "on" -> {
                Logger.debug("Nearby: BLE disabled in unbundled dev run (-Dlightshare.ble=on or LIGHTSHARE_BLE=on to enable)")
                WinBleController()
            }

            OperatingSystem.isMac() -> BleNativeBridge.fetchLayout()
                ?: WinBleController()

            OperatingSystem.isWindows() -> BleControllerFactory.create()
                ?: WinBleController()

            OperatingSystem.isLinux() -> LinuxBackendFactory.createBackend()
                ?: WinBleController()

            else -> WinBleController()
        }
    }

    /** True when running from a jpackage image or from a `.app` bundle. */
    private fun isMacAppBundle(): Boolean {
        // A jpackage launcher sets this property, so its image counts as bundled without
        // inspecting the code source path.
        if (System.getProperty("jpackage.app-path") != null) return true
        // A null code source or location, or a failed URI conversion, counts as unbundled.
        return runCatching {
            BleBackendSelector::class.java.protectionDomain.codeSource.location.toURI().path
                .contains(".app/Contents/")
        }.getOrDefault(false)
    }
}
