package obrenex.lightshare.clipsync

/** How a pairing attempt ended. */
sealed class PairOutcome {
    data object Paired : PairOutcome()

    data class Failed(val reason: PairFailure) : PairOutcome()

    data object Cancelled : PairOutcome()
}
