/*
 * Invokes onCancel before cancelling the job; exceptions from job.cancel are swallowed.
 */
package obrenex.lightshare.server

import kotlinx.coroutines.Job

class CancelJobAction(
    private val onCancel: () -> Unit,
    private val job: Job
) {
    fun run() {
        onCancel()
        try {
            job.cancel()
        } catch (e: Exception) {
        }
    }
}
