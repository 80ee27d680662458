/*
 * Turns any received reply into the ANSWER wait outcome, ignoring its contents.
 */
package obrenex.lightshare.clipsync

internal class AnswerOutcomeLambda {

    suspend operator fun invoke(reply: Reply) = ClipSyncManager.WaitOutcome.ANSWER
}
