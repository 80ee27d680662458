package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Runs one transfer: readiness checks, the LAN probe, the upload (in the background
// when possible) and the final wait for the transfer to finish.
internal class TransferLaunchJob(
    private val forward: Boolean,
    private val owner: TransferSession,
    private val urls: List<PresignedUrl>,
    private val timeoutMs: Long,
) {
    /**
     * Launched in the caller's scope, so the upload below runs alongside the readiness waits and
     * this function returns only when they finish.
     */
    suspend fun CoroutineScope.run() {
        val scope = this
        launch { owner.watchCandidates() }
        // Captured before the waits below; the final signalDone uses this early value, not the
        // current one.
        val paused = forward && owner.isPaused()
        // In the reverse direction there is no readiness wait, so ok is always true.
        val ok = if (forward) owner.awaitReady() else true
        if (forward && owner.uploadId != null) owner.finishTransfer()

        val connIsPrivate = TransferPolicy.allowsLargeRequest(
            isWebNeedUpload = owner.uploadToken,
            needUpload = owner.files.totalBytes(),
            isPaused = owner.isPaused(),
            hasTempFiles = owner.tempFiles != null,
            hasHttpCandidates = owner.candidates.isNotEmpty(),
        )
        // The probe runs only when the policy allows it; any exception counts as not established
        // on the LAN.
        val establishedOnLan = connIsPrivate && runCatching { LanSender.awaitLanQuiet(owner.files.totalBytes()) }.getOrDefault(false)
        owner.recordLanResult(establishedOnLan)
        if (!forward && !owner.isPaused() && !owner.isCancelled()) urls.firstOrNull()?.let { ClipInput.prepareUrl(it.url) }
        // Only the reverse direction uploads in the background; otherwise waiters are signalled
        // now.
        val background = ok && !owner.isPaused() && !forward && !owner.isCancelled()
        if (!background) owner.events.signal()

        val uploadJob = if (background) scope.async { uploadUrlsAsync(owner, scope, urls, timeoutMs) } else null
        if (ok && !owner.isPaused()) {
            owner.awaitUploadReady(forward)
            NetworkTimer.markOn(owner.connection, "offer_ack")
            owner.events.signal()
        }
        if (uploadJob != null) uploadJob.await()
        else if (!owner.isPaused()) owner.resumeUploadAfter(scope, urls, timeoutMs)
        // signalDone is false only when paused at the start while an offer is still pending.
        owner.awaitTransfer(signalDone = !paused || owner.pendingOffer == null)
    }
}
