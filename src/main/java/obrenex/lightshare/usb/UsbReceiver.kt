/*
 * Receives one USB transfer: it reads the manifest frame, answers Ready with the sender's nonce,
 * reads each file's bytes straight off the channel in manifest order, and answers Ready again once
 * every item is stored. Progress, the current item and the peer go into the shared
 * AppState.transfer state, and usbBusy and receiving are set while it runs. A watchdog coroutine
 * runs alongside and is cancelled on both success and failure. Any exception ends in
 * UsbPipeline.markReceiveAborted and ResetAndLogAction.
 */
package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import java.io.EOFException
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.FileMetaIndex
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.FileType
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.client.Signal
import obrenex.lightshare.client.SignalType
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.integration.IntegrationConstants
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.OsType

/**
 * Receiving half of the USB link: the answer to a peer's SendingFilesSignalRequest (see [UsbSender]
 * for the order of frames). Files land in the received folder and its history as "usb".
 */
internal object UsbReceiver {
    suspend fun readMessage(reader: ByteReadChannel): String = readFrame(reader)

    suspend fun receive(reader: ByteReadChannel, writer: ByteWriteChannel, nonce: String?) {
        // The frame after the request must be the manifest; a frame that does not decode throws
        // before any state changes.
        val meta = JsonConfig.json.decodeFromString<FilesMetaData>(readFrame(reader))
        val total = meta.metaData.sumOf { it.fileSize }
        // A mutable holder, so ResetAndLogAction can see how many bytes arrived before a failure.
        val received = Ref.LongRef()
        // May be null; then receivingFrom stays null and history records name the sender "USB".
        val peer = UsbPipeline.peerInfo.value
        val root = File(SettingsStore.AppPrefs.defaultPathForReceivedFiles)
        val state = AppState.transfer.value
        // Clears the previous transfer before the new manifest and totals are written.
        state.reset()
        state.filesMetaData.value = FileMetaIndex(meta.metaData)
        state.totalFileSizeInBytes.value = total
        state.receivingFrom.value = peer?.asDeviceInfo()
        state.transferStatus.value = ConnectionState.Transferring
        AppState.usbBusy.value = true
        AppState.receiving.value = true
        // The sender waits for this Ready with its own nonce before it writes any file bytes.
        writeFrame(writer, JsonConfig.json.encodeToString(Signal(SignalType.Ready, nonce)))
        // Started in the app-wide scope rather than here, so JobCancelAction must cancel it on
        // both exit paths.
        val watchdog = AppState.scope.launch { ProgressWatchdog(reader).run(this) }
        try {
            val buffer = ByteArray(ApiConfig.BufferConfig.bufferSize())
            for (entry in meta.metaData) {
                val target = File(root, entry.relativePath)
                // Path.startsWith compares whole path components, so a sibling folder whose name
                // only begins with the root's name fails too. A failed check throws, which the
                // catch turns into an aborted receive.
                check(target.canonicalFile.toPath().startsWith(root.canonicalFile.toPath())) { "USB: item path lies outside the received folder: ${entry.relativePath}" }
                if (entry.type == FileType.FOLDER) {
                    target.mkdirs()
                    continue
                }
                target.parentFile?.mkdirs()
                // When overwriting is off, the bytes go to a name that ClipboardText.uniqueFile
                // picks in the same folder.
                val file = if (SettingsStore.AppPrefs.doesOverwriteExistingFiles) target
                else ClipboardText.uniqueFile(target.parentFile, target.name)
                state.currentlyTransferringFileUid.value = entry.uid
                file.outputStream().use { out ->
                    var left = entry.fileSize
                    while (left > 0) {
                        // The read length is capped at what this file still lacks, so it never
                        // takes the next file's bytes. For example, with 1000 bytes left and an
                        // 8192-byte buffer, at most 1000 are read.
                        val n = reader.readAvailable(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                        // readAvailable returns -1 once the channel is closed.
                        if (n < 0) throw EOFException("USB link closed with ${entry.fileName} unfinished")
                        out.write(buffer, 0, n)
                        left -= n
                        received.element += n
                        state.totalCompletedFileSizeInBytes.value = received.element
                        // For example, 512 of 2048 bytes gives 25.0. If total is 0, every size is
                        // 0, so this loop never runs.
                        state.percent.value = received.element * 100f / total
                    }
                }
                val modified = entry.dateModified
                if (SettingsStore.AppPrefs.doesPreserveDateTimeForReceivedFiles && modified != null) {
                    file.setLastModified(modified)
                }
                ReceivedHistoryStore.addRecord(
                    ReceivedHistoryStore.Record(file.name, entry.fileSize, peer?.deviceName ?: "USB", System.currentTimeMillis(), "usb", file.absolutePath)
                )
            }
            // This second Ready tells the sender that every item is stored.
            writeFrame(writer, JsonConfig.json.encodeToString(Signal(SignalType.Ready, nonce)))
            TransferFeedback.finishTransfer(IntegrationConstants.UsbReceive)
            LogStore.append('D', "DEBUG", "USB: received ${meta.metaData.size} item(s)")
            JobCancelAction(watchdog).run()
            AppState.usbBusy.value = false
            AppState.receiving.value = false
            state.reset()
        } catch (e: Exception) {
            LogStore.append('D', "DEBUG", "USB: receive failed: ${e.message}")
            JobCancelAction(watchdog).run()
            UsbPipeline.markReceiveAborted()
            ResetAndLogAction(received, total).run()
        }
    }
}

/** The peer as the transfer panels and notices name it; null for an OS this app does not know. */
internal fun PeerInfo.asDeviceInfo(): DeviceInfo? =
    runCatching { DeviceInfo(deviceName, OsType.valueOf(osName), DeviceKind.Phone) }.getOrNull()
