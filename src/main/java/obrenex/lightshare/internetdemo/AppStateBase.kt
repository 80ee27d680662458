package obrenex.lightshare.internetdemo

import kotlinx.coroutines.flow.MutableStateFlow
import obrenex.lightshare.clipsync.ClipSyncState
import obrenex.lightshare.clipsync.PairRecord

/** The demo's own clip sync state: made-up pairings that never reach the network. */
object AppStateBase {
    /** A made-up device the demo pairs with. */
    data class PendingPair(val fingerprint: String, val name: String)

    private val state = MutableStateFlow(ClipSyncState())

    fun currentState(): ClipSyncState = state.value

    fun setState(value: ClipSyncState) {
        state.value = value
    }

    fun toPairRecord(pair: PendingPair): PairRecord =
        PairRecord(fingerprint = pair.fingerprint, spkiBase64 = "", deviceName = pair.name, pairedAt = System.currentTimeMillis())
}
