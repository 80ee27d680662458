/*
 * Downloads Apple's installer to the temp folder, reporting progress through a StateFlow, then
 * runs it quietly and elevated through PowerShell and maps the outcome to a final state. All work
 * runs in one coroutine that ignores cancellation. The states normally go NotStarted, Idle,
 * Progress, Finishing, Done, Installed, or end in Failed with a reason.
 */
package obrenex.lightshare.usb.apple

import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obrenex.lightshare.nearby.CommandRunner
import obrenex.lightshare.utils.Logger

/**
 * Downloads Apple's Windows installer, which brings the Apple Mobile Device Service, and runs it
 * elevated.
 */
object AppleMobileInstaller {
    /**
     * DownloadFailed covers any exception during the download. InstallDeclined is set when the
     * output mentions the user cancelling. InstallFailed covers any other non-zero exit.
     */
    enum class FailureReason { DownloadFailed, InstallDeclined, InstallFailed }

    sealed class InstallState {
        object NotStarted : InstallState()
        /** Preparing the download. */
        object Idle : InstallState()
        /**
         * The fraction is null when the server sends no content length.
         */
        data class Progress(val fraction: Float?) : InstallState()
        /** The installer runs. */
        object Finishing : InstallState()
        /**
         * Held for two seconds after a zero exit before the state becomes Installed.
         */
        object Done : InstallState()
        object Installed : InstallState()
        data class Failed(val reason: FailureReason) : InstallState()
    }

    private const val INSTALLER_URL = "https://www.apple.com/itunes/download/win64"

    private val _state = MutableStateFlow<InstallState>(InstallState.NotStarted)
    /**
     * Read-only view for screens; only install() writes the mutable flow.
     */
    val state: StateFlow<InstallState> = _state

    /** The work outlives [scope]'s button, which leaves the screen as soon as the state moves on. */
    fun install(scope: CoroutineScope) {
        // NonCancellable keeps the download and install running after the caller's scope ends; IO
        // suits the blocking network, file and process calls.
        scope.launch(Dispatchers.IO + NonCancellable) {
            _state.value = InstallState.Idle
            // The file has a fixed name in the temp folder, so each run overwrites the last one.
            val setup = File(System.getProperty("java.io.tmpdir"), "AppleDeviceSupportSetup.exe")
            try {
                val connection = URI(INSTALLER_URL).toURL().openConnection()
                // Returns -1 when the length is unknown, which leads to null fractions below.
                val total = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    setup.outputStream().use { out ->
                        val buffer = ByteArray(64 * 1024)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // Each chunk emits a new Progress; for example, 30 MiB of 120 MiB
                            // gives 0.25.
                            _state.value = InstallState.Progress(if (total > 0) done.toFloat() / total else null)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error("Apple device support download failed", e)
                _state.value = InstallState.Failed(FailureReason.DownloadFailed)
                return@launch
            }
            // Single quotes in the path are doubled so it stays one PowerShell literal; -Wait
            // -PassThru make the installer's exit code become PowerShell's exit code.
            _state.value = InstallState.Finishing
            // Start-Process fails with "canceled by the user" when the elevation prompt is declined.
            val result = CommandRunner.run(
                listOf(
                    "powershell", "-NoProfile", "-Command",
                    "exit (Start-Process -FilePath '${setup.absolutePath.replace("'", "''")}' -ArgumentList '/quiet' -Verb RunAs -Wait -PassThru).ExitCode"
                ),
                1800
            )
            // Deleted whatever the result.
            setup.delete()
            // A zero exit wins; the decline text is checked only for a non-zero exit.
            _state.value = when {
                result.exitCode == 0 -> InstallState.Done
                result.output.contains("canceled by the user", ignoreCase = true) -> InstallState.Failed(FailureReason.InstallDeclined)
                else -> InstallState.Failed(FailureReason.InstallFailed)
            }
            if (result.exitCode == 0) {
                // Gives the service a moment to start before the screen checks again.
                delay(2_000)
                _state.value = InstallState.Installed
            }
        }
    }
}
