/*
 * Models one row of the nearby list as either a LAN device of any caller-chosen type or a BLE
 * peer, each with a string key.
 */
package obrenex.lightshare.nearby

/** Single row in the merged LAN + BLE nearby list. */
sealed interface DeviceEntry<out L> {
    val key: String

    data class LanEntry<out L>(
        override val key: String,
        val device: L,
    ) : DeviceEntry<L> {
        override fun toString(): String = "Lan(key=$key, device=$device)"
    }

    /**
     * Extending DeviceEntry<Nothing> lets covariance place BLE rows in a list of any LAN device
     * type.
     */
    data class BleEntry(
        override val key: String,
        val peer: BlePeer,
    ) : DeviceEntry<Nothing> {
        override fun toString(): String = "Ble(key=$key, peer=$peer)"
    }
}
