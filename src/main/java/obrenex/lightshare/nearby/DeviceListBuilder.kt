package obrenex.lightshare.nearby

/**
 * Merges LAN devices and BLE nearby peers into one list.
 * BLE rows are suppressed when a LAN device already carries the same fingerprint.
 */
object DeviceListBuilder {

    @JvmStatic
    fun <L : Any> mergeDevices(
        lanDevices: List<L>,
        blePeers: List<BlePeer>,
        blacklist: DeviceStore,
        lanFingerprint: (L) -> String?,
        lanStableKey: (L) -> String,
    ): List<DeviceEntry<L>> {
        val merged = ArrayList<DeviceEntry<L>>(lanDevices.size + blePeers.size)
        val seen = HashSet<String>()

        // LAN devices go in first, so they win any fingerprint shared with a BLE peer; a repeated
        // key keeps only the first device.
        for (device in lanDevices) {
            val fp = lanFingerprint(device)
            // The "lan:" prefix keeps fingerprint-less keys from colliding with "fp:" keys.
            val key = if (fp != null) "fp:$fp" else "lan:${lanStableKey(device)}"
            if (seen.add(key)) {
                merged.add(DeviceEntry.LanEntry(key=key, device=device))
            }
        }

        for (peer in blePeers) {
            val key = "fp:${peer.key}"
            if (seen.add(key)) {
                merged.add(DeviceEntry.BleEntry(key=key, peer=peer))
            }
        }

        return blacklist.filter(merged, keyOf = { entry -> entry.key })
    }
}

/** Device keys the user hid from the nearby list. */
class DeviceStore(private val hidden: Set<String> = emptySet()) {
    fun <T> filter(entries: List<T>, keyOf: (T) -> String): List<T> = entries.filterNot { keyOf(it) in hidden }
}
