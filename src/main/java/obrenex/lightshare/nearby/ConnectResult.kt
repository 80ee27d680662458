package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.BleTransport

// Result of connecting to a peer: a Connected transport or a failure.
sealed interface ConnectResult {
    data class Connected(val conn: BleTransport): ConnectResult

    /**
     * message is nullable independently of timedOut and attempts.
     */
    data class Failed(
        val timedOut: Boolean,
        val attempts: Int,     // how many connect attempts were made
        val message: String?
    ): ConnectResult
}
