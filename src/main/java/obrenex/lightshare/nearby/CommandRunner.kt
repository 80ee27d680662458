/*
 * Runs an external command as a child process and returns its exit code and text output as a
 * CommandResult. Both public overloads go through runProcess, which starts the process, copies its
 * output into a shared StringBuffer on a daemon thread, and waits up to a timeout. The overload
 * that takes a caller timeout also merges stderr into the output.
 */
package obrenex.lightshare.nearby

import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

object CommandRunner : CommandExecutor {

    /**
     * Defaults to a 30-second limit and discards stderr, so the output holds stdout only.
     */
    override fun run(command: List<String>): CommandResult = runProcess(command, timeoutSeconds = 30, captureStderr = false)

    override fun run(command: List<String>, timeoutSeconds: Long): CommandResult =
        runProcess(command, timeoutSeconds, captureStderr = true)

    private fun runProcess(command: List<String>, timeoutSeconds: Long, captureStderr: Boolean): CommandResult = try {
        val pb = ProcessBuilder(command)
        if (captureStderr) pb.redirectErrorStream(true) else pb.redirectError(ProcessBuilder.Redirect.DISCARD)
        val process = pb.start()
        // StringBuffer is synchronized, so the reader thread can append while this thread later
        // reads it.
        val output = StringBuffer()
        // Read concurrently so a chatty tool can't deadlock on a full pipe while we wait
        val reader = thread(isDaemon = true, name = "command-output") { pumpOutput(process, output) }
        // On timeout the process is killed and any partial output is dropped: the result is exit
        // -1, empty text and timedOut true.
        if (!process.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
            process.destroyForcibly()
            CommandResult(-1, "", timedOut = true)
        } else {
            // Waits at most 2 seconds for the reader to reach end of stream, so very late output
            // can be missing.
            reader.join(2_000)
            CommandResult(process.exitValue(), output.toString())
        }
    } catch (e: Exception) {
        // A failure to start, such as an unknown executable, becomes exit -1 with the exception
        // message as output.
        CommandResult(-1, e.message ?: "failed to run ${command.firstOrNull()}")
    }

    private fun pumpOutput(process: Process, sink: StringBuffer) {
        runCatching {
            process.inputStream.reader().use { reader ->
                val buf = CharArray(4096)
                var n: Int
                // read returns -1 at end of stream, which ends the loop; read errors are swallowed
                // by runCatching.
                while (reader.read(buf).also { n = it } >= 0) sink.append(buf, 0, n)
            }
        }
    }
}
