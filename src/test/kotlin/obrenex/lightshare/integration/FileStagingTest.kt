/*
 * Checks how files get staged. A command-line path, a file URI and a share-session link each stage
 * their file, in order; an open link stages nothing; and a share session's folder is removed once
 * it has been read. Also checks that collectFileStats leaves the newest set's totals in place when
 * an older, cancelled count finishes last. Staged files live in shared AppState, and the first
 * test changes user.home, so both are restored after each test.
 */
package obrenex.lightshare.integration

import dev.nucleusframework.core.runtime.DeepLinkHandler
import java.io.File
import java.net.URI
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.AppState
import obrenex.lightshare.ui.collectFileStats
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class FileStagingTest {
    /**
     * Saved so restore can put it back after a test has pointed it at a temp folder.
     */
    private val home = System.getProperty("user.home")

    @AfterEach
    fun restore() {
        System.setProperty("user.home", home)
        AppState.stagedFiles().clear()
    }

    @Test
    fun `a path argument, a file URI and a share link each stage their files, an open link stages none`(@TempDir dir: Path) {
        // Three files, each holding its own name as text.
        val (a, b, c) = listOf("a.txt", "b.txt", "c.txt").map { File(dir.toFile(), it).apply { writeText(it) } }
        // A path given on the command line reaches the stager as the launch deep link.
        DeepLinkHandler.register(FileStaging.toFileUris(arrayOf("--minimized", a.path)))
        // Each source returns the count of files it staged, one each here.
        assertEquals(1, FileStaging.stageFromUri(DeepLinkHandler.uri!!))
        assertEquals(1, FileStaging.stageFromUri(b.toURI()))
        // A share session left by the share menu lists the picked paths.
        System.setProperty("user.home", dir.toString())
        // The share session folder sits under the temporarily changed home, so it is found through
        // user.home.
        val session = File(dir.toFile(), "Library/Group Containers/TEAM_ID.obrenex.lightshare.desktop/Shared/s-1").apply { mkdirs() }
        File(session, "lightshare-paths.txt").writeText(c.path + "\n")
        assertEquals(1, FileStaging.stageFromUri(URI("lightshare://share?session=s-1")))
        // Reading the session removes its folder.
        assertFalse(session.exists())
        assertEquals(0, FileStaging.stageFromUri(URI("lightshare://open")))
        // Staging keeps arrival order across all three sources.
        assertEquals(listOf(a, b, c), AppState.stagedFiles().toList())
    }

    @Test
    fun `the staged summary keeps the totals of the newest set when an older count finishes last`(@TempDir dir: Path) = runBlocking {
        val counts = List(3) { mutableLongStateOf(0L) }
        // reading signals that the slow file is being checked; release lets that check go on.
        val (reading, release) = List(2) { CountDownLatch(1) }
        // The older set's first file is read slowly: its count ends after the newer one's.
        val slow = object : File(dir.toFile(), "slow.txt") {
            // Blocks inside exists() until the test releases it, which holds the older count in
            // the middle of its work.
            override fun exists(): Boolean { reading.countDown(); release.await(); return super.exists() }
        }
        val new = File(dir.toFile(), "new.txt")
        listOf(slow, new).forEach { it.writeText("12345") }
        // The older count runs on another thread and covers both files.
        val older = launch(Dispatchers.Default) { collectFileStats(setOf(slow, new), counts[0], counts[1], counts[2]) }
        reading.await()
        older.cancel()
        // The newer count of new.txt alone runs to the end while the older one is still held.
        collectFileStats(setOf(new), counts[0], counts[1], counts[2])
        release.countDown()
        older.join()
        // The counters end with the values one, zero and five, which belong to the newer set with
        // its single five-byte file, not the older two-file set.
        assertEquals(listOf(1L, 0L, 5L), counts.map { it.longValue })
    }
}
