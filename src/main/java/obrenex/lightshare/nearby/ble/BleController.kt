package obrenex.lightshare.nearby.ble

import kotlinx.coroutines.flow.StateFlow
import obrenex.lightshare.nearby.IdentityHint

/**
 * Per-platform BLE primitive: advertise/scan/connect and move bytes.
 * Implementations deliver events over [BleEventListener].
 */
interface BleController {
    /**
     * A StateFlow always holds a value, so a new collector immediately sees the current BLE state
     * and then each change.
     */
    val state: StateFlow<BleState>

    /** Whether this controller can advertise. */
    val canAdvertise: Boolean get() = true

    /** True when this controller requires pairing before ordinary peer I/O. */
    val requiresPairing: Boolean get() = false

    /** Start advertising. */
    fun startAdvertising(
        advertisementProvider: () -> ByteArray,
        listener: BleEventListener,
        hint: IdentityHint?,
    ): Boolean

    /** Replace the advertised identity data. */
    fun updateAdvertising(hint: IdentityHint?)

    fun shutdown()

    fun sendNotification(
        peripheralId: String,
        value: ByteArray,
    ): Boolean

    /**
     * Asked per peer, because the write limit belongs to each connection rather than to the
     * adapter.
     */
    fun queryMaxWriteLength(peripheralId: String): Int

    /** Receives scan sightings. Set before [beginScan]. */
    fun setScanListener(listener: (ScanResult) -> Unit)

    /** Start scanning. Results stream via [setScanListener]. */
    fun beginScan()

    /** Connect to [peripheralId], giving up after [timeoutMillis]; null on failure. */
    suspend fun connectWithTimeout(peripheralId: String, timeoutMillis: Long): BleTransport?
}
