package obrenex.lightshare.integration

import obrenex.lightshare.clipsync.PairPrompt

/** Combines the current invite and the busy flag into a single pair. */
internal class InvitePairer : suspend (PairPrompt?, Boolean) -> Pair<PairPrompt?, Boolean> {
    /**
     * Implements the suspend two-argument function type, so instances can be passed where such a
     * transform is expected.
     */
    override suspend fun invoke(invite: PairPrompt?, busy: Boolean): Pair<PairPrompt?, Boolean> =
        invite to busy
}
