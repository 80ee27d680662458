package obrenex.lightshare.integration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipsync.ClipSyncState
import obrenex.lightshare.clipsync.PairPrompt

/** A flow of the current pairing prompt (null when there is none). */
internal class ClipSyncFlow(private val source: Flow<ClipSyncState>) : Flow<PairPrompt?> {
    /**
     * Each collection wraps its own collector and collects the source again; no state is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PairPrompt?>) = source.collect(
        ClipSyncCollector(collector)
    )
}
