package obrenex.lightshare.security

/** Outcome of a pairing attempt. */
sealed class PairResult {
    /**
     * peerFp is the certificate fingerprint probed from the peer before pairing.
     */
    data class Success(val peerName: String, val peerFp: String) : PairResult()
    data class Failure(val message: String) : PairResult()
}
