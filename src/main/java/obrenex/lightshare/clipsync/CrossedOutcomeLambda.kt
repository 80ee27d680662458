/*
 * Maps a completed Unit signal to the CROSSED wait outcome, ignoring it.
 */
package obrenex.lightshare.clipsync

internal class CrossedOutcomeLambda {

    suspend operator fun invoke(value: Unit) = ClipSyncManager.WaitOutcome.CROSSED
}
