package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.BleAdvertisement

/**
 * Wraps the manager's advertisement callback as a plain function so it can be passed as a
 * listener.
 */
class AdvertisementRefHandler(private val receiver: NearbyManager): (BleAdvertisement) -> Unit {
    override  fun invoke(result: BleAdvertisement) {
        receiver.onAdvertisement(result)
    }
}
