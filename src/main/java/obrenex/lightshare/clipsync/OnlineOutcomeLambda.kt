/*
 * Maps a completed Unit signal to the ONLINE wait outcome, ignoring it.
 */
package obrenex.lightshare.clipsync

internal class OnlineOutcomeLambda {

    suspend operator fun invoke(value: Unit) = ClipSyncManager.WaitOutcome.ONLINE
}
