/*
 * Holds the Compose-observable state of the single link-upload flow: the chosen files, the current
 * phase and any error text. selectFiles opens the flow. startUpload moves the phase from Choose to
 * Creating and hands the transfer to LinkShare, and its callback moves it to Uploaded or back to
 * Choose with a message. reset closes the flow. requestId and busy together separate results of a
 * closed or replaced flow from those of the live one.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.CreatedLink
import obrenex.lightshare.internet.LinkShare

object UploadState {

    /**
     * Only this object can write busy; outside code reads it through isBusy.
     */
    private var busy by mutableStateOf(false)

    val isBusy: Boolean get() = busy

    sealed interface UploadPhase {
        data object Choose : UploadPhase
        data class Creating(val placeholder: String) : UploadPhase
        class Uploaded(val response: CreatedLink) : UploadPhase
    }

    var phase by mutableStateOf<UploadPhase>(UploadPhase.Choose)
        private set

    var selectedFiles by mutableStateOf<List<File>>(emptyList())
        private set

    var errorMessage by mutableStateOf<String?>(null)
        private set

    // Bumped on every new selection or reset so results of older uploads can be recognised.
    private var requestId = 0

    /**
     * An empty list is ignored. A signed-out user gets the link paywall, and no state changes.
     */
    fun selectFiles(files: List<File>) {
        if (files.isEmpty()) return
        val session = AuthSessionManager.getState()
        if (!session.isSignedIn) {
            AuthSessionManager.showPaywallFor("link")
            return
        }
        requestId += 1
        selectedFiles = files
        phase = UploadPhase.Choose
        errorMessage = null
        busy = true
    }

    fun reset() {
        requestId += 1
        busy = false
        phase = UploadPhase.Choose
        errorMessage = null
    }

    fun startUpload(limit: Long, ticketLimit: Int, encryption: String) {
        // Only one upload runs per selection: calls made while the phase is Creating or Uploaded
        // are ignored.
        if (phase != UploadPhase.Choose) return
        // The id is captured before the transfer starts so that the callback can compare it with
        // the id current when the upload completes.
        val expectedId = requestId
        val placeholder = LinkShare.nextLinkId()
        errorMessage = null
        phase = UploadPhase.Creating(placeholder)
        LinkShare.startLinkTransfer(placeholder, selectedFiles, limit, ticketLimit, encryption) { result ->
            onUploadResult(expectedId, result)
        }
    }

    private fun onUploadResult(expectedId: Int, result: Result<CreatedLink>) {
        // Example: selectFiles sets requestId to 1, startUpload captures 1, then reset raises it
        // to 2. The late result sees 2 != 1, so active is false and a success is dropped.
        val active = isBusy && requestId == expectedId
        result.getOrNull()?.let { response ->
            if (active) phase = UploadPhase.Uploaded(response)
        }
        result.exceptionOrNull()?.let { throwable ->
            when (val failure = ShareFailure.fromThrowable(throwable)) {
                ShareFailure.Plans -> {
                    if (active) reset()
                    // The paywall is shown even for a stale upload.
                    AuthSessionManager.showPaywallFor("link")
                }
                ShareFailure.Gate -> {
                    if (active) reset()
                }
                else -> {
                    val message = failure.describe()
                    if (active) {
                        errorMessage = message
                        phase = UploadPhase.Choose
                    } else {
                        // A stale upload's error is still surfaced, through reportStatus instead
                        // of the form.
                        AuthSessionManager.reportStatus(message)
                    }
                }
            }
        }
    }
}
