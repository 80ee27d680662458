package obrenex.lightshare.internet

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes a payload: its files, total size and chunk layout.
 *
 * @property v payload-manifest schema version.
 * @property files   ordered [ManifestFile]s.
 * @property chunkSize byte length of a chunk.
 * @property chunkCount total number of chunks.
 * @property totalBytes sum of file sizes.
 * @property firstChunkSize width of the first chunk, if it differs from [chunkSize].
 */
@Serializable
data class Manifest(
    @Required @SerialName("v") val v: Int = 1,
    val files: List<ManifestFile>,
    @SerialName("chunk_size") val chunkSize: Long,
    @SerialName("chunk_count") val chunkCount: Long,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("first_chunk_size") val firstChunkSize: Long? = null,
) {
    /**
     * Cumulative byte offsets where each file begins in the concatenated stream.
     *
     * `chunkOffsets[i]` is where file `i` begins and the last entry is the sum of all file sizes.
     * Computed lazily on first access and cached.
     */
    val chunkOffsets: List<Long> by lazy { offsets(files) }

    /** Converts the chunk layout into a [ChunkPlan] for mapping chunks to files. */
    fun toChunkPlan() = ChunkPlan(totalBytes, chunkSize, chunkCount, firstChunkSize ?: chunkSize)

    /** JSON form of the manifest. */
    fun toJson(): String = JsonConfig.json.encodeToString(serializer(), this)

    /**
     * Seals this manifest's JSON bytes via [KeyWrapper.seal] and returns the result.
     */
    fun seal(fek: ByteArray, label: String): ByteArray =
        KeyWrapper.seal(fek, label, 0xFFFFFFFFL, toJson().encodeToByteArray())

    companion object {
        /**
         * Builds a manifest over [files], computing `totalBytes` and taking the chunk layout
         * from [plan].
         *
         * @param plan maps the aggregate byte count to a chunk layout.
         */
        fun create(
            files: List<ManifestFile>,
            plan: (totalBytes: Long) -> ChunkPlan,
        ): Manifest {
            // An empty file list gives a total of 0, which is still passed to plan.
            val total = files.sumOf { it.size }
            // The layout is derived from the same total stored in totalBytes, so the two stay
            // consistent.
            val layout = plan(total)
            // A null firstChunkSize is read back by toChunkPlan as equal to chunkSize.
            return Manifest(
                files = files,
                chunkSize = layout.chunkSize,
                chunkCount = layout.chunkCount,
                totalBytes = total,
                firstChunkSize = layout.firstChunkIfSmall(),
            )
        }

        /** Cumulative byte offset of each file's start in the concatenated stream. */
        private fun offsets(files: List<ManifestFile>): List<Long> =
            buildList {
                var offset = 0L
                // The leading zero gives one more entry than there are files, so an empty file
                // list yields [0].
                add(offset)
                for (file in files) {
                    // Each entry is the running sum of sizes: sizes 10 and 20 give [0, 10, 30].
                    offset += file.size
                    add(offset)
                }
            }
    }
}
