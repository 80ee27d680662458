/*
 * Changes a firewall rule through an elevated PowerShell and publishes whether peers can reach the
 * app's ports. firewallRule works on an IO coroutine: it wraps the caller's snippet as a base64
 * UTF-16LE -EncodedCommand, starts it with Start-Process -Verb RunAs, and then rereads the
 * subclass's status() into the notices flow before it calls onDone.
 */
package obrenex.lightshare.nearby

import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obrenex.lightshare.utils.Logger

abstract class HotspotController(private val runner: CommandExecutor = CommandRunner) {
    /**
     * Holds Unknown until the first firewallRule call finishes.
     */
    private val notice = MutableStateFlow(NoticeEvent.Unknown)
    val notices: StateFlow<NoticeEvent> = notice
    private val scope = CoroutineScope(Dispatchers.IO)

    abstract fun status(): NoticeEvent

    fun firewallRule(
        command: String, // PowerShell snippet to run elevated
        onDone: (Boolean) -> Unit
    ) {
        scope.launch {
            // The outer shell exits 0 when Start-Process returns and 1 when it throws. The
            // elevated script's own exit code is never passed back.
            val script = "try { Start-Process -FilePath powershell -Verb RunAs " +
                    "-Wait -WindowStyle Hidden -ArgumentList " +
                    "'-NoProfile','-NonInteractive','-ExecutionPolicy','Bypass'," +
                    "'-EncodedCommand','${toBase64(encodeUtf16(command))}'; " +
                    "exit 0 } catch { exit 1 }"
            val result = runner.run(listOf("powershell", "-NoProfile", "-NonInteractive", "-Command", script), 180)
            // Means only that the elevated launch did not throw and finished within 180 seconds,
            // not that the rule took effect.
            val elevated = result.exitCode == 0 && !result.timedOut
            if (!elevated) Logger.error(
                "Nearby: firewall rule not changed (exit ${result.exitCode}" +
                        (if (result.timedOut) ", timed out" else "") + ")"
            )
            notice.value = status()
            // Reports true only when the launch worked and the freshly read status is Allowed.
            onDone(elevated && notice.value == NoticeEvent.Allowed)
        }
    }

    /** Whether the firewall lets peers reach our ports. */
    enum class NoticeEvent { Unknown, Allowed, Blocked }

    companion object {
        // -EncodedCommand takes base64 of UTF-16LE text
        fun encodeUtf16(script: String): ByteArray = script.toByteArray(Charsets.UTF_16LE)

        fun toBase64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
    }
}
