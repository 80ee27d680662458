/*
 * Classifies a path on the IO dispatcher: a directory becomes Directory, anything else
 * FileStateMime with the probed content type, or null when the type is unknown or probing throws.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files

suspend fun probeFileState(file: File): FileState = withContext(Dispatchers.IO) {
    if (file.isDirectory) {
        FileState.Directory
    } else {
        val mime = try {
            Files.probeContentType(file.toPath())
        } catch (e: Exception) {
            null
        }
        FileState.FileStateMime(mime)
    }
}
