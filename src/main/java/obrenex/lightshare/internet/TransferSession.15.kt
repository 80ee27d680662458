package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

class TransferSession : Transfer {

    /**
     * Volatile so a write on one thread is seen by readers on another.
     */
    @Volatile
    private var journal: JournalRecord? = null
    private lateinit var payload: ByteArray
    private lateinit var sourceFiles: List<File>
    private lateinit var stagedFiles: List<File>
    private lateinit var events: Channel<TransferEvent>

    companion object {
        // A smaller leading chunk shows as "first→rest × count"; otherwise only "size × count".
        private fun describe(plan: ChunkPlan) = if (plan.hasSmallFirstChunk())
            platformName(plan.firstChunkSize) + "→" + platformName(plan.chunkSize) + " × " + plan.chunkCount
        else platformName(plan.chunkSize) + " × " + plan.chunkCount

        suspend fun sendDefault(peer: Peer, files: List<File>, name: String? = null, count: Int = 1, force: Boolean = false, operation: OperationName = OperationName("send")): String = sendOffer(peer, files, name, count, force, operation)

        private suspend fun prepareBatch(files: List<File>, name: String): UploadBatch {
            val entries = validateFiles(files, name)
            // File metadata is read off the main thread
            val (sizes, times) = withContext(Dispatchers.IO) {
                // Both lists keep entries' order, so sizes[i] and times[i] belong to entries[i];
                // these are separate reads, so a file changing meanwhile can mismatch them.
                entries.map { it.second.length() } to entries.map { it.second.lastModified() }
            }
            val manifest = buildManifest(entries, sizes, ClipboardBridge.callbacks::planFor)
            return UploadBatch(entries, times, manifest, measureManifest(manifest))
        }
    }
}
