/*
 * Invoking this just forwards to the owner's cancel, same as the other resume actions.
 */
package obrenex.lightshare.resume

internal class ResumeNotifyAction(private val owner: ResumeSender.CancelSignal) {
    suspend operator fun invoke() {
        owner.cancel()
    }
}
