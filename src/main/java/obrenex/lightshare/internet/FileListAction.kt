/*
 * Returns the entries SendTransferSession.collectEntries builds from the given files, each pairing
 * a string with a File.
 */
package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileListAction(private val files: List<File>) {
    suspend fun CoroutineScope.invoke(): List<Pair<String, File>> =
        SendTransferSession.collectEntries(files)
}
