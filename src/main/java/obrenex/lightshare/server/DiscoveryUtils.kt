package obrenex.lightshare.server

import obrenex.lightshare.client.DeviceInfo

/**
 * A non-String consentId value makes this cast throw.
 */
internal val DeviceInfo.consentIdOf: String?
    get() = otherMetaData["consentId"] as String?

internal val ResolvedDiscoveredDevice.fingerprintOf: String?
    get() = (deviceInfo.otherMetaData["certFp"] as String?)
        ?.takeIf { it.isNotBlank() }
        ?: device.txtFp?.takeIf { it.isNotBlank() }

/** The key a resolved device is known by: its consent id. */
internal fun deviceKey(info: DeviceInfo): String? = info.consentIdOf
