/*
 * Lets a collector of nullable pairing prompts collect clip-sync states by forwarding only each
 * state's prompt.
 */
package obrenex.lightshare.integration

import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipsync.ClipSyncState
import obrenex.lightshare.clipsync.PairPrompt

/**
 * Maps each incoming [ClipSyncState] to its [PairPrompt].
 */
internal class ClipSyncCollector(
    private val downstream: FlowCollector<PairPrompt?>
) : FlowCollector<ClipSyncState> {
    /**
     * Suspends until downstream has handled the prompt, so the upstream source waits on it.
     */
    override suspend fun emit(value: ClipSyncState) = downstream.emit(value.prompt)
}
