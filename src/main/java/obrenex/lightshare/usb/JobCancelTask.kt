/*
 * Cancels the given coroutine job when run, ignoring any exception thrown while cancelling.
 */
package obrenex.lightshare.usb

import kotlinx.coroutines.Job

class JobCancelTask(private val job: Job) {
    fun run() { try { job.cancel() } catch (e: Exception) {} }
}
