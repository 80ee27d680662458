/*
 * Its single suspending invoke delegates to cancel on the owning signal.
 */
package obrenex.lightshare.resume

internal class ResumeSuspendAction(private val owner: ResumeSender.CancelSignal) {
    suspend operator fun invoke() {
        owner.cancel()
    }
}
