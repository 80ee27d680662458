package obrenex.lightshare.usb

import io.ktor.c.a.g
import io.ktor.c.a.i
import java.io.IOException

suspend fun readFrame(link: g): String {
    val length = i.c(link)
    // Accepted lengths run from 1 to 67,108,864 (64 MiB); zero, negative or larger values throw.
    if (length <= 0 || length >= 67_108_865) {
        throw IOException("Invalid JSON frame length: $length")
    }

    val bytes = ByteArray(length)
    i.b(link, bytes, 0, length)
    return String(bytes, Charsets.UTF_8)
}
