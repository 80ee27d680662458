/*
 * Writes each byte array to the stream on the IO dispatcher and flushes at once, so no bytes stay
 * buffered.
 */
package obrenex.lightshare.clipsync

import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamSender(private val output: OutputStream) : ByteSink {

    override suspend fun write(bytes: ByteArray) = withContext(Dispatchers.IO) {
        output.write(bytes)
        output.flush()
    }
}
