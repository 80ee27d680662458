/*
 * Maps a completed Unit signal to the CANCELLED wait outcome, ignoring it.
 */
package obrenex.lightshare.clipsync

internal class CancelledOutcomeLambda {

    suspend operator fun invoke(value: Unit) = ClipSyncManager.WaitOutcome.CANCELLED
}
