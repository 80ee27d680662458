/*
 * Stores as this device the first list entry with the current id and no revokedAt, or null if none
 * matches.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto

private suspend fun FindThisDeviceLambda(
    it: List<AccountDeviceDto>
) {
    InternetStore.updateThisDevice(it.firstOrNull { d -> d.deviceId == InternetStore.currentDeviceId() && d.revokedAt == null })
}
