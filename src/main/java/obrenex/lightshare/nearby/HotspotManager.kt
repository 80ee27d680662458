package obrenex.lightshare.nearby

import java.security.SecureRandom
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import obrenex.lightshare.utils.LogStore

/**
 * Owns the access point a peer joins to reach this machine.
 *
 * While hosting, this machine's Wi-Fi is left and joined again afterwards, and Mobile hotspot
 * settings that were changed for hosting are put back - also from a JVM shutdown hook and, after
 * a crash, on the next start.
 */
class HotspotManager(
    private val hotspot: WifiPublisher = WinNearbyBridge,
    private val peersSupplier: () -> List<InterfaceAddress> = ::localIpv4Addresses,
    private val delayFunction: suspend (Long) -> Unit = delayMillis,
    private val credentialSource: PairSplitter = CredentialSync,
    /** This machine's Wi-Fi - left while we host, joined again when we are done. */
    private val wifiManager: WifiAdapter = WifiController,
    private val restoreWifi: Boolean = true,
    private val settingsStore: TextPair = HotspotPrefs,
    private val clock: () -> Long = CurrentTimeMillisSupplier,
    /** Whether the given address of the access point can be used yet. */
    private val isReachable: (String) -> Boolean = ::canBind,
) {
    /**
     * The Wi-Fi profile we left for hosting, to join again once hosting is over.
     */
    @Volatile
    private var previousProfile: String? = null

    /**
     * The profile to rejoin once the current hosting ends.
     */
    @Volatile
    private var pendingProfile: SavedProfile? = null

    /**
     * How the current access point was started, and the PC's own Mobile hotspot settings to
     * put back when it stops.
     */
    @Volatile
    private var ownHotspot: PreviousSettings? = null

    /** The access point currently hosted, if any. */
    @Volatile
    private var hosted: Hosted? = null

    private val mutableState = MutableStateFlow<HotspotState>(HotspotState.Unknown)
    val state: StateFlow<HotspotState> = mutableState.asStateFlow()

    /** Whether this PC's Wi-Fi card can host an access point, read once. */
    private val supported: Boolean by lazy { refreshSupport() }

    /** When the last start attempt failed. */
    @Volatile
    private var lastStartMillis = 0L

    /** `true` while it is worth asking again for an access point. */
    val isRetryDue: Boolean
        get() = supported && (lastStartMillis == 0L || clock() - lastStartMillis >= RETRY_COOLDOWN_MS)

    val isAvailable: Boolean get() = supported

    private val currentSsid: String
        get() = runCatching { hotspot.getLabel() }.getOrDefault("")

    /**
     * Make the next start attempt not wait out the retry cooldown.
     */
    fun markReady() {
        lastStartMillis = 0L
        if (supported && hosted == null) {
            mutableState.value = HotspotState.Ready
        }
    }

    /** Report a failed start, restore the Wi-Fi and start the retry cooldown. */
    private suspend fun startAttempt(reason: String): Result<Hosted> {
        // Set only on failures; a successful start leaves the cooldown as it was.
        lastStartMillis = clock()
        mutableState.value = HotspotState.Failed(reason)
        logInfo("hotspot start FAILED: $reason")
        restoreWifiAfterHost()
        return Result.failure(IllegalStateException(reason))
    }

    /**
     * Leave the Wi-Fi this machine is on so it can host, remembering the profile to join again
     * once hosting ends.
     */
    private suspend fun leaveWifiWhileHosting() {
        // With no Wi-Fi state, nothing is left and nothing is remembered.
        val current = wifiManager.state ?: return

        // Our own transient profiles are never remembered as the network to come back to.
        val profile: String?
        if (current.connected) {
            profile = current.profile?.takeUnless { it.startsWith(LS_TRANSIENT_PROFILE_PREFIX) }
            if (profile != null) {
                previousProfile = profile
            }
        } else {
            // When not connected, this falls back to the profile remembered in this run, then to
            // one persisted by an earlier run. With neither, nothing is left pending and no hook
            // is installed.
            profile = previousProfile ?: settingsStore.first?.takeUnless { it == "?" } ?: return
        }

        // A null profile still makes a pending entry, so rejoining tries the other stored
        // profiles. The store records it as "?".
        pendingProfile = SavedProfile(profile)
        // Persisted so that a later run can reconnect if this one is killed while hosting.
        settingsStore.first = profile ?: "?"

        // The flag is set even if adding the hook throws, so installation is tried only once per
        // instance.
        if (!hookInstalled) {
            runCatching { Runtime.getRuntime().addShutdownHook(shutdownHook) }
            hookInstalled = true
        }

        if (!current.connected) {
            logInfo("Wi-Fi not connected at start; '$profile' (left earlier) will be restored after hosting")
            return
        }

        val ssid = current.ssid ?: profile ?: "?"
        logInfo("leaving Wi-Fi '$ssid' while hosting")
        wifiManager.disconnect()

        // Wait until the adapter has actually dropped the link before starting the hotspot.
        for (poll in 0 until LEAVE_WIFI_POLLS) {
            // A null state counts as disconnected. The wait is at most 12 × 250 ms = 3 s, then 500
            // ms more.
            if (wifiManager.state?.connected != true) break
            delayFunction(LEAVE_WIFI_POLL_MS)
        }
        delayFunction(POST_DISCONNECT_SETTLE_MS)
    }

    private suspend fun restoreWifiAfterHost() {
        // Cleared first, so a second stop or a failed start finds nothing to rejoin.
        val pending = pendingProfile ?: return
        pendingProfile = null

        val profile = pending.profile
        val reconnected = rejoinWifiProfile(profile)
        if (reconnected) {
            logInfo("Wi-Fi back after hosting")
        } else {
            logInfo("Wi-Fi did NOT come back after hosting - no stored network answered yet (kept '${profile ?: "?"}' for the next try)")
        }
        settingsStore.first = null
    }

    /**
     * Undo what a previous run left behind: our Mobile hotspot settings and a Wi-Fi that was
     * left for hosting.
     */
    suspend fun restorePreviousHotspot() {
        runCatching { hotspot.reset() }

        val tether = TetherConfig.parse(settingsStore.second)
        if (tether != null) {
            LogStore.append(
                'D',
                "DEBUG",
                "Nearby: a previous run left our Mobile hotspot settings in place - restoring '${tether.ssid}'"
            )
            runCatching { hotspot.onEvent(tether) }
            settingsStore.second = null
        }

        settingsStore.first?.let { stored ->
            if (wifiManager.state?.connected != true) {
                LogStore.append(
                    'D',
                    "DEBUG",
                    "Nearby: Wi-Fi was left for a hotspot by a previous run - reconnecting"
                )
                // "?" marks a left Wi-Fi whose profile was unknown.
                rejoinWifiProfile(stored.takeIf { it != "?" })
            }
            // Cleared even when the Wi-Fi was already up, so the left profile is not rejoined
            // later.
            settingsStore.first = null
        }
    }

    /**
     * Join a Wi-Fi profile stored on this machine and wait until the connection holds.
     *
     * @return `true` once a Wi-Fi is up again
     */
    private suspend fun rejoinWifiProfile(stored: String?): Boolean {
        // Try the stored name, its base without a trailing number, then a few other stored
        // profiles.
        val candidates = LinkedHashSet<String>()
        stored?.takeIf { it.isNotBlank() }?.let { name ->
            candidates += name
            // Strips one trailing " <number>", so "Home 2" becomes "Home".
            val base = name.replace(Regex(" \\d+$"), "")
            if (base != name && base.isNotBlank()) candidates += base
        }
        // At most 6 other profiles are added, for up to 8 candidates. Transient profiles are never
        // joined.
        candidates += wifiManager.profileNames
            .asSequence()
            .filterNot { it.startsWith(LS_TRANSIENT_PROFILE_PREFIX) || it in candidates }
            .take(MAX_EXTRA_PROFILES)

        for (candidate in candidates) {
            // A non-null result from connect is treated as a failure, and the next candidate is
            // tried without waiting.
            if (wifiManager.connect(candidate) != null) continue
            if (waitForWifi()) {
                LogStore.append('D', "DEBUG", "Nearby: back on Wi-Fi profile '$candidate' after hosting")
                return true
            }
        }
        return false
    }

    /** `true` once the card holds a Wi-Fi connection. */
    private suspend fun waitForWifi(): Boolean {
        // Up to 16 × 500 ms = 8 s per candidate, plus one last reading.
        repeat(WIFI_WAIT_POLLS) {
            if (wifiManager.state?.connected == true) return true
            delayFunction(POLL_INTERVAL_MS)
        }
        return wifiManager.state?.connected ?: false
    }

    val hostedAccessPoint: Hosted?
        get() = hosted

    private class HotspotCredentials(val ssid: String, val psk: String, val band: String?)

    /**
     * Start an access point, or return the one already up.
     *
     * @param requested    the credentials to use again; derived from [deviceName] when `null`
     * @param avoidChannel a channel a peer could not see the access point on
     */
    suspend fun startHotspot(
        deviceName: String,
        requested: Pair<String, String>? = null,
        avoidChannel: Int? = null
    ): Result<Hosted> {
        val existing = hosted
        /**
         * A Wi-Fi Direct group (no ownHotspot) is checked with isActive and a Mobile hotspot with
         * isBusy. A hosted access point that is no longer up is started again.
         */
        if (existing != null && when (ownHotspot) {
                null -> hotspot.isActive
                else -> hotspot.isBusy()
            }
        ) {
            return Result.success(existing)
        }

        return try {
            hostAccessPoint(deviceName, requested, avoidChannel)
        } catch (cancelled: CancellationException) {
            // A cancelled start may still have brought an access point up: switch it off
            // again, without being cancelled ourselves, and give the Wi-Fi back.
            logInfo("hotspot start cancelled - switching it off again")
            // NonCancellable lets the suspending cleanup run inside a cancelled coroutine. The
            // exception is rethrown afterwards so the caller still sees the cancellation.
            withContext(NonCancellable) {
                hosted = null
                stopHotspot()
                if (mutableState.value is HotspotState.Hosting) {
                    mutableState.value = HotspotState.Ready
                }
                restoreWifiAfterHost()
            }
            throw cancelled
        }
    }

    private suspend fun hostAccessPoint(
        deviceName: String,
        requested: Pair<String, String>?,
        avoidChannel: Int?,
    ): Result<Hosted> {
        if (restoreWifi) {
            leaveWifiWhileHosting()
        }

        // Addresses present before the start are not the new access point's.
        val dead = peersSupplier().map { it.address }.toSet()

        val submitted = ArrayList<String>(3)

        val credentials = requested ?: credentialSource.split(deviceName)
        val ssid = credentials.first
        val psk = credentials.second

        // Mobile hotspot first, then a named Wi-Fi Direct group, then one Windows names itself.
        var band: String? = null
        var mobileJsonObject: Pair<String, String>? = null
        // startHotspotOn returns null without a reason when no password is needed, so the Wi-Fi
        // Direct path follows.
        val mobileHotspot = startHotspotOn(ssid, psk, submitted, "5 GHz")
        if (mobileHotspot != null) {
            band = mobileHotspot.band
            mobileJsonObject = mobileHotspot.ssid to mobileHotspot.psk
        }
        if (mobileJsonObject == null) {
            mobileJsonObject = publishHotspot(submitted, ssid, psk)
            if (mobileJsonObject == null) {
                // With no name and password, the group takes whatever Windows assigns.
                // submitted.last() is the named attempt's refusal, because a success adds no
                // entry.
                mobileJsonObject = publishHotspot(submitted, null, null)
                if (mobileJsonObject != null) {
                    LogStore.append(
                        'D',
                        "DEBUG",
                        "Nearby: named Wi-Fi Direct group refused (${submitted.last()}); using the one Windows generated"
                    )
                }
                if (mobileJsonObject == null) {
                    // Several attempts can add the same reason, and distinct keeps each one once.
                    return startAttempt(submitted.distinct().joinToString("; "))
                }
            }
        }

        val actualSsid = mobileJsonObject.first
        val actualPsk = mobileJsonObject.second

        // Wait until the access point's address shows up on this machine and is usable.
        var deadline = clock() + WAIT_FOR_ADDRESS_MS
        var seenAddress: String? = null
        var channel: Int? = null
        var discoveries = 0
        var restarts = 0
        while (clock() < deadline) {
            // Only addresses that were absent before the start and that NearbyInfo.isUsableIp
            // accepts are considered.
            val peer = peersSupplier().filter { it.address !in dead && NearbyInfo.isUsableIp(it.address) }
            // An adapter named Wi-Fi Direct wins; otherwise a new address in 192.168.137.x is
            // taken.
            val onAp =
                peer.firstOrNull { it.adapterName.contains("Wi-Fi Direct", ignoreCase = true) }
                    ?: peer.firstOrNull { it.address.startsWith("192.168.137.") }

            if (onAp != null) {
                if (seenAddress != onAp.address) {
                    seenAddress = onAp.address
                    logInfo("group address ${onAp.address} on '${onAp.adapterName}' - waiting until it is usable")
                }

                // For a Mobile hotspot we switched on, look at its channel first: a DFS channel
                // or one a peer could not see it on gets the access point restarted.
                if (ownHotspot?.isOwn == true && channel == null && discoveries < MAX_BAND_DISCOVERIES) {
                    // A reading of 0 or a throwing call leaves channel null, so the next pass
                    // reads again, up to MAX_BAND_DISCOVERIES times, about 500 ms apart.
                    discoveries++
                    channel = runCatching { hotspot.getRank(onAp.address) }.getOrDefault(0).takeIf { it > 0 }
                    val current = channel
                    val reason =
                        when {
                            current == null -> null
                            // Channels 52 to 144 are the 5 GHz channels that need DFS radar
                            // checks.
                            current in DFS_CHANNELS_START..DFS_CHANNELS_END -> "DFS - silent for up to a minute"
                            current == avoidChannel -> "the channel a peer could not see it on"
                            else -> null
                        }
                    if (current != null && reason != null) {
                        if (restarts < MAX_RESTARTS) {
                            restarts++
                            // The last restart moves to 2.4 GHz.
                            val retryBand = if (restarts >= MAX_RESTARTS) "2.4 GHz" else "5 GHz"
                            logInfo(
                                "access point on channel $current ($reason) - starting it again" +
                                    (if (retryBand == "2.4 GHz") " on 2.4 GHz" else "")
                            )
                            runCatching { hotspot.onEvent(null) }
                            // Re-create it on the same credentials.
                            val recreated =
                                startHotspotOn(actualSsid, actualPsk, submitted, retryBand)
                                    ?: startHotspotOn(actualSsid, actualPsk, submitted, "auto")

                            if (recreated == null) {
                                // A failed restart still runs stopHotspot, so the PC's settings go
                                // back before the failure is reported.
                                stopHotspot()
                                return startAttempt(submitted.distinct().joinToString("; "))
                            }
                            band = recreated.band
                            channel = null
                            discoveries = 0
                            seenAddress = null
                            // Each restart opens a fresh 15 s window, so with two restarts the
                            // whole wait can reach about 45 s.
                            deadline = clock() + WAIT_FOR_ADDRESS_MS
                            delayFunction(POLL_INTERVAL_MS)
                            continue
                        }
                        // channel stays set here, so the check is not repeated and the address is
                        // accepted once reachable.
                        logInfo("access point still on channel $current ($reason) after $restarts restarts - keeping it")
                    }
                }

                // While the channel is unread and readings remain, the address is not accepted.
                // After MAX_BAND_DISCOVERIES readings with no channel, it is accepted with channel
                // null.
                val checkingChannel =
                    ownHotspot?.isOwn == true && channel == null && discoveries < MAX_BAND_DISCOVERIES
                if (!checkingChannel && isReachable(onAp.address)) {
                    val result =
                        Hosted(
                            ssid = actualSsid,
                            psk = actualPsk,
                            ip = onAp.address,
                            networkName = onAp.adapterName,
                            band = band,
                            tethered = ownHotspot != null,
                            channel = channel,
                        )
                    hosted = result
                    mutableState.value = HotspotState.Hosting(actualSsid, actualPsk, onAp.address, band)

                    val network = if (ownHotspot != null) "Mobile hotspot" else hotspot.getDescription()
                    val bandNote = band?.let { " on $it" } ?: ""
                    val channelNote = channel?.let { ", channel $it" } ?: ""
                    val after = if (submitted.isNotEmpty()) " (after: ${submitted.joinToString("; ")})" else ""
                    logInfo("hotspot '$actualSsid' up at ${onAp.address} via $network$bandNote$channelNote$after")
                    return Result.success(result)
                }
            }

            delayFunction(POLL_INTERVAL_MS)
        }

        // Timed out - do not leave an access point up that nobody was told about.
        stopHotspot()
        val reason =
            if (seenAddress != null) {
                "the access point's address $seenAddress never became usable"
            } else {
                "the access point has no address"
            }
        return startAttempt(reason)
    }

    /** Start a Wi-Fi Direct group; on failure the reason is added to [errors]. */
    private fun publishHotspot(errors: MutableList<String>, ssid: String?, psk: String?): Pair<String, String>? {
        // A null reply is handled like "err\tno answer", giving the reason "no answer". Success
        // needs "ok", a name and a password as the first three fields.
        val raw = hotspot.publish(ssid, psk) ?: "err\tno answer"
        val reply = raw.split('\t')
        if (reply[0] == "ok" && reply.size >= 3 && reply[1].isNotBlank() && reply[2].isNotBlank()) {
            return reply[1] to reply[2]
        }
        val cause = reply.getOrNull(1)?.takeIf { it.isNotBlank() } ?: "the access point could not start"
        errors.add(cause)
        return null
    }

    /**
     * Start the Mobile hotspot on the given credentials and band, remembering the PC's own
     * settings to put back later; on failure the reason is added to [errors].
     */
    private fun startHotspotOn(ssid: String, psk: String, errors: MutableList<String>, band: String): HotspotCredentials? {
        if (!hotspot.needsPassword) return null

        val raw = hotspot.publishSecured(ssid, psk, band) ?: "err\tno answer"
        val reply = raw.split('\t')

        // A success reply needs nine tab-separated fields: status, name, password, band, the
        // switched-on flag and the four previous settings.
        if (reply[0] != "ok" || reply.size < 9 || reply[1].isBlank() || reply[2].isBlank()) {
            errors.add("Mobile hotspot: ${reply.getOrNull(1)?.takeIf { it.isNotBlank() } ?: "could not start"}")
            return null
        }

        // reply[4] says whether we switched the hotspot on; reply[5..8] are its previous settings.
        val switchedOn = reply[4] == "1"
        val own =
            if (switchedOn && reply[5].isNotBlank()) {
                TetherConfig(reply[5], reply[6], reply[7], reply[8] == "1")
            } else {
                null
            }

        // Settings that already carry our name are not the PC's own: keep the stored record.
        val undo =
            when {
                own == null -> null
                // Previous settings with the DIRECT-LS- prefix or the requested name were left by
                // an earlier run of ours. The record stored back then is kept instead of being
                // overwritten.
                !own.ssid.startsWith("DIRECT-LS-") && own.ssid != ssid -> own
                else -> TetherConfig.parse(settingsStore.second)
            }
        // isOwn is false when the Mobile hotspot was already on, and stopHotspot then leaves it
        // running.
        ownHotspot = PreviousSettings(isOwn = switchedOn, hotspot = undo)

        if (undo != null) {
            // Persisted so that restorePreviousHotspot can put the settings back after a crash.
            settingsStore.second = undo.serialize()
        } else if (own != null) {
            logInfo("Mobile hotspot settings already carried our name ('${own.ssid}') - the PC's own ones are unknown")
        }

        if (!switchedOn) {
            LogStore.append(
                'D',
                "DEBUG",
                "Nearby: the PC's own Mobile hotspot '${reply[1]}' is on - using it as it is"
            )
        }

        // "auto" becomes null, so only a forced band is reported.
        val forced = reply[3].takeIf { it != "auto" }
        return HotspotCredentials(reply[1], reply[2], forced)
    }

    /**
     * Whether the access point this manager started is still up.
     */
    val isHotspotRunning: Boolean
        get() = hosted?.let {
            // false when nothing is hosted or the check throws.
            runCatching { if (ownHotspot != null) hotspot.isBusy() else hotspot.isActive }.getOrDefault(false)
        } == true

    /**
     * Start the hosted access point again on the same credentials, `null` when that fails or
     * it comes back under another name.
     *
     * With [avoidChannel], the access point is moved off the channel it was on.
     */
    suspend fun recoverHotspot(deviceName: String, avoidChannel: Boolean = false): Hosted? {
        val current = hosted ?: return null
        val reason =
            if (avoidChannel) {
                "access point '${current.ssid}'${current.channel?.let { " (channel $it)" } ?: ""} is not visible to the peer - starting a new one"
            } else {
                "access point '${current.ssid}' went down under a live session - starting it again"
            }
        logInfo(reason)

        stopHotspot()
        // Cleared so that startHotspot does not hand back the old access point.
        hosted = null

        val fresh =
            startHotspot(
                deviceName,
                requested = current.ssid to current.psk,
                avoidChannel = current.channel.takeIf { avoidChannel },
            )
                .getOrNull()
                ?: return null

        // The peer joins by name and password, so different credentials cannot be followed.
        if (fresh.ssid != current.ssid || fresh.psk != current.psk) {
            logInfo("access point came back as '${fresh.ssid}', not '${current.ssid}' - the peer can't follow")
            // stop also gives the Wi-Fi back.
            stop()
            return null
        }

        return fresh
    }

    /**
     * Switch the access point off the same way it was started: a Wi-Fi Direct group is stopped,
     * a Mobile hotspot we switched on gets the PC's settings back, a foreign one is left alone.
     */
    private fun stopHotspot() {
        val own = ownHotspot
        // Cleared before acting, so a later call sees no Mobile hotspot and goes to
        // hotspot.stop().
        ownHotspot = null
        // A Mobile hotspot that was already on (isOwn false) matches no branch and stays up.
        when {
            own == null -> runCatching { hotspot.stop() }

            own.isOwn -> {
                runCatching { hotspot.onEvent(own.hotspot) }
                // Cleared so that restorePreviousHotspot on the next start does not apply the
                // settings again.
                settingsStore.second = null
            }
        }
    }

    /**
     * Stop hosting and give the Wi-Fi back.
     */
    suspend fun stop() {
        if (hosted != null) {
            logInfo("hotspot stopping")
        }
        hosted = null
        stopHotspot()
        if (mutableState.value is HotspotState.Hosting) {
            mutableState.value = HotspotState.Ready
        }
        restoreWifiAfterHost()
    }

    /**
     * Shutdown hook: put the PC's hotspot settings back, stop the access point and rejoin the
     * Wi-Fi that was left.
     */
    private fun onShutdown() {
        // Runs on the hook thread without suspending, so there is one connect attempt and no
        // waiting. The store keeps the left profile, so the next start can try again.
        ownHotspot?.let { own -> if (own.isOwn) runCatching { hotspot.onEvent(own.hotspot) } }
        if (hosted != null && ownHotspot == null) {
            runCatching { hotspot.stop() }
        }

        pendingProfile?.profile?.let { profile ->
            runCatching { wifiManager.connect(profile) }
        }
    }

    private val shutdownHook = Thread { this.onShutdown() }

    /** Whether the shutdown hook has been installed. */
    @Volatile
    private var hookInstalled = false

    private fun refreshSupport(): Boolean {
        val available = runCatching { hotspot.isAvailable }.getOrDefault(false)
        // Only the first reading sets the state.
        if (mutableState.value is HotspotState.Unknown) {
            mutableState.value = if (available) {
                HotspotState.Ready
            } else {
                HotspotState.Unsupported(currentSsid)
            }
        }
        return available
    }

    data class Hosted(
        val ssid: String,
        val psk: String,
        val ip: String,
        val networkName: String,
        val band: String?,
        val tethered: Boolean,
        val channel: Int?
    )

    private class SavedProfile(val profile: String?)

    sealed interface HotspotState {
        /** This PC cannot host an access point. */
        data class Unsupported(val detail: String) : HotspotState

        /** Hosting can begin. */
        data object Ready : HotspotState

        /** Support has not been checked yet. */
        data object Unknown : HotspotState

        /** The access point is up. */
        data class Hosting(val ssid: String, val psk: String, val ip: String, val band: String?) : HotspotState

        /** The last start failed. */
        data class Failed(val reason: String) : HotspotState
    }

    private data class PreviousSettings(val isOwn: Boolean, val hotspot: TetherConfig?)

    companion object HotspotNames {
        private val random = SecureRandom()

        private val nameWords = listOf(
            "Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel", "India",
            "Juliett", "Kilo", "Lima", "Mike", "November", "Oscar", "Papa", "Quebec", "Romeo",
            "Sierra", "Tango", "Uniform", "Victor", "Whiskey", "Xray", "Yankee", "Zulu",
        )

        private fun randomWord(): String = nameWords[random.nextInt(nameWords.size)]

        /** A random word followed by random digits, at least eight characters long. */
        fun randomSuffix(): String {
            val word = randomWord()
            // Words of 4 to 7 letters are padded to exactly 8 characters, so "Kilo" gets 4 digits.
            // "November" leaves 0, gets 2 and makes 10. The result is never shorter than 8, the
            // WPA2 passphrase minimum that isOwnName also checks.
            val digits = (8 - word.length).takeIf { it > 0 } ?: 2
            val digitPool = "23456789" // no 0/1, easily confused with O/l

            return word + (1..digits).map { digitPool[random.nextInt(digitPool.length)] }.joinToString("")
        }

        private const val RETRY_COOLDOWN_MS = 90_000L

        private const val LEAVE_WIFI_POLLS = 12

        private const val LEAVE_WIFI_POLL_MS = 250L

        private const val POST_DISCONNECT_SETTLE_MS = 500L

        private const val WIFI_WAIT_POLLS = 16

        private const val POLL_INTERVAL_MS = 500L

        private const val MAX_EXTRA_PROFILES = 6

        private const val WAIT_FOR_ADDRESS_MS = 15_000L

        private const val MAX_BAND_DISCOVERIES = 6

        private const val MAX_RESTARTS = 2

        private const val DFS_CHANNELS_START = 52

        private const val DFS_CHANNELS_END = 144

        private const val LS_TRANSIENT_PROFILE_PREFIX = "LightShare Nearby - "

        /** `DIRECT-LS-`, the cleaned-up device name and a random word. */
        fun toDirectName(requested: String): String {
            val tail = "-" + randomWord()
            // "DIRECT-LS-" takes 10 characters, so the name never exceeds 32, the SSID limit. With
            // "-Juliett" the tail is 8 characters, room is 14, and the longest name is 10 + 14 + 8
            // = 32. Only printable ASCII survives, so characters equal bytes.
            val room = 22 - tail.length

            // Keep printable ASCII only, with separators turned into spaces.
            val base = requested
                .replace('-', ' ').replace('_', ' ')
                .replace(".local", "", ignoreCase = true)
                .filter { it in ' '..'~' }
                .trim()
                .take(room)
                .trim()
            return "DIRECT-LS-" + base.ifEmpty { "PC" } + tail
        }

        /**
         * Whether the name was made by [toDirectName] and the password by [randomSuffix].
         */
        fun isOwnName(ssid: String?, label: String?): Boolean {
            if (ssid == null || label == null) return false
            if (!ssid.startsWith("DIRECT-LS-") || ssid.length > 32) return false
            // "DIRECT-LS-" plus "-" and the word is 11 + word length, so a longer name has a
            // non-empty base. For example, "DIRECT-LS-PC-Alpha" is 18 characters, more than 16.
            if (nameWords.none { ssid.endsWith("-$it") && ssid.length > 11 + it.length }) {
                return false
            }

            for (word in nameWords) {
                if (!label.startsWith(word) || label.length < 8) continue
                val digits = label.substring(word.length)
                if (digits.isNotEmpty() && digits.all { it in "23456789" }) return true
            }
            return false
        }
    }
}
