/*
 * Turns loosely typed OS and form strings plus a device name into a DeviceInfo, mapping the OS
 * string first and then choosing the device kind from that result.
 */
package obrenex.lightshare.ui.internet

import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType

object DeviceInfoMapper {

    fun createDeviceInfo(
        osName: String?,
        form: String?,
        deviceName: String,
    ): DeviceInfo {
        val os = when (osName) {
            "android" -> OsType.Android
            "linux" -> OsType.Linux
            "windows" -> OsType.Windows
            "macos" -> OsType.Macos
            "ios" -> OsType.Ios
            else -> null
        }
        // An unrecognised or null OS string gives Phone whatever the form, so osName "beos" with
        // form "laptop" yields Phone.
        val deviceKind = when (os) {
            null -> DeviceKind.Phone

            OsType.Android, OsType.Ios -> when (form) {
                "tablet" -> DeviceKind.Tablet
                "foldable" -> DeviceKind.Foldable
                else -> DeviceKind.Phone
            }

            OsType.Macos, OsType.Windows, OsType.Linux ->
                if (form == "laptop") DeviceKind.Laptop else DeviceKind.Desktop
        }

        // An unrecognised OS is reported as Android, so such input always comes out as Android
        // with Phone.
        return DeviceInfo(
            deviceName = deviceName,
            os = os ?: OsType.Android,
            deviceFormFactor = deviceKind,
        )
    }
}
