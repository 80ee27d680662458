package obrenex.lightshare.nearby.ble

import obrenex.lightshare.nearby.IdentityHint

/** A scan sighting delivered to [BleController.setScanListener].
 * [advertisement] is the peer's advertised identity, if any. */
class ScanResult(
    val peripheralId: String,
    val rssi: Int,
    val advertisement: IdentityHint?,
)
