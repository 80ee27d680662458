package obrenex.lightshare.internet

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import obrenex.lightshare.network.SettingsStore

class TransferSession(
    record: JournalRecord,
    private val delta: Boolean,
    private val partCount: Int,
    private val timer: NetworkTimer,
    private val presignedUrls: List<PresignedUrl>,
    private val totalSize: Long?,
    private val transferId: String,
) : TransferJob {
    companion object {

        /** Builds the entry of an incoming transfer in the Receiving phase. */
        fun newTask(id: String, direction: String?, total: Long, upKey: Int, title: String?, phase: TransferPeer?) = InternetTransfer(
            id, false, direction, TransferPhase.Receiving, 0L, total, title, false, false, false, null, 0L, false, upKey,
            phase, null, null,
        )

        fun transferRoot(): File = File(SettingsStore.AppPrefs.defaultPathForReceivedFiles)

        /**
         * Reconciles a journal record with the server state of its offer. An offer accepted and bound to
         * this device is installed and started; otherwise the record is kept and a still open offer is
         * handed to [AuthSessionManager]. Network failures while fetching the offer leave the record as is.
         */
        private suspend fun processRecord(record: JournalRecord) {
            val offerId = record.offerId
            if (offerId == null) {
                withContext(Dispatchers.IO) { journalStore.save(record) }
                return
            }
            val status: OfferState = try {
                InternetApi.getOffer(offerId)
            } catch (error: InternetException) {
                // Any other failure still saves the record unchanged, so it survives.
                if (error.errorCode != ErrorCode.NETWORK) {
                    withContext(Dispatchers.IO) { journalStore.save(record) }
                }
                return
            }
            val transferId = status.transferId
            if (status.state == "accepted" && status.boundDeviceId == InternetApi.resolveService().deviceId && transferId != null) {
                // The transfer id must share its prefix with the offer id; a mismatch falls
                // through and only saves the record unchanged.
                if (TokenParts.prefix(transferId) == TokenParts.prefix(offerId)) {
                    val offer = record.offer
                    if (offer?.isWellFormed == true && record.peerDeviceId != null) {
                        val installed = record.copy(transferId = transferId, state = "accepted")
                        withContext(Dispatchers.IO) { journalStore.save(installed) }
                        val key = installed.wrappedKt?.let {
                            runCatching { KeyWrapper.unwrapKey(it, InternetApi.resolveService()) }.getOrNull()
                        }
                        // A "request" record goes ahead without a key; any other kind needs the
                        // unwrapped key here.
                        if (key != null || installed.kind == "request") {
                            completeTransfer(installed, key, true, NetworkTimer("receive"), null)
                            return
                        }
                        // No usable key yet: the auth session takes over the installed record.
                        AuthSessionManager.processRecord(installed)
                        return
                    }
                }
            }
            // Reached by every record not installed above, including accepted offers bound to
            // another device.
            withContext(Dispatchers.IO) { journalStore.save(record) }
            val offer = record.offer
            if (status.state == "open" && offer != null && record.meta != null && record.peerDeviceId != null) {
                AuthSessionManager.handleOffer(record.peerDeviceId, offer, record.meta)
            }
        }
    }

    @Volatile
    private var journalRecord: JournalRecord = record

    private val progressBytes = AtomicLong()

    /**
     * Conflated, so several wakeups sent before one is received collapse into one pending signal.
     */
    private val wakeups = Channel<Unit>(Channel.CONFLATED)

    private var ackQueue = Channel<Long>(Channel.UNLIMITED)

    private val completedParts = HashSet<Int>()

    private val switchedToDirect = SwitchedToDirectException()

    /** Writes received byte ranges into the destination files, keeping the last opened file channel open. */
    private inner class ChunkWriter(private val manifest: Manifest) {
        // Snapshot taken when the writer is built; a missing index makes getValue throw during
        // write.
        private val paths: Map<Int, String> = journalRecord.destinations.associate { it.index to it.path }
        private var current: Pair<Int, FileChannel>? = null

        fun write(offset: Long, data: ByteArray) {
            for (span in ChunkSpans.split(manifest.files, offset, data.size)) {
                // Reuses the open channel only for the same file index; otherwise the previous
                // file is forced and closed before the next is opened.
                val channel = current?.takeIf { it.first == span.fileIndex }?.second ?: run {
                    flush()
                    close()
                    val file = File(paths.getValue(span.fileIndex))
                    // The "rw" mode creates the file if absent, but not its directories.
                    file.parentFile.mkdirs()
                    val opened = RandomAccessFile(file, "rw").channel
                    current = span.fileIndex to opened
                    opened
                }
                val buffer = ByteBuffer.wrap(data, span.dataOffset, span.length)
                var position = span.fileOffset
                // A positional write may store fewer bytes than remain, so it repeats until the
                // span is written.
                while (buffer.hasRemaining()) {
                    position += channel.write(buffer, position)
                }
            }
        }

        fun flush() {
            // Forces file content but not metadata to storage.
            current?.second?.force(false)
        }

        fun close() {
            // Close failures are ignored and the slot is cleared either way.
            current?.second?.let { channel -> runCatching { channel.close() } }
            current = null
        }
    }

    private class SwitchedToDirectException : Exception("switched to direct")
}
