package obrenex.lightshare.nearby

/**
 * The latest advert seen from one BLE peripheral.
 */
data class AdvertSighting(val peripheralId: String, val lastAdvertMs: Long)
