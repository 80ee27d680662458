/*
 * Forwards each BLE scan result to the given NearbyManager's onAdvertisement.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.ScanResult

class AdvertisementRefHandler(private val receiver: NearbyManager): (ScanResult) -> Unit {
    override  fun invoke(result: ScanResult) {
        receiver.onAdvertisement(result)
    }
}
