package obrenex.lightshare.internetdemo

import kotlinx.coroutines.delay
import obrenex.lightshare.clipsync.ClipSyncItem
import obrenex.lightshare.clipsync.PairTarget
import obrenex.lightshare.clipsync.ProbeState
import obrenex.lightshare.clipsync.SyncStatus

// After 4 seconds, marks the pair as synced over LAN if the same target is still being asked.
suspend fun awaitLanSync(target: PairTarget, candidate: AppStateBase.PendingPair) {
    delay(4000)

    val asking = AppStateBase.currentState().pairing as? ProbeState.Asking

    // Returns if pairing left the Asking state or moved to another fingerprint during the wait.
    if (asking?.fp != target.fp) return
    val state = AppStateBase.currentState()
    // The positional null fills the parameter declared right after transport in copy.
    AppStateBase.setState(state.copy(
        partner = AppStateBase.toPairRecord(candidate),
        status = SyncStatus.Synced,
        transport = ClipSyncItem.LAN,
        null,
    ))
}
