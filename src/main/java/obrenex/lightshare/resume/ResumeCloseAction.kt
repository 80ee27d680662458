/*
 * Suspending wrapper whose only action is calling cancel on the owning signal.
 */
package obrenex.lightshare.resume

internal class ResumeCloseAction(private val owner: ResumeSender.CancelSignal) {
    suspend operator fun invoke() {
        owner.cancel()
    }
}
