/*
 * Reads each entry's file length and last-modified time into two lists whose indexes match the
 * entry order.
 */
package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileSizeAndTimeReader(private val entries: List<Pair<String, File>>) {
    suspend fun CoroutineScope.invoke(): Pair<List<Long>, List<Long>> {
        // File.length and lastModified return 0 for missing files, so such entries give zeros, not
        // errors.
        val sizes = entries.map { (_, f) -> f.length() }
        val times = entries.map { (_, f) -> f.lastModified() }
        return sizes to times
    }
}
