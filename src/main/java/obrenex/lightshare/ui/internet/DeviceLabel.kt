package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.internet.TransferSession2

/** An own device's name, or its platform's when it has none. */
fun deviceLabel(device: AccountDeviceDto): String =
    device.deviceName?.takeIf { it.isNotBlank() } ?: TransferSession2.platformName(device.platform)
