package obrenex.lightshare.internet

import java.io.File
import java.text.Normalizer
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import obrenex.lightshare.client.FileType
import obrenex.lightshare.pickers.FileMetaDataBuilder

class TransferSession2 : IceSignaling {

    private val client = NetworkTimer()

    private val offerId: String
    private val key: ByteArray

    private val chunkSize: Int

    private val listener: TransferListener

    @Volatile
    private var journal: JournalRecord?

    // one entry per manifest file; null where the source file is not known
    private val sources: List<File?>
    private val attachments: List<File>

    @Volatile
    private var cancelled = false
    private var paused = false

    @Volatile
    private var lastError: String? = null

    private var finished = false
    private val runLock = Mutex()

    private val start = System.currentTimeMillis()

    private var lastEvent: InboundMessage.StateMessage? = null

    private val events = Channel<InboundMessage>(Channel.Factory.BUFFERED)

    // holds the latest state
    private val state = Channel<InboundMessage.StateMessage>(Channel.CONFLATED)

    private val wakeUps: Channel<Unit>

    companion object {
        /**
         * Brings a journaled transfer back as a session when its key, manifest and offer details are all
         * still usable; otherwise hands the record back to [AuthSessionManager].
         */
        suspend fun restore(record: JournalRecord) {
            // A null wrappedKey throws inside runCatching, so it ends up as a null key and the
            // record goes back to AuthSessionManager.
            val key = runCatching {
                KeyWrapping.unwrap(record.wrappedKey!!, InternetApi.identityKey)
            }.getOrNull()
            val manifest = record.manifest
            val isRequest = record.role == "request"
            if (key != null && manifest != null && record.offerId != null && record.peerAddress != null &&
                PeerAddresses.parse(record.peerAddress) != null &&
                (isRequest || record.presignedUrls.isNotEmpty() && record.uploadId != null)
            ) {
                // One entry per manifest file even when fewer source paths were saved; missing
                // ones become null.
                val sources = manifest.files.indices.map { index ->
                    record.sourcePaths.getOrNull(index)?.let { File(it) }
                }
                val attachments = record.attachedPaths.map { File(it) }
                TransferSession2(record, key, sources, attachments).addCandidates(emptyList())
                return
            }
            AuthSessionManager.restoreRecord(record)
        }

        /**
         * Lists the files of a batch, rejects an empty batch or a name that cannot be sent, and
         * records the batch size on the transfer [name] when one is given.
         */
        suspend fun validateFiles(
            files: List<File>,
            name: String?,
        ): List<Pair<String, File>> {
            val entries = withContext(Dispatchers.IO) { collectEntries(files) }
            if (entries.isEmpty()) {
                throw InternetException(ErrorCode.BAD_REQUEST, "nothing to send")
            }
            if (entries.any { !PathSanitizer.isSafeRelativePath(it.first) }) {
                throw InternetException(ErrorCode.BAD_REQUEST, "a file name cannot be sent")
            }
            if (name != null) {
                AuthSessionManager.updateEntryWithDefault(name) {
                    it.copy(
                        transferredBytes = 0L,
                        totalBytes = entries.sumOf { entry -> entry.second.length() },
                        fileCount = entries.size,
                    )
                }
            }
            return entries
        }

        private fun formatFileBytes(sizeBytes: Long): String =
            if (sizeBytes % 1048576L == 0L) "${sizeBytes shr 20} MiB" else "${sizeBytes shr 10} KiB"

        suspend fun recreateOffer(restored: JournalRecord) {
            val ticket = restored.ticket
            // The ticket must still be valid more than 30 seconds past the server time.
            if (ticket != null && restored.ticketExpiresAt > InternetApi.serverTimeSeconds + 30L) {
                val toDestroy = CreateOfferRequest.create(
                    clientRequestId = restored.requestId,
                    chunkGeometry = restored.toChunkGeometry(),
                    manifestBytes = restored.manifestBytes,
                    fileCount = restored.fileCount,
                )

                try {
                    val response: CreateOfferResponse = InternetApi.createOffer(ticket, toDestroy)

                    // mark the recreated offer as failed on the server
                    runCatching { InternetApi.cancelOffer(response.offerId, "error") }
                } catch (e: InternetException) {
                    // A network failure returns without processing the record; any other
                    // InternetException still falls through to processRecord.
                    if (e.errorCode == ErrorCode.NETWORK) return
                }
            }

            withContext(Dispatchers.IO) {
                AuthSessionManager.processRecord(restored)
            }
        }

        internal fun buildManifest(
            files: List<Pair<String, File>>,
            modified: List<Long>,
            plan: (Long) -> ChunkPlan,
        ): Manifest {
            // modified must be index-aligned with files and at least as long; its value becomes
            // each file's sizeBytes.
            val manifest = files.mapIndexed { index, (relativePath, _) ->
                ManifestFile(path = relativePath, sizeBytes = modified[index])
            }
            return Manifest.create(manifest, plan)
        }

        /** Size of the sealed manifest: the encoded manifest plus 16 bytes. */
        internal fun measureManifest(manifest: Manifest): Long =
            manifest.toJson().encodeToByteArray().size.toLong() + 16L

        /** Display name of a platform id; unknown ids come back unchanged. */
        fun platformName(platform: String?): String =
            when (platform) {
                "android" -> "Android"
                "ios" -> "iOS"
                "linux" -> "Linux"
                "macos" -> "macOS"
                "windows" -> "Windows"
                else -> platform ?: ""
            }

        // (relativePath, file) in a deterministic batch order.
        //
        // Consecutive entries that share a top-level folder are sorted together; the runs keep the
        // listing order. Paths are compared segment by segment as raw UTF-8 bytes, never in any
        // alphabetical or collated order.
        fun collectEntries(files: List<File>): List<Pair<String, File>> {
            val enumerated = FileMetaDataBuilder.collectFiles(files)
            val pairs = enumerated.first.metaData
                .filter { it.type == FileType.FILE }
                .map { meta ->
                    val relativePath = Normalizer.normalize(meta.relativePath, Normalizer.Form.NFC)
                    relativePath to enumerated.second.getValue(meta.uid)
                }
            val sorted = ArrayList<Pair<String, File>>(pairs.size)
            var runStart = 0
            while (runStart < pairs.size) {
                // A path without '/' is its own key here, so a top-level file joins a run only
                // with entries of exactly the same path.
                val topLevel = pairs[runStart].first.substringBefore('/')
                var runEnd = runStart + 1
                while (runEnd < pairs.size && pairs[runEnd].first.substringBefore('/') == topLevel) {
                    runEnd++
                }
                // Only entries inside one run are sorted; the runs stay in listing order, so a
                // top-level folder whose entries are not consecutive forms separate runs and its
                // files are not merged.
                sorted.addAll(pairs.subList(runStart, runEnd).sortedWith(::comparePaths))
                runStart = runEnd
            }
            return sorted
        }

        private fun comparePaths(a: Pair<String, File>, b: Pair<String, File>): Int {
            val aSegments = a.first.split('/')
            val bSegments = b.first.split('/')

            // Segments compare as unsigned UTF-8 bytes, so "B" (0x42) sorts before "a" (0x61).
            // When all shared segments match, the path with fewer segments comes first: "a" before
            // "a/b".
            for (i in 0 until Math.min(aSegments.size, bSegments.size)) {
                val segmentComparison =
                    Arrays.compareUnsigned(aSegments[i].encodeToByteArray(), bSegments[i].encodeToByteArray())
                if (segmentComparison != 0) return segmentComparison
            }

            return aSegments.size.compareTo(bSegments.size)
        }

        /** A batch ready to be offered, with its manifest and the manifest's sealed size. */
        data class Prepared(
            val entries: List<Pair<String, File>>,
            val modified: List<Long>,
            val manifest: Manifest,
            val manifestBytes: Long,
        ) {
            /** Rebuilds the manifest with [h] as the chunk plan of every file. */
            fun withTransform(h: ChunkPlan): Prepared {
                // Every file gets the same plan, and the sealed size is measured again from the
                // rebuilt manifest.
                val rebuilt = Manifest.create(manifest.files) { h }
                return Prepared(entries, modified, rebuilt, measureManifest(rebuilt))
            }
        }
    }
}
