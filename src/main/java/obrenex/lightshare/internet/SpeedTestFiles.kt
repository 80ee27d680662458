/*
 * Writes speed-test files of whole mebibytes of random data into a fixed subfolder of the temp
 * directory. Cleanup deletes only the files there whose names ReportFormatter.parseTestFileName
 * accepts.
 */
package obrenex.lightshare.internet

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom

/**
 * Disposable, randomly filled speed-test files.
 */
internal object SpeedTestFiles {
    private val speedTestDir: File
        get() = File(System.getProperty("java.io.tmpdir"), "lightshare-speedtest")

    fun createSpeedTestFile(id: String, seq: Int, totalMib: Int): File {
        speedTestDir.mkdirs()
        val file = File(speedTestDir, ReportFormatter.buildTestFileName(id, seq, totalMib))
        // A single random 1 MiB block is reused for every mebibyte. For example, totalMib = 3
        // writes that block three times, and 0 leaves an empty file.
        val block = ByteArray(1024 * 1024)
        SecureRandom().nextBytes(block)
        BufferedOutputStream(FileOutputStream(file), block.size).use { output ->
            repeat(totalMib) { output.write(block) }
        }
        return file
    }

    fun deleteSpeedTestFiles() {
        speedTestDir.listFiles()
            ?.filter { ReportFormatter.parseTestFileName(it.name) != null }
            ?.forEach { it.delete() }
    }
}
