/*
 * Forwards each finished chunk's index, byte count and hash, with the fixed transfer id, to
 * InternetApi.
 */
package obrenex.lightshare.internet

internal class ReportChunkLambda(private val transferId: String) : (suspend (Long, Long, String) -> Unit) {
    override suspend operator fun invoke(chunkIndex: Long, byteCount: Long, hash: String) {
        InternetApi.instance.reportChunkDone(transferId, chunkIndex, byteCount, hash)
    }
}
