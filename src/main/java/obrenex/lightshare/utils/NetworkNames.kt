package obrenex.lightshare.utils

import java.net.NetworkInterface
import obrenex.lightshare.nearby.CommandRunner

object NetworkNames {
    // Maps macOS device names to their hardware port names; null elsewhere or when the command fails.
    fun deviceToPortNames(): Map<String, String>? {
        if (!OperatingSystem.isMac()) return null
        // Gives up after 15 s. Only exit code -1 counts as failure; other exit codes are still
        // parsed.
        val result = CommandRunner.run(listOf("networksetup", "-listallhardwareports"), 15L)
        if (result.timedOut || result.exitCode == -1) return null
        val output = result.output
        val map = LinkedHashMap<String, String>()
        var currentPort: String? = null
        for (line in output.lines()) {
            when {
                // Each Device line pairs with the Hardware Port line before it. The port is
                // cleared once used, so a Device without its own header is skipped.
                line.startsWith("Hardware Port:") ->
                    currentPort = line.substringAfter("Hardware Port:").trim()
                line.startsWith("Device:") -> {
                    val device = line.substringAfter("Device:").trim()
                    if (currentPort != null) {
                        map[device] = currentPort
                        currentPort = null
                    }
                }
            }
        }
        // Empty when no pairs were found.
        return map
    }

    // The Boolean is true when a hardware port name was found for the interface, else null.
    fun displayNameFor(
        ni: NetworkInterface,
        map: Map<String, String>?
    ): Pair<String, Boolean?> {
        // The map is keyed by displayName, not by name.
        val name = ni.displayName ?: "Unknown Network"
        val mapped = map?.get(name)
        return if (mapped != null) mapped to true else name to null
    }
}
