package obrenex.lightshare.nearby

/** A peer seen over Bluetooth LE. */
data class BlePeer(val info: NearbyInfo, val peripheralId: String, val rssi: Int, val lastSeenMs: Long) {
    /**
     * Keyed by fingerprint, not peripheralId.
     */
    val key: String
        get() = info.fingerprint
}
