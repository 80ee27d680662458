package obrenex.lightshare.client

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.FileMetaIndex
import obrenex.lightshare.nearby.p2p.PortMapper
import obrenex.lightshare.pickers.FileMetaDataBuilder
import obrenex.lightshare.resume.ResumeAttempt
import obrenex.lightshare.resume.ResumeAttempt.AttemptOutcome
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.security.AuthChallenge
import obrenex.lightshare.security.ChannelAuth
import obrenex.lightshare.security.FingerprintTrustManager
import obrenex.lightshare.server.TlsSession
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.integration.IntegrationConstants
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.usb.readFrame
import obrenex.lightshare.usb.writeFrame
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.buildDeviceInfo

/**
 * One LAN send, plain on port 1975 or over the Secure Line on 1972. Frames as on the USB link: a
 * SendingFilesSignalRequest with a nonce, this device's [DeviceInfo], the [FilesMetaData]; the
 * receiver answers a [VerificationKey] with the nonce, its signal and maybe a resume offer; then
 * each file's bytes from its offset in manifest order, and the receiver's Ready once all are stored.
 */
internal class FileSender(
    private val files: List<File>,
    private val resume: ResumeAttempt?,
    private val deviceInfo: DeviceInfo,
    private val selector: SelectorManager,
    private val ip: String,
) {
    val heartbeat: CompletableJob = Job()

    // The answer may wait for the receiver's consent prompt.
    val timeoutMillis: Long = ConsentManager.TIMEOUT.inWholeMilliseconds + 15_000L

    private val socket = Ref.ObjectRef<Socket>()
    private var line: Pair<ByteReadChannel, ByteWriteChannel>? = null
    private var secure: SSLSocket? = null

    /** Opens the line; null with the Secure Line, whose TLS socket goes with [heartbeat]. */
    suspend fun connect(): Socket? = try {
        when (TransferClient.resolveSecurity(deviceInfo, false)) {
            SecurityLevel.Refused -> throw ClientException("The receiver cannot take an encrypted transfer.")
            SecurityLevel.Secure -> null.also { line = openSecureLine() }
            SecurityLevel.Plain -> aSocket(selector).tcp().connect(ip, PortMapper.mapPort(ip, 1975)).also {
                socket.element = it
                line = it.openReadChannel() to it.openWriteChannel()
            }
        }
    } catch (e: Exception) {
        fail(e)
        null
    }

    private suspend fun openSecureLine(): Pair<ByteReadChannel, ByteWriteChannel> {
        val peerFp = deviceInfo.otherMetaData["certFp"] ?: throw ClientException("The receiver has no certificate.")
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(FingerprintTrustManager(peerFp)), SecureRandom()) }
        val ssl = runInterruptible(Dispatchers.IO) {
            (context.socketFactory.createSocket(ip, PortMapper.mapPort(ip, 1972)) as SSLSocket).also {
                try { it.startHandshake() } catch (e: Throwable) { runCatching { it.close() }; throw e }
            }
        }
        heartbeat.invokeOnCompletion { runCatching { ssl.close() } }
        secure = ssl
        val tls = TlsSession(ssl, CoroutineScope(Dispatchers.IO + heartbeat))
        val challenge = JsonConfig.json.decodeFromString<AuthChallenge>(readFrame(tls.reader))
        val identity = UtilsServiceLocator().resolve()
        val response = ChannelAuth.createAuthResponse(identity, Base64.getDecoder().decode(challenge.nonce), peerFp)
        writeFrame(tls.writer, JsonConfig.json.encodeToString(response))
        return tls.reader to tls.writer
    }

    suspend fun send(connected: Socket?) {
        val (reader, writer) = line ?: return
        val (meta, uidToFile) = resume?.filesMetadata?.let { it to resume.fileMap.orEmpty() }
            ?: FileMetaDataBuilder.collectFiles(files)
        val nonce = UUID.randomUUID().toString()
        val state = AppState.transferState.value
        state.sendingTo.value = deviceInfo
        state.filesMetaData.value = FileMetaIndex(meta.metaData)
        state.totalFileSizeInBytes.value = meta.metaData.sumOf { it.fileSize }
        state.isSecure.value = connected == null
        AppState.sending.value = true
        try {
            writeFrame(writer, JsonConfig.json.encodeToString(Signal(SignalType.SendingFilesSignalRequest, nonce)))
            writeFrame(writer, JsonConfig.json.encodeToString(buildDeviceInfo(proposeResume = true)))
            writeFrame(writer, JsonConfig.json.encodeToString(meta))
            if (state.transferStatus.value != ConnectionState.Reconnecting) state.transferStatus.value = ConnectionState.WaitingForConsent
            val answer = withTimeout(timeoutMillis) { JsonConfig.json.decodeFromString<VerificationKey>(readFrame(reader)) }
            val type = answer.fileTransferSignal ?: throw IOException("The receiver gave no answer.")
            if (type != SignalType.Ready) {
                // Declined after bytes went: the receiver's Stop, whose mark answers this retry; told as stopped.
                if (type == SignalType.ConsentDeclined && state.totalCompletedFileSizeInBytes.value > 0) {
                    state.suppressFinishNotify.value = true
                    resume?.outcome = AttemptOutcome.Cancelled
                    return
                }
                val (notice, outcome) = TransferClient.toResponseResult(type, deviceInfo.deviceName)
                // A new send is told the receiver is busy; the retries of a send under way wait it out without a word.
                if (resume?.isResumedAttempt != true || outcome != AttemptOutcome.Retryable) AppState.StatusEvents.notices.tryEmit(notice.toEvent())
                resume?.outcome = outcome
                return
            }
            // Only an attempt the receiver took renews the resumable send's two minutes (sendResumable).
            resume?.markStarted()
            val offsets = TransferClient.validateResumeOffer(answer.resume, meta.transferId, meta.metaData)
            state.transferStatus.value = ConnectionState.Transferring
            state.totalCompletedFileSizeInBytes.value = 0L
            CoroutineScope(Dispatchers.IO + heartbeat).launch { watchSendProgress(socket) }
            val buffer = ByteArray(ApiConfig.BufferConfig.bufferSize())
            for (entry in meta.metaData) {
                val file = uidToFile[entry.uid] ?: continue
                val offset = offsets[entry.relativePath] ?: 0L
                state.currentlyTransferringFileUid.value = entry.uid
                state.totalCompletedFileSizeInBytes.value += offset
                RandomAccessFile(file, "r").use { input ->
                    input.seek(offset)
                    var left = entry.fileSize - offset
                    while (left > 0) {
                        val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                        if (n < 0) throw IOException("${file.name} got shorter while it was sent")
                        writer.writeFully(buffer, 0, n)
                        left -= n
                        state.totalCompletedFileSizeInBytes.value += n
                        state.percent.value = state.totalCompletedFileSizeInBytes.value * 100f / state.totalFileSizeInBytes.value
                    }
                }
            }
            writer.flush()
            val done = JsonConfig.json.decodeFromString<Signal>(readFrame(reader))
            if (done.fileTransferSignal != SignalType.Ready || done.nonce != nonce) throw IOException("The receiver did not confirm the files.")
            resume?.markCompleted()
            TransferFeedback.finishTransfer(IntegrationConstants.NetworkSend)
            resume?.outcome = AttemptOutcome.Success
        } catch (e: Exception) {
            // A Stop here ends the data where it is, and the line is held until the receiver has taken that end and closed
            // (15 s at most), so that a link made for this send is not given back before the receiver knows.
            if (resume?.isCancelled == true) withContext(NonCancellable + Dispatchers.IO) {
                withTimeoutOrNull(15_000L) { writer.flushAndClose(); secure?.shutdownOutput(); reader.awaitContent() }
            }
            fail(e)
        }
    }

    /** A plain send reports the failure; a resumable one keeps trying unless it was cancelled or refused. */
    private fun fail(e: Exception) {
        Logger.error("LAN send to $ip failed", e)
        when {
            resume == null -> TransferClient.reportError(e)
            resume.isCancelled -> resume.outcome = AttemptOutcome.Cancelled
            e is ClientException -> {
                resume.outcome = AttemptOutcome.Unresumable(e.message.orEmpty())
                TransferClient.reportError(e)
            }
        }
    }
}

/**
 * A LAN send that outlives the receiver going away: every attempt carries the same transfer id,
 * so a receiver that is back within two minutes offers what it already has and the next attempt
 * sends only the rest.
 */
internal suspend fun sendResumable(files: List<File>, ip: String, deviceInfo: DeviceInfo) {
    val transferId = UUID.randomUUID().toString()
    val (first, uidToFile) = FileMetaDataBuilder.collectFiles(files)
    val peer = ResumeStore.PeerRef(certFp = deviceInfo.otherMetaData["certFp"], lastIp = ip, deviceName = deviceInfo.deviceName)
    val record = ResumeStore.createSendRecord(transferId, first, uidToFile, peer, "lan")
    ResumeStore.saveSendRecord(record)
    var attempt = 1
    var giveUpAt = System.currentTimeMillis() + 120_000L
    try {
        while (true) {
            val (meta, map) = if (attempt == 1) first.copy(transferId = transferId, resumeAttempt = 1) to uidToFile
            else ResumeStore.buildFilesMetaData(record, first.byteSize, attempt) ?: break
            val resume = ResumeAttempt(record, attempt, meta, map, attempt > 1, files, false)
            TransferClient.sendFiles(files, ip, deviceInfo, resume)
            if (resume.outcome == AttemptOutcome.Cancelled) return stopped()
            if (resume.outcome != AttemptOutcome.Retryable) return
            if (resume.isStarted) giveUpAt = System.currentTimeMillis() + 120_000L
            if (System.currentTimeMillis() > giveUpAt) break
            AppState.transferState.value.transferStatus.value = ConnectionState.Reconnecting
            delay(2_000L)
            // Stopped while it waited to reconnect.
            if (resume.isCancelled) return stopped()
            attempt++
        }
        TransferClient.reportError(IOException("The receiver did not come back."))
        TransferClient.closeConnection(null)
    } finally {
        ResumeStore.deleteSendRecord(transferId)
    }
}

private suspend fun stopped() = TransferClient.reportStopped(AppState.transferState.value.suppressFinishNotify) { TransferClient.closeConnection(null) }
