/*
 * Sequences one send inside the caller's scope. When not forwarding, the offer counts as accepted
 * and, if nothing is paused, the upload starts as an async child so it overlaps offer creation;
 * otherwise the cleaner is signalled first and the upload runs inline afterwards.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Runs one transfer: readiness checks, the LAN probe, the upload (in the background
// when possible) and the final wait for the transfer to finish.
internal class TransferLaunchJob(
    private val forward: Boolean,
    private val owner: SendTransferSession,
    private val urls: List<PresignedUrl>,
    private val timeoutMs: Long,
) {
    suspend fun CoroutineScope.run() {
        val scope = this
        launch { EventCollector(owner).run(this) }
        // Captured before awaitOffer, so the final awaitTransfer sees the paused state from this
        // point.
        val paused = forward && owner.paused
        val ok = if (forward) owner.awaitOffer() else true
        if (forward && owner.getPeerName() == null && !ok) owner.finishTransfer()

        val connIsPrivate = TransferPolicy.allowsLargeRequest(
            owner.getKind(),
            owner.totalBytes(),
            owner.paused,
            owner.getFiles().isNotEmpty(),
            owner.hasConnection(),
        )
        // The probe runs only when the policy allows it, and a thrown probe counts as not
        // established.
        val establishedOnLan = connIsPrivate && runCatching { LanSender.awaitLanQuiet(owner.totalBytes()) }.getOrDefault(false)
        owner.recordLanResult(establishedOnLan)

        if (!forward && !owner.paused) urls.firstOrNull()?.let { owner.client.reportFinished(it.url) }
        val background = ok && !owner.paused && !forward
        if (!background) owner.cleaner.signal()

        val uploadJob = if (background) scope.async { with(UploadRetryAction(owner, scope, urls, timeoutMs)) { invoke() } } else null
        if (ok && !owner.paused) {
            owner.createOffer(forward)
            NetworkTimer.markOn(owner.client, "offer_ack")
            owner.cleaner.signal()
        }
        // The inline path skips the upload entirely while paused, but awaitTransfer still runs.
        if (uploadJob != null) uploadJob.await()
        else if (!owner.paused) with(UploadRetryAction(owner, scope, urls, timeoutMs)) { invoke() }
        owner.awaitTransfer(!paused || owner.getPeerName() != null)
    }
}
