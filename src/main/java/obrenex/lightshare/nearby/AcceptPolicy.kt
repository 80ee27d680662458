package obrenex.lightshare.nearby

/** Whether a nearby request from a fingerprint may start without asking the user. */
object AcceptPolicy {
    enum class AcceptMode { AutoAccept, Ask }

    fun modeFor(fingerprint: String, trustCheck: (String) -> Boolean): AcceptMode =
        if (trustCheck(fingerprint)) AcceptMode.AutoAccept else AcceptMode.Ask
}

/** Outcome of a peer-to-peer Wi-Fi attempt. */
sealed interface P2pResult {
    data class Ready(val service: String) : P2pResult
    data class Failed(val code: String, val msg: String?) : P2pResult
}
