package obrenex.lightshare.internet

import java.io.File
import java.io.RandomAccessFile

/**
 * Creates the empty files of the given indexes and checks that every one of them has the size its
 * manifest entry states.
 */
internal class PreallocateFilesLambda(
    private val indexes: List<Int>,
    private val files: Map<Int, File>,
    private val manifest: Manifest,
) {
    operator fun invoke() {
        for (index in indexes) {
            // getValue throws if an index has no file mapped.
            val f = files.getValue(index)
            val entry = manifest.files[index]
            // Only empty entries are created here; any larger file must already exist at full
            // size.
            if (entry.size == 0L) {
                f.parentFile.mkdirs()
                RandomAccessFile(f, "rw").use { it.setLength(0L) }
            }
            if (!f.isFile || f.length() != entry.size)
                throw InternetException(ErrorCode.INTEGRITY, "a file is not its manifest's size")
        }
    }
}
