package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.encodeToString
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.FileMetaIndex
import obrenex.lightshare.client.Signal
import obrenex.lightshare.client.SignalType
import obrenex.lightshare.integration.IntegrationConstants
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.pickers.FileMetaDataBuilder
import obrenex.lightshare.resume.SendSession
import obrenex.lightshare.utils.LogStore

/**
 * Sending half of the USB link. A send is a SendingFilesSignalRequest carrying a nonce, then the
 * FilesMetaData frame; the peer answers Ready with the same nonce, takes each file's bytes in
 * manifest order, and answers Ready with the nonce again once all are stored.
 */
internal object UsbSender {
    fun handshakeTimeout(): Long = 10_000L

    /** The link is up once both sides have exchanged [PeerInfo]. */
    suspend fun handshake(reader: ByteReadChannel, writer: ByteWriteChannel): Boolean =
        PeerInfoExchange(reader, writer).run()

    suspend fun send(reader: ByteReadChannel, writer: ByteWriteChannel, files: List<File>, session: SendSession) {
        val (meta, uidToFile) = FileMetaDataBuilder.collectFiles(files)
        val nonce = UUID.randomUUID().toString()
        val state = AppState.pcToAndroidStateUsb.value
        state.reset()
        state.sendingTo.value = UsbPipeline.peerInfo.value?.asDeviceInfo()
        state.filesMetaData.value = FileMetaIndex(meta.metaData)
        state.totalFileSizeInBytes.value = meta.metaData.sumOf { it.fileSize }
        AppState.isProbing.value = false
        AppState.isSending.value = true
        session.updateState(SendSession.State.Sending)
        try {
            writeFrame(writer, JsonConfig.json.encodeToString(Signal(SignalType.SendingFilesSignalRequest, nonce)))
            writeFrame(writer, JsonConfig.json.encodeToString(meta))
            awaitAnswer(reader, nonce)
            state.transferStatus.value = ConnectionState.Transferring
            val buffer = ByteArray(ApiConfig.BufferConfig.bufferSize())
            for (entry in meta.metaData) {
                // Folders have no bytes; the peer makes them from the manifest.
                val file = uidToFile[entry.uid] ?: continue
                state.currentlyTransferringFileUid.value = entry.uid
                file.inputStream().use { input ->
                    var left = entry.fileSize
                    while (left > 0) {
                        if (session.cancelCheck() || session.isCancelled()) {
                            // The peer still waits for bytes, so the link cannot be reused.
                            LogStore.append('D', "DEBUG", "USB: send cancelled mid-file - dropping the link")
                            session.updateState(SendSession.State.Cancelled)
                            UsbPipeline.teardown()
                            return
                        }
                        val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                        if (n < 0) throw IOException("${file.name} got shorter while it was sent")
                        writer.writeFully(buffer, 0, n)
                        left -= n
                        state.totalCompletedFileSizeInBytes.value += n
                        state.percent.value = state.totalCompletedFileSizeInBytes.value * 100f / state.totalFileSizeInBytes.value
                    }
                }
                writer.flush()
            }
            awaitAnswer(reader, nonce)
            TransferFeedback.finishTransfer(IntegrationConstants.UsbSend)
            LogStore.append('D', "DEBUG", "USB: sent ${uidToFile.size} file(s)")
        } finally {
            AppState.isSending.value = false
            state.reset()
        }
    }

    /**
     * Skips heartbeats and anything else not answering [nonce]; any answer but Ready fails the send.
     */
    private suspend fun awaitAnswer(reader: ByteReadChannel, nonce: String) {
        while (true) {
            val frame = readFrame(reader)
            val signal = runCatching { JsonConfig.json.decodeFromString<Signal>(frame) }.getOrNull()
            if (signal?.nonce != nonce) continue
            if (signal.fileTransferSignal != SignalType.Ready) throw IOException("USB peer answered ${signal.fileTransferSignal}")
            return
        }
    }
}
