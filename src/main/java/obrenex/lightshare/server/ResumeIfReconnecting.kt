/*
 * When the current transfer is Reconnecting, cancels its job, unregisters it, and resumes through
 * ResumeHandler with the file and offer. It then clears the active flag and resets the transfer;
 * otherwise it does nothing.
 */
package obrenex.lightshare.server

import java.io.File
import kotlinx.coroutines.Job
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.client.ResumeOffer

class ResumeIfReconnecting(
    private val job: Job,
    private val sessionId: String,
    private val peerId: String,
    private val file: File,
    private val offer: ResumeOffer,
    private val headers: Map<String, String>,
    private val token: String
) {
    suspend fun run() {
        if (AppState.currentTransfer().value.transferStatus.value == ConnectionState.Reconnecting) {
            job.cancel()
            // Clears the slot only if it still holds this job, so a newer job stays registered.
            ServerControl.activeJob().compareAndSet(job, null)
            ResumeHandler.resume(
                file = file,
                offer = offer,
                headers = headers,
                token = token,
                sessionId = sessionId,
                peerId = peerId
            )
            AppState.transferActive().value = false
            AppState.currentTransfer().value.reset()
        }
    }
}
