package obrenex.lightshare.clipsync

import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Wraps a blocking InputStream as an async ByteSource using Dispatchers.IO. */
class AsyncInputStream(private val stream: InputStream) : ByteSource {
    /**
     * The blocking read runs on Dispatchers.IO, and the stream's result passes through unchanged,
     * including -1 at end of stream.
     */
    override suspend fun read(buf: ByteArray, offset: Int, length: Int): Int =
        withContext(Dispatchers.IO) { stream.read(buf, offset, length) }
}
