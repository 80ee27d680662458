/*
 * Opens each destination in read-write mode, which creates a missing file, and sets its length to
 * the size the manifest lists at index dest.i.
 */
package obrenex.lightshare.internet

import java.io.RandomAccessFile

internal class PreallocateFilesTask(
    private val destinations: List<Destination>,
    private val manifest: Manifest
) {
    fun run() {
        for (dest in destinations) {
            RandomAccessFile(dest.location, "rw").use { raf ->
                raf.setLength(manifest.files[dest.i].size)
            }
        }
    }
}
