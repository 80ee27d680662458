/*
 * Sorts devices by a wrapped comparator and breaks its ties by newest registration time first.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.AccountDeviceDto

class DeviceIdTimestampComparator(
    private val comparator: Comparator<AccountDeviceDto>
) : Comparator<AccountDeviceDto> {

    override fun compare(o1: AccountDeviceDto, o2: AccountDeviceDto): Int {
        val status = comparator.compare(o1, o2)
        if (status != 0) {
            return status
        }
        // Swapped arguments sort descending, and a null registeredAt becomes Long.MIN_VALUE, so
        // such devices fall last among ties.
        return compareValues(o2.registeredAt ?: Long.MIN_VALUE, o1.registeredAt ?: Long.MIN_VALUE)
    }
}
