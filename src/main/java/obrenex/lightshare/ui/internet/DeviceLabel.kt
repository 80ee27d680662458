package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto

/** An own device's name, or its platform's when it has none. */
fun deviceLabel(device: AccountDeviceDto): String =
    device.deviceName?.takeIf { it.isNotBlank() } ?: platformName(device.platform)

/** Display name of a platform id; unknown ids come back unchanged. */
fun platformName(platform: String?): String =
    when (platform) {
        "android" -> "Android"
        "ios" -> "iOS"
        "linux" -> "Linux"
        "macos" -> "macOS"
        "windows" -> "Windows"
        else -> platform ?: ""
    }
