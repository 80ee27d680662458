/*
 * Maps a size to a uniform ChunkPlan using 8 MiB (8,388,608-byte) chunks.
 */
package obrenex.lightshare.internet

internal class ForLinkReference(private val receiver: ChunkPlan.Companion) : Function1<Long, ChunkPlan> {
    override fun invoke(size: Long): ChunkPlan = receiver.createUniform(size, 8L * 1024 * 1024)
}
