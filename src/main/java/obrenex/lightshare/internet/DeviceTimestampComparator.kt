/*
 * Sorts devices by a wrapped comparator and breaks its ties by most recent lastSeen, looked up by
 * device id in the supplied map.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto

class DeviceTimestampComparator(
    private val comparator: Comparator<AccountDeviceDto>,
    private val devices: Map<String, MeDevice>
) : Comparator<AccountDeviceDto> {

    override fun compare(o1: AccountDeviceDto, o2: AccountDeviceDto): Int {
        val status = comparator.compare(o1, o2)
        if (status != 0) {
            return status
        }
        // Swapped arguments sort descending, and a missing map entry or null value becomes
        // Long.MIN_VALUE, placing that device last among ties.
        return compareValues(devices[o2.deviceId]?.lastSeen ?: Long.MIN_VALUE, devices[o1.deviceId]?.lastSeen ?: Long.MIN_VALUE)
    }
}
