package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val RECEIPT_TIMEOUT_MS = 60_000L

class TransferSession2(
    private val client: NetworkTimer,
    private val key: ByteArray,
    @Volatile private var journal2: JournalRecord,
    private val transferId: String,
    private val files: List<File>,
    private val chunkSize: Int,
    private val channelId: String,
    private val peerName: String,
    private val containerName: String,
    private val enabled: Boolean,
    tempFiles: List<File>,
) : IceSignaling {

    @Volatile
    private var cancelled = false

    private var paused = false

    private val startTime = System.currentTimeMillis()
    private val acceptSignal = CompletableDeferred<Unit>()

    // URLs handed over when the receiver accepts, with the long that goes with them.
    @Volatile
    private var acceptedUrls: Pair<List<PresignedUrl>, Long>? = null

    private val tempFiles = tempFiles

    private suspend fun runTransfer(scope: CoroutineScope, urls: List<PresignedUrl>, expiresAt: Long) {
        // Mark the transfer as waiting for the receiver once a minute has passed.
        scope.launch {
            delay(RECEIPT_TIMEOUT_MS)
            if (!close && !cancelled && !isClosed()) {
                updateProgress { it.copy(waitingForReceiver = true) }
            }
        }
        // If the signal is already completed, the transfer is neither marked acknowledged nor made
        // to wait.
        if (enabled && !acceptSignal.isCompleted) {
            updateProgress { it.setAcknowledged() }
            acceptSignal.await()
        }
        // Clears the flag in case the one-minute timer fired while this was waiting for
        // acceptance.
        updateProgress { it.copy(waitingForReceiver = false) }
        transport().uploader().useUrls(urls, expiresAt)

        acceptedUrls?.let { (accepted, acceptedExpiry) ->
            // Only the upload URLs are passed on.
            transport().uploader().useUrls(accepted.filter { it.method == "PUT" }, acceptedExpiry)
        }

        cancelled = paused

        AuthSessionManager.logMetric("path_ready", mapOf("transfer_id" to this.getUploadId(), "path" to "r2", "ms" to (System.currentTimeMillis() - startTime)))
        while (true) {
            // Read before paused is reset below, so only the first route request after a pause
            // sees resuming as true.
            val resuming = paused
            val route = coroutineScope { nextRoute(resuming) } ?: return onNoRoute()
            paused = false
            if (deliverVia(route, true)) {
                // Completion is signalled by throwing, so the loop ends normally only through the
                // return when no route is left.
                throw TransferCompleteException("delivered")
            }
        }
    }

    private fun resolveTarget(): Identity? {
        if (channelId == "own") {
            // An "own" transfer resolves only when the journal holds exactly one device; none or
            // several give null.
            val deviceId = journal2.devices.keys.singleOrNull()
            return if (deviceId != null) Identity.Device(deviceId, peerName) else null
        }
        val senderId = journal2.senderId
        return if (senderId != null) Identity.Person(senderId, peerName) else null
    }

    private suspend fun finishTransfer() {
        // Settle the server record before local state is torn down; a failure here
        // must not skip the local cleanup below.
        runCatching {
            InternetApi.cancelOffer(transferId, reason = "superseded")
        }

        AuthSessionManager.registerFiles(containerName, tempFiles)
        try {
            AuthSessionManager.saveJournal(journal2)
            AuthSessionManager.removeCached(containerName)
            // With no target, no ticket is described, but cleanup still runs.
            resolveTarget()?.let { AuthSessionManager.describeTicket(it, tempFiles) }
        } finally {
            // Runs even if saving the journal or describing the ticket throws, so every successful
            // registerFiles is undone.
            AuthSessionManager.unregisterFiles(containerName)
        }
    }

    companion object
}
