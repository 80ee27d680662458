/*
 * Orders account devices with online ones first, looking each up by device id in the supplied map.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto

class DeviceEnabledComparator(
    private val devices: Map<String, MeDevice>
) : Comparator<AccountDeviceDto> {

    override fun compare(o1: AccountDeviceDto, o2: AccountDeviceDto): Int {
        // Swapped arguments give descending order, and ids missing from the map count as offline.
        return compareValues(devices[o2.deviceId]?.online ?: false, devices[o1.deviceId]?.online ?: false)
    }
}
