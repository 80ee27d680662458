/*
 * Runs outgoing transfers to a peer: it picks a security level, decides whether a payload may be
 * sent without an explicit user request, and drives a FileSender inside a lazily started coroutine
 * whose cancellation is wired to the shared transfer state's cancel callback. Failures and
 * receiver signals become user notices and resume outcomes. The outcome of a resume attempt
 * decides whether only the socket is dropped or the whole shared AppState transfer state is reset.
 * Small HTTPS helpers fetch device details, ping discovery and send a wakeup request to the peer.
 */
package obrenex.lightshare.client

import androidx.compose.runtime.MutableState
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.connectionFailedMessage
import lightshare.composeapp.generated.resources.connectionFailedTitle
import lightshare.composeapp.generated.resources.consentDeclinedMessage
import lightshare.composeapp.generated.resources.consentDeclinedTitle
import lightshare.composeapp.generated.resources.receiverBusyMessage
import lightshare.composeapp.generated.resources.receiverBusyTitle
import lightshare.composeapp.generated.resources.statusSendingArchive
import lightshare.composeapp.generated.resources.statusSendingFiles
import lightshare.composeapp.generated.resources.storageFullMessage
import lightshare.composeapp.generated.resources.storageFullTitle
import lightshare.composeapp.generated.resources.transferCancelledMessage
import lightshare.composeapp.generated.resources.transferCancelledTitle
import lightshare.composeapp.generated.resources.transferErrorTitle
import lightshare.composeapp.generated.resources.unknownError
import obrenex.lightshare.AppState
import obrenex.lightshare.AppState.StatusEvents.Notice
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.clipboard.ClipboardText as ClipboardPayload
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.resume.ResumeAttempt
import obrenex.lightshare.resume.ResumeAttempt.AttemptOutcome
import obrenex.lightshare.server.DevicePingDiscovery
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.locale.resolveStringRes as getString
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.toUrlHost
import java.io.File
import java.util.concurrent.CancellationException

object TransferClient {
/**
 * The app setting, the user's force flag and a paired peer (matched by the certFp metadata) each
 * demand encryption, and then a peer that cannot encrypt gives Refused instead of Plain. For
 * example, a paired peer with canDoEncryption false gives Refused. With none of these set, the
 * result is Secure only when the peer both can encrypt and prefers it.
 */
fun resolveSecurity(deviceInfo: DeviceInfo, userForce: Boolean): SecurityLevel {
    val canEncrypt = deviceInfo.canDoEncryption
    val preferredSecure = deviceInfo.isEncryptionPreferable
    val forceSecure = SettingsStore.AppPrefs.isSecureLineEnabled
    val isPairedPeer = ClipSyncController.isCurrentPeer(deviceInfo.otherMetaData["certFp"])
    return when {
        forceSecure || userForce || isPairedPeer -> if (canEncrypt) SecurityLevel.Secure else SecurityLevel.Refused
        canEncrypt && preferredSecure -> SecurityLevel.Secure
        else -> SecurityLevel.Plain
    }
}

/**
 * With userForce the answer is always true. Without it, only clipboard text payloads pass, or
 * lists that hold at least one path owned by ClipboardPaste.
 */
fun canSendFiles(completeFilePaths: List<File>, allMetadata: FilesMetaData?, userForce: Boolean): Boolean {
    if (!userForce) {
        val isClipboardOnlyPayload = when {
            // When metadata is given it decides alone; the single-file check is used only when
            // metadata is null.
            allMetadata != null -> ClipboardPayload.isClipboardFileMetaList(allMetadata.metaData)
            completeFilePaths.size == 1 -> FileStaging.isClipboardText(completeFilePaths[0])
            else -> false
        }
        if (!isClipboardOnlyPayload && completeFilePaths.none { ClipboardPaste.isOwnedPath(it) }) {
            return false
        }
    }
    return true
}

/**
 * Text payloads always use the files wording, even when isArchive is true.
 */
fun formatStatusText(fileName: String, isArchive: Boolean, isText: Boolean): String =
    if (isArchive && !isText) getString(Res.string.statusSendingArchive, fileName)
    else getString(Res.string.statusSendingFiles, fileName)

suspend fun sendFiles(completeFilePaths: List<File>, ip: String, deviceInfo: DeviceInfo, resume: ResumeAttempt?) {
    var timeoutMillis = 0L
    // This selector belongs to this call alone and is closed in the finally block, whatever the
    // outcome.
    val selector = SelectorManager(Dispatchers.IO)
    var socket: Socket? = null
    var heartbeatJob: CompletableJob? = null

    try {
        // The shared state is reset only on the first attempt, so later attempts of the same
        // resume keep what earlier attempts recorded.
        if (resume == null || resume.attempt == 1) {
            AppState.transferState.value.reset()
        }

        // The job is started lazily, so the cancel callback below is in place before the sender
        // connects.
        val transferJob = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            val sender = FileSender(completeFilePaths, resume, deviceInfo, selector, ip)
            // The heartbeat and the socket are copied into outer variables so the finally block
            // can stop and close them even when send fails part way.
            heartbeatJob = sender.heartbeat
            timeoutMillis = sender.timeoutMillis
            val connected = sender.connect()
            socket = connected
            sender.send(connected)
        }

        // Cancelling the job unblocks any pending read or write; the sender then ends its data where it is (FileSender.send).
        // requestCancel marks the resume attempt so it is not retried.
        AppState.transferState.value.cancelCallback.value = {
            AppState.transferState.value.suppressFinishNotify.value = true
            resume?.markCancelled()
            transferJob.cancel()
        }
        transferJob.start()
        // Suspends until the sender finishes or the job is cancelled through the callback.
        transferJob.join()
    } catch (e: Exception) {
        e.printStackTrace()
        // Without a resume attempt, a failure is shown to the user and all state is reset, then
        // surfaced as a generic RuntimeException.
        if (resume == null) {
            reportError(e)
            closeAndReset(socket)
            throw RuntimeException("Failed to connect")
        }
        // An attempt that had started but not completed is marked Cancelled, which the finally
        // block treats as final and resets the state.
        if (resume.isStarted && !resume.isCompleted) {
            resume.outcome = AttemptOutcome.Cancelled
        }
    } finally {
        // An attempt that can still be resumed only drops its socket; otherwise the transfer state is reset.
        if (resume != null &&
            resume.outcome != AttemptOutcome.Success &&
            resume.outcome != AttemptOutcome.Cancelled &&
            resume.outcome != AttemptOutcome.Declined &&
            resume.outcome !is AttemptOutcome.Unresumable
        ) {
            // Errors from closing are swallowed so the heartbeat and the selector are still
            // cleaned up.
            withContext(Dispatchers.IO) {
                try {
                    socket?.close()
                } catch (e: Exception) {
                }
            }
        } else {
            // Covers plain transfers and resume attempts that ended in Success, Cancelled,
            // Declined or Unresumable.
            closeAndReset(socket)
        }
        try {
            heartbeatJob?.cancel()
        } catch (e: Exception) {
        }
        try {
            selector.close()
        } catch (e: Exception) {
        }
    }
}

/**
 * Closes the socket first, then clears the transferring flag, the transfer state and the sending
 * flag.
 */
private suspend fun closeAndReset(socket: Socket?) {
    withContext(Dispatchers.IO) { socket?.close() }
    AppState.isTransferring.value = false
    AppState.transferState.value.reset()
    AppState.sending.value = false
}

/**
 * tryEmit does not suspend, so this can be called from non-suspending code. A ClientException
 * shows its own message, or the unknown-error text when it has none.
 */
fun reportError(e: Exception) {
    when (e) {
        is CancellationException -> AppState.StatusEvents.notices.tryEmit(
            Notice(getString(Res.string.transferCancelledTitle), getString(Res.string.transferCancelledMessage)).toEvent()
        )
        is ClientException -> AppState.StatusEvents.notices.tryEmit(
            Notice(getString(Res.string.transferErrorTitle), e.message ?: getString(Res.string.unknownError)).toEvent()
        )
        else -> AppState.StatusEvents.notices.tryEmit(
            Notice(getString(Res.string.connectionFailedTitle), getString(Res.string.connectionFailedMessage)).toEvent()
        )
    }
}

/**
 * A Stop on either side: the transfer is [reset] with the finish notice silenced, so that it is not called failed,
 * and the user is told it was cancelled. The silence is set before the reset, which may end the transfer, and again
 * after it, because the reset of the transfer's state clears it.
 */
suspend fun reportStopped(suppressFinishNotify: MutableState<Boolean>, reset: suspend () -> Unit) {
    suppressFinishNotify.value = true
    reset()
    suppressFinishNotify.value = true
    reportError(CancellationException())
}

/**
 * Busy maps to Retryable and a full disk to Park, which the finally block in sendFiles treats as
 * resumable. Declined is final.
 */
fun toResponseResult(type: SignalType, deviceName: String): Pair<Notice, AttemptOutcome> =
    when (type) {
        SignalType.TransferFailed -> Notice(
            getString(Res.string.storageFullTitle),
            getString(Res.string.storageFullMessage, deviceName)
        ) to AttemptOutcome.Park("Storage full on receiver.")
        SignalType.ConsentDeclined -> Notice(
            getString(Res.string.consentDeclinedTitle),
            getString(Res.string.consentDeclinedMessage)
        ) to AttemptOutcome.Declined
        SignalType.Busy -> Notice(
            getString(Res.string.receiverBusyTitle),
            getString(Res.string.receiverBusyMessage, deviceName)
        ) to AttemptOutcome.Retryable
        else -> Notice(getString(Res.string.unknownError), "") to
            AttemptOutcome.Unresumable("Unexpected response from receiver.")
    }

/**
 * Returns a map from relative path to byte offset, and an empty map when either the offer or the
 * transfer id is null. Only FILE entries can be matched, so an offer naming any other entry
 * aborts. The offset may equal the size: for a 100-byte file, offset 100 is accepted, 101 is
 * rejected, and a size of 99 in the offer is rejected.
 */
fun validateResumeOffer(offer: ResumeOffer?, transferId: String?, files: List<FileMetaData>): Map<String, Long> {
    if (offer != null && transferId != null) {
        if (offer.transferId != transferId) {
            throw ClientException("Resume offer answers a different transfer - aborting before any byte.")
        }
        // If two metadata entries share a relative path, the later one wins.
        val filesByPath = HashMap<String, FileMetaData>(files.size)
        for (data in files) {
            if (data.type == FileType.FILE) {
                filesByPath[data.relativePath] = data
            }
        }
        val offsets = HashMap<String, Long>(offer.files.size)
        for (fileOffer in offer.files) {
            val data = filesByPath[fileOffer.relativePath]
                ?: throw ClientException("Resume offer references an unknown file - aborting.")
            if (fileOffer.fileSize == data.fileSize && fileOffer.offset in 0L..fileOffer.fileSize) {
                // put returns the previous value, so a non-null result means the path was already
                // offered.
                if (offsets.put(fileOffer.relativePath, fileOffer.offset) != null) {
                    throw ClientException("Resume offer contains duplicate entries - aborting.")
                }
                continue
            }
            throw ClientException("Resume offer is inconsistent with the metadata - aborting.")
        }
        return offsets
    }
    return emptyMap()
}

fun createSignal(type: SignalType): Signal = Signal(type)

suspend fun closeConnection(socket: Socket?) = closeAndReset(socket)

/**
 * The response body is deserialized into DeviceInfo. Connection failures are logged and rethrown
 * to the caller.
 */
suspend fun fetchDeviceInfo(client: HttpClient, ip: String): DeviceInfo {
    val response = try {
        client.get("https://${ip.toUrlHost()}/getDeviceDetails")
    } catch (e: Exception) {
        LogStore.log('D', "DEBUG", "Failed to connect")
        e.printStackTrace()
        throw e
    }
    return response.body()
}

/**
 * Posts the port as JSON. A failure to read the reply is only logged, while a failed request is
 * logged and rethrown.
 */
suspend fun pingDiscovery(client: HttpClient, ip: String, port: String) {
    try {
        val response = client.post("https://${ip.toUrlHost()}/pingDiscovery") {
            contentType(ContentType.Application.Json)
            setBody(DevicePingDiscovery(port))
        }
        try {
            val text = response.body<String>()
            LogStore.log('D', "DEBUG", text)
        } catch (e: Exception) {
            Logger.error(e)
        }
    } catch (e: Exception) {
        Logger.error("Failed to connect : $ip", e)
        throw e
    }
}

/**
 * Returns the HTTP status unchecked, so the caller must judge success. The query carries this
 * device's local address, plus secure=1 only when encryption is possible.
 */
suspend fun sendWakeup(client: HttpClient, ip: String, canDoEncryption: Boolean): HttpStatusCode {
    val response = try {
        LogStore.log('D', "DEBUG", "Sending wakeup to iOS at $ip")
        val senderIp = AppState.StatusEvents.localIp
        val secureParam = if (canDoEncryption) "&secure=1" else ""
        client.get("https://${ip.toUrlHost()}/sendFilesRequest?senderIp=" + senderIp + secureParam)
    } catch (e: Exception) {
        LogStore.log('D', "DEBUG", "Failed to connect")
        e.printStackTrace()
        throw e
    }
    return response.status
}
}
