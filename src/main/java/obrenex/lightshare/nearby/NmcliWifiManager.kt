/*
 * Implements WifiAdapter by running nmcli through a CommandExecutor and parsing its terse
 * colon-separated output. Most operations first look up the Wi-Fi device with findWifiDevice and
 * give up with null or an error message when there is none. Commands get a 15-second limit unless
 * connection bring-up passes a longer one, and runNmcliOutput turns any nonzero exit into null.
 * Methods returning String? use null for success and a message for failure. The companion's parser
 * removes nmcli's backslash escapes so names containing ':' keep their colons.
 */
package obrenex.lightshare.nearby

/**
 * The executor can only be supplied through this private constructor; the public one uses
 * CommandRunner.
 */
class NmcliWifiManager private constructor(
    private val runner: CommandExecutor,
) : WifiAdapter {
    constructor() : this(CommandRunner)

    /**
     * Takes the first row whose TYPE column is exactly "wifi", so "wlan0:wifi" yields "wlan0"
     * while a "wifi-p2p" row is skipped; null when nmcli fails or nothing matches.
     */
    fun findWifiDevice(): String? {
        val output = runNmcliOutput(
            "-t",
            "-f",
            "DEVICE,TYPE",
            "device",
            "status",
        ) ?: return null
        val row = parseTable(output)
            .firstOrNull { it.getOrNull(1) == "wifi" }
        return row?.get(0)
    }

    /**
     * True when a Wi-Fi device exists, even if its radio is off; statusCode reports the radio
     * switch.
     */
    override val isEnabled: Boolean
        get() = findWifiDevice() != null

    override val state: WlanState?
        get() {
            val output = runNmcliOutput(
                "-t",
                "-f",
                "DEVICE,TYPE,STATE,CONNECTION",
                "device",
                "status",
            ) ?: return null
            val row = parseTable(output)
                .firstOrNull { it.getOrNull(1) == "wifi" }
                ?: return null

            val interfaceName = row[0]
            val connected = row.getOrNull(2) == "connected"
            // nmcli shows "--" when there is no connection, so a profile name is kept only when
            // the device is connected and the name is real.
            val profileName = row.getOrNull(3)
                ?.takeIf { connected && it.isNotBlank() && it != "--" }
            val ssid = profileName?.let {
                // One extra nmcli call reads the profile's SSID, and joinFields removes escapes,
                // e.g. "a\:b" becomes "a:b"; a blank result becomes null.
                runNmcliOutput(
                    "-g",
                    "802-11-wireless.ssid",
                    "connection",
                    "show",
                    "id",
                    it,
                )?.trim()?.let(Companion::joinFields)?.ifBlank { null }
            }

            return WlanState(interfaceName, connected, profileName, ssid)
        }

    /**
     * Saved Wi-Fi profiles, excluding LightShare Nearby ones and access-point profiles, ordered by
     * priority and then by last use, newest first.
     */
    override val profileNames: List<String>
        get() {
            val output = runNmcliOutput(
                "-t",
                "-f",
                "NAME,TYPE,AUTOCONNECT-PRIORITY,TIMESTAMP",
                "connection",
                "show",
            )
            // Sorting comes before the mode check, which costs one nmcli call per remaining
            // profile; a failed mode query keeps the profile, since null is not "ap".
            return output?.let(Companion::parseTable)
                .orEmpty()
                .filter { it.getOrNull(1) == "802-11-wireless" }
                .filterNot { it[0].startsWith("LightShare Nearby - ") }
                .sortedWith(
                    TimestampComparator(
                        PriorityComparator(),
                    ),
                )
                .map { it[0] }
                .filter {
                    runNmcliOutput(
                        "-g",
                        "802-11-wireless.mode",
                        "connection",
                        "show",
                        "id",
                        it,
                    )?.trim() != "ap"
                }
        }

    /**
     * Always returns this message, so this adapter never adds a profile this way.
     */
    override fun addProfile(profileName: String, ssid: String): String? =
        "WLAN profile XML is Windows-only"

    override fun addNetwork(
        profileName: String,
        ssid: String,
        passphrase: String?,
        security: String,
    ): String? {
        val device = findWifiDevice() ?: return "No Wi-Fi device"
        // WPA maps to wpa-psk and SAE to sae, both needing a passphrase; nopass adds no security
        // arguments, and any other value is rejected before nmcli runs.
        val securityArgs = when (security) {
            "WPA" -> {
                val pass = passphrase ?: return "No passphrase"
                listOf(
                    "wifi-sec.key-mgmt",
                    "wpa-psk",
                    "wifi-sec.psk",
                    pass,
                )
            }

            "SAE" -> {
                val pass = passphrase ?: return "No passphrase"
                listOf(
                    "wifi-sec.key-mgmt",
                    "sae",
                    "wifi-sec.psk",
                    pass,
                )
            }

            "nopass" -> emptyList()
            else -> return "Unsupported Wi-Fi security '$security'"
        }

        // Removing any profile of the same name first avoids nmcli keeping two profiles under one
        // name; the delete's result is ignored, so a missing profile is fine.
        deleteProfile(profileName)
        // Autoconnect is off, so the profile is activated only by the explicit bring-up below.
        val added = runCommand(
            listOf(
                "nmcli",
                "connection",
                "add",
                "type",
                "wifi",
                "ifname",
                device,
                "con-name",
                profileName,
                "ssid",
                ssid,
                "connection.autoconnect",
                "no",
            ) + securityArgs,
        )
        if (added.exitCode != 0) return added.output.trim().ifBlank { "nmcli connection add failed" }

        // nmcli waits up to 30 s for activation, and the 45 s process limit leaves room above
        // that.
        val connected = runCommandWithTimeout(
            listOf(
                "nmcli",
                "--wait",
                "30",
                "connection",
                "up",
                "id",
                profileName,
                "ifname",
                device,
            ),
            45,
        )
        // On failure the new profile is deleted; the message prefers nmcli's output, then tells a
        // timeout apart from a plain failure.
        if (connected.exitCode != 0) {
            deleteProfile(profileName)
            return connected.output.trim()
                .ifBlank { if (connected.timedOut) "nmcli timed out" else "nmcli connection up failed" }
        }
        return null
    }

    /**
     * Same bring-up as addNetwork with a 20 s wait and 30 s limit, but a failure leaves the
     * profile in place.
     */
    override fun connect(profileName: String): String? {
        val device = findWifiDevice() ?: return "No Wi-Fi device"
        val connected = runCommandWithTimeout(
            listOf(
                "nmcli",
                "--wait",
                "20",
                "connection",
                "up",
                "id",
                profileName,
                "ifname",
                device,
            ),
            30,
        )
        return if (connected.exitCode == 0) {
            null
        } else {
            connected.output.trim().ifBlank { "nmcli connection up failed" }
        }
    }

    override fun deleteProfile(profileName: String) {
        runCommand(
            listOf("nmcli", "connection", "delete", "id", profileName),
        )
    }

    /**
     * Does nothing when no Wi-Fi device is found.
     */
    override fun disconnect() {
        val device = findWifiDevice() ?: return
        runCommand(listOf("nmcli", "device", "disconnect", device))
    }

    /**
     * Returns 1 for enabled, 0 for disabled, and -1 when nmcli fails or prints anything else.
     */
    override val statusCode: Int
        get() =
            when (runNmcliOutput("radio", "wifi")?.trim()) {
                "enabled" -> 1
                "disabled" -> 0
                else -> -1
            }

    /**
     * True only when nmcli exits with 0.
     */
    override fun setEnabled(enabled: Boolean): Boolean =
        runCommand(
            listOf(
                "nmcli",
                "radio",
                "wifi",
                if (enabled) "on" else "off",
            ),
        ).exitCode == 0

    /**
     * Compares profileName against SSIDs in the existing scan list (--rescan no), so no new scan
     * runs; null when there is no device or nmcli fails.
     */
    override fun getProfileState(profileName: String): Boolean? {
        val device = findWifiDevice() ?: return null
        val visible = runNmcliOutput(
            "-t",
            "-f",
            "SSID",
            "device",
            "wifi",
            "list",
            "ifname",
            device,
            "--rescan",
            "no",
        ) ?: return null
        return parseTable(visible)
            .any { it.firstOrNull() == profileName }
    }

    /**
     * Starts a new scan on the device, refreshing the list that getProfileState reads.
     */
    override fun onStop() {
        val device = findWifiDevice() ?: return
        runCommand(listOf("nmcli", "device", "wifi", "rescan", "ifname", device))
    }

    private fun runCommand(
        arguments: List<String>,
    ): CommandResult = runCommandWithTimeout(arguments, 15)

    private fun runCommandWithTimeout(
        arguments: List<String>,
        timeoutSeconds: Long,
    ): CommandResult = runner.run(arguments, timeoutSeconds)

    /**
     * Output only on exit 0; failures and timeouts both become null and their text is dropped.
     */
    private fun runNmcliOutput(
        vararg arguments: String,
    ): String? {
        val result = runCommand(listOf("nmcli") + arguments)
        return result.takeIf { it.exitCode == 0 }?.output
    }

    /**
     * Higher AUTOCONNECT-PRIORITY comes first; missing or non-numeric values count as 0, so 10
     * sorts before 0 and 0 before -5.
     */
    private class PriorityComparator : Comparator<List<String>> {
        override fun compare(first: List<String>, second: List<String>): Int {
            val secondPriority = second.getOrNull(2)?.toIntOrNull() ?: 0
            val firstPriority = first.getOrNull(2)?.toIntOrNull() ?: 0
            return secondPriority.compareTo(
                firstPriority,
            )
        }
    }

    private class TimestampComparator(
        private val primary: Comparator<List<String>>,
    ) : Comparator<List<String>> {
        /**
         * The primary comparator decides first, and only on a tie does the larger TIMESTAMP (more
         * recent) come first; unparsable timestamps count as 0.
         */
        override fun compare(first: List<String>, second: List<String>): Int =
            primary.compare(first, second).takeIf { it != 0 } ?: second.getOrNull(3)
                ?.toLongOrNull()
                .orZero()
                .compareTo(
                    first.getOrNull(3)?.toLongOrNull().orZero(),
                )

        private fun Long?.orZero(): Long = this ?: 0
    }

    companion object {
        /**
         * Empty lines are skipped; rows can have fewer fields than requested, which is why callers
         * use getOrNull for later columns.
         */
        fun parseTable(text: String): List<List<String>> =
            text.lineSequence()
                .filter(::hasContent)
                .map(::parseLine)
                .toList()

        fun joinFields(value: String): String =
            splitFields(value).joinToString(":")

        private fun parseLine(line: String): List<String> =
            splitFields(line)

        private fun hasContent(line: String): Boolean =
            line.isNotEmpty()

        // Splits nmcli terse output on unescaped ':' and drops the backslash escapes.
        private fun splitFields(value: String): List<String> {
            val result = mutableListOf<String>()
            val current = StringBuilder()
            var index = 0

            while (index < value.length) {
                // A backslash makes the next character literal, e.g. "My\:Net:wifi" gives
                // ["My:Net", "wifi"]; a lone trailing backslash falls through to else and is kept.
                when (val character = value[index]) {
                    '\\' if index + 1 < value.length -> {
                        current.append(value[++index])
                    }

                    ':' -> {
                        result.add(current.toString())
                        current.clear()
                    }

                    else -> {
                        current.append(character)
                    }
                }

                index++
            }

            // The last field is always added, so "" yields [""] and a trailing ':' yields a
            // trailing empty field.
            result.add(current.toString())
            return result
        }
    }
}
