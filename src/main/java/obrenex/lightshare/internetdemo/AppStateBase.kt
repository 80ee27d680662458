package obrenex.lightshare.internetdemo

import kotlinx.coroutines.flow.MutableStateFlow
import obrenex.lightshare.clipsync.ClipSyncItem
import obrenex.lightshare.clipsync.ClipSyncState
import obrenex.lightshare.clipsync.PairRecord
import obrenex.lightshare.clipsync.SyncStatus

/** The demo's own clip sync state: made-up pairings that never reach the network. */
object AppStateBase {
    /** A made-up device the demo pairs with. */
    data class PendingPair(val fingerprint: String, val name: String)

    /** A made-up sync session of the demo. */
    class Session

    /** A made-up link to the partner, over [transport]. */
    data class Link(val transport: ClipSyncItem)

    private val state = MutableStateFlow(ClipSyncState())

    fun currentState(): ClipSyncState = state.value

    fun setState(value: ClipSyncState) {
        state.value = value
    }

    /** Back to the demo's first state: unpaired, no link, nothing pending. */
    fun resetState() {
        state.value = ClipSyncState()
    }

    /** The partner is reached over [link]: synced on its channel. */
    fun applyLink(link: Link) {
        state.value = state.value.copy(status = SyncStatus.Synced, transport = link.transport)
    }

    fun toPairRecord(pair: PendingPair): PairRecord =
        PairRecord(fingerprint = pair.fingerprint, spkiBase64 = "", deviceName = pair.name, pairedAt = System.currentTimeMillis())
}
