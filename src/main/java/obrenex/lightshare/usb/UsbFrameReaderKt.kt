package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import io.ktor.utils.io.readByteArray
import io.ktor.utils.io.readInt
import java.io.IOException

suspend fun readFrame(link: ByteReadChannel): String {
    val length = link.readInt()
    // Accepted lengths run from 1 to 67,108,864 (64 MiB); zero, negative or larger values throw.
    if (length <= 0 || length >= 67_108_865) {
        throw IOException("Invalid JSON frame length: $length")
    }

    // The payload is gathered as its bytes arrive, so a length alone allocates nothing.
    return String(link.readByteArray(length), Charsets.UTF_8)
}

/** Writes [text] as one frame: its UTF-8 length, then the bytes, flushed. */
suspend fun writeFrame(link: ByteWriteChannel, text: String) {
    val bytes = text.toByteArray(Charsets.UTF_8)
    link.writeInt(bytes.size)
    link.writeByteArray(bytes)
    link.flush()
}
