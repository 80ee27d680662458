package obrenex.lightshare.utils

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * On-disk log channel: everything funnels through a single-thread executor, so file
 * access, rotation, and redaction all run off the caller's thread. Reads include the
 * rotated and current files plus lines buffered before the directory was set.
 */
object LogStore {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "LogStore").apply {
            // Daemon, so this thread never keeps the JVM alive; queued lines may be lost at exit.
            isDaemon = true
            priority = Thread.MIN_PRIORITY
        }
    }

    // Every access to the fields below is confined to `executor`'s single worker thread.
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private var logDir: File? = null
    private val currentFile: File? get() = logDir?.let { File(it, "lightshare.log") }
    private val rotatedFile: File? get() = logDir?.let { File(it, "lightshare.1.log") }
    private val pendingLines = ArrayDeque<String>()
    // The stream kept open across appends (readers flush() it for a coherent view);
    // bytesWritten tracks its size for rotation.
    private var stream: FileOutputStream? = null
    private var bytesWritten = 0L

    // Sets up the log directory under the user's home on the worker thread.
    fun start() {
        val dir = File(System.getProperty("user.home") + File.separator + ".lightshare", "logs")
        executor.execute { setDirectory(dir) }
    }

    // Safe from any thread; fully redacted before it reaches disk. The timestamp is
    // taken here so ordering reflects call order, not worker execution order.
    fun append(level: Char, tag: String, message: String?, throwable: Throwable? = null) {
        val timestamp = System.currentTimeMillis()
        executor.execute { writeEntry(message, throwable, timestamp, level, tag) }
    }

    /**
     * Blocks the caller; the single worker is FIFO, so every append queued before this is
     * included.
     */
    fun readLogs(): String = executor.submit<String> { collectLogs() }.get()

    fun clear() {
        executor.submit { deleteLogs() }.get()
    }

    val instance: LogStore get() = this

    fun log(level: Char, tag: String, message: String?, throwable: Throwable? = null) = append(level, tag, message, throwable)

    fun write(level: Char, tag: String, message: String?, throwable: Throwable? = null) = append(level, tag, message, throwable)

    fun d(tag: String, message: String?) = append('D', tag, message)

    fun snapshot(): String = readLogs()

    // --- Everything below runs on `executor`'s single worker thread. ---

    // Buffered lines are already redacted; they are written out once the directory is set.
    private fun setDirectory(dir: File) {
        dir.mkdirs()
        logDir = dir
        Redactor.enable()
        // Buffered lines keep their original timestamps and order.
        while (pendingLines.isNotEmpty()) writeLine(pendingLines.removeFirst())
    }

    private fun writeEntry(
        message: String?,
        throwable: Throwable?,
        timestamp: Long,
        level: Char,
        tag: String
    ) {
        // A null message is logged as "null"; stack traces are cut to 4000 characters.
        val body = (message ?: "null") + (throwable?.stackTraceToString()?.take(4000)?.let { "\n$it" } ?: "")
        val line = "${timestampFormat.format(Date(timestamp))} $level/$tag: ${Redactor.redact(body)}\n"
        if (logDir == null) {
            // Cap the buffer until the directory is set.
            if (pendingLines.size >= 500) pendingLines.removeFirst()
            pendingLines.addLast(line)
        } else {
            writeLine(line)
        }
    }

    private fun writeLine(line: String) {
        val current = currentFile ?: return
        try {
            val out = stream ?: FileOutputStream(current, true).also {
                stream = it
                // Counting starts from the existing file size, so text from earlier runs counts
                // toward rotation.
                bytesWritten = current.length()
            }
            val bytes = line.toByteArray(Charsets.UTF_8)
            out.write(bytes)
            bytesWritten += bytes.size
            // Rotation only keeps one older file, which is deleted first, so disk use stays near 2
            // MB.
            if (bytesWritten >= 1_000_000) {
                closeStream()
                val rotated = rotatedFile ?: return
                rotated.delete()
                // The next writeLine reopens a new, empty current file.
                currentFile?.renameTo(rotated)
            }
        } catch (_: Exception) {
            // The failed line is dropped; the next line reopens the stream.
            closeStream()
        }
    }

    private fun closeStream() {
        runCatching { stream?.close() }
        stream = null
        bytesWritten = 0
    }

    private fun collectLogs(): String {
        stream?.flush() // make the open stream's buffered lines visible to readers
        val sb = StringBuilder()
        // Rotated file first, so the export reads oldest to newest.
        rotatedFile?.takeIf { it.exists() }?.let { sb.append(it.readText()) }
        currentFile?.takeIf { it.exists() }?.let { sb.append(it.readText()) }
        for (line in pendingLines) sb.append(line)
        val result = sb.toString()
        // Refresh the cached secrets before redacting the export.
        Redactor.registerSecrets()
        return Redactor.redact(result)
    }

    private fun deleteLogs() {
        closeStream()
        rotatedFile?.delete()
        currentFile?.delete()
        pendingLines.clear()
    }
}
