package obrenex.lightshare.internet

import kotlinx.coroutines.channels.Channel

interface IceSignaling {
    val events: Channel<InboundMessage>

    /** Resets the signaling state. */
    fun reset()

    /** Registers own candidates. */
    suspend fun addCandidates(candidates: List<Candidate>)

    /**
     * Awaits the acknowledgement of the start signal. By default this
     * acknowledges at once using [startDone].
     */
    suspend fun awaitStart() = startDone()

    /** Awaits the acknowledgement of a stop (see [awaitStart]). */
    suspend fun awaitStop() {
        stopDone()
    }

    /**
     * The defaults return at once, so an implementation that overrides neither wait method never
     * waits.
     */
    companion object {
        /** Do-nothing default acknowledgement for start/stop. */
        private fun startDone() {}
        private fun stopDone() {}
    }
}
