/*
 * Two probe states: Asking with an optional code, or Failed with a ClipSyncKey reason.
 */
package obrenex.lightshare.clipsync

sealed class ProbeState {
    data class Asking(val fp: String, val name: String, val code: String?) : ProbeState()
    data class Failed(val fp: String, val name: String, val reason: ClipSyncKey) : ProbeState()
}
