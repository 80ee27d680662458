/*
 * Maps a completed Unit signal to the WAITED wait outcome, ignoring it.
 */
package obrenex.lightshare.clipsync

internal class WaitedOutcomeLambda {

    suspend operator fun invoke(value: Unit) = ClipSyncManager.WaitOutcome.WAITED
}
