/*
 * Tracks nearby devices by hardware address and the peers they resolve to by fingerprint, and
 * decides when each may be connected to or probed. Sightings enter through recordSighting, which
 * creates DeviceEntry records and, once an address resolves to a fingerprint with cached info,
 * refreshes the matching PeripheralEntry. A connection attempt starts with tryConnect and ends in
 * onConnectionResult, onConnectFailed or onDisconnected, which clear the connecting flag and set
 * cooldowns. Peripheral probes pair pickNextPeripheral with onPeripheralResult or
 * onPeripheralFailed. The four maps are only read and written from methods that run under the
 * instance lock.
 */
package obrenex.lightshare.nearby

import kotlin.random.Random

/**
 * Every window in this class (1.5 s, 2 s, 5 s, 8 s, 10 s, 30 s, 60 s) is compared against values
 * from clock, so clock must return milliseconds.
 */
class NearbyRegistry internal constructor(
    private val localIdProvider: () -> String?,
    private val clock: () -> Long,
    private val delayProvider: () -> Long,
    private val strictMode: Boolean
) {
    /**
     * A new device seen without a hint must wait this long before canConnect accepts it.
     */
    private val gracePeriodMs = 1500L
    private val iosCheckEnabled = true
    /**
     * Keyed by hardware address.
     */
    private val entries = HashMap<String, DeviceEntry>()
    /**
     * Keyed by fingerprint; insertion order decides ties in pickNextPeripheral, because
     * minByOrNull keeps the first minimum.
     */
    private val peripherals = LinkedHashMap<String, PeripheralEntry>()
    /**
     * Fingerprint to last read info, plus the hint version recorded with it (null when none could
     * be trusted).
     */
    private val infoById = HashMap<String, VersionedInfo>()
    /**
     * Decoded hint prefix to full fingerprint, so an advertised hint can resolve without a
     * connection.
     */
    private val peripheralIdByHash = HashMap<String, String>()

    /**
     * nanoTime is monotonic, so intervals are unaffected by wall-clock changes.
     */
    constructor(
        localIdProvider: () -> String?,
        strictMode: Boolean
    ) : this(
        localIdProvider,
        { System.nanoTime() / 1_000_000 },
        { Random.nextLong(1_000L, 3_001L) },
        strictMode
    )

    @Synchronized
    fun recordSighting(
        hwAddress: String,
        rssi: Int,
        hint: IdentityHint?
    ) {
        val now = clock()
        var device = entries[hwAddress]
        if (device == null) {
            device = DeviceEntry(hwAddress, now, rssi)
            // A new device gets a random extra cooldown when another peripheral reporting
            // "Android" was seen within 5 s; e.g. such a peer seen at 10_000 with now 14_000 gives
            // cooldownUntil 14_000 plus the delay.
            val hasAndroidScanning = peripherals.values.any { candidate ->
                candidate.info.os == "Android" &&
                    candidate.peripheralId != hwAddress &&
                    candidate.lastSeenAt != 0L &&
                    now - candidate.lastSeenAt <= 5_000L
            }
            device.cooldownUntil = if (hasAndroidScanning) {
                now + delayProvider().coerceAtLeast(0L)
            } else {
                0L
            }
            // canConnect only checks waitUntil while the device has no identity, so a later hint
            // lifts this wait.
            if (hint == null && gracePeriodMs > 0L) {
                device.waitUntil = now + gracePeriodMs
            }
            entries[hwAddress] = device
        }
        device.lastSeen = now
        device.rssi = rssi
        // A hint whose prefix equals the peripheralId stored on this device was already shown not
        // to match the read fingerprint, so it is ignored.
        val normalizedHint = if (hint != null && hint.fpPrefix != device.peripheralId) hint else null
        // When the hint is null, the identity from an earlier sighting stays, but matched turns
        // false.
        device.matched = normalizedHint != null
        if (normalizedHint != null) {
            val resolved = device.resolvedId
            if (resolved != null) {
                // A hint that disagrees with the fingerprint read earlier drops that resolution
                // and its attempt time, which lifts canConnect's 60 s wait.
                val matches = IdentityHint.decodeFpPrefix(resolved) == normalizedHint.fpPrefix
                if (!matches) {
                    device.resolvedId = null
                    device.lastAttemptAt = 0L
                }
            }
            device.identity = normalizedHint
        }

        // Without a resolved fingerprint or cached info for it, there is nothing to refresh.
        val resolvedId = resolveId(device) ?: return
        val cached = infoById[resolvedId] ?: return
        updatePeripheral(cached.info, device)
    }

    @Synchronized
    fun tryConnect(hwAddress: String): Boolean {
        if (!canConnect(hwAddress)) return false
        val device = entries[hwAddress] ?: return false
        device.connecting = true
        // Snapshot of the hint at connect time, compared with the read fingerprint in
        // onConnectionResult.
        device.previousIdentity = device.identity
        return true
    }

    @Synchronized
    fun onConnectionResult(
        hwAddress: String,
        result: ParseResult
    ) {
        val device = entries[hwAddress] ?: return
        val now = clock()
        val previousIdentity = device.previousIdentity
        device.connecting = false
        device.previousIdentity = null
        // Any result, valid or not, clears the failure and timeout backoff.
        device.failureCount = 0
        device.lastConnectAt = 0L
        device.backoffActive = false
        device.backoffUntil = 0L

        when (result) {
            is ParseResult.Ok -> {
                val info = result.info
                val prefix = IdentityHint.decodeFpPrefix(info.fingerprint)
                device.resolvedId = info.fingerprint
                device.lastAttemptAt = now
                device.lastFailureAt = 0L
                // The hint's version is kept only if the hint advertised this fingerprint's
                // prefix; otherwise null is stored, which canConnect treats as "no known version".
                val stableVersion = previousIdentity
                    ?.takeIf { prefix == it.fpPrefix }
                    ?.infoVersion
                storeInfo(info, stableVersion)
                val identity = device.identity
                // Remembering the mismatched prefix in peripheralId makes recordSighting drop that
                // same hint later.
                if (identity != null && identity.fpPrefix != prefix) {
                    device.peripheralId = identity.fpPrefix
                    device.identity = null
                    device.matched = false
                }
                updatePeripheral(info, device)
            }

            is ParseResult.Invalid,
            is ParseResult.WrongVersion -> {
                // A failed parse blocks this address for 60 s through lastFailureAt in canConnect.
                device.resolvedId = null
                device.lastAttemptAt = 0L
                device.lastFailureAt = now
            }
        }
    }

    private fun storeInfo(info: NearbyInfo, version: Int?) {
        // Overwrites any earlier info; an existing peripheral gets the new info, but none is
        // created here.
        infoById[info.fingerprint] = VersionedInfo(info, version)
        val peripheralHash = IdentityHint.decodeFpPrefix(info.fingerprint)
        if (peripheralHash != null) {
            peripheralIdByHash[peripheralHash] = info.fingerprint
        }
        peripherals[info.fingerprint]?.info = info
    }

    @Synchronized
    fun onDisconnected(hwAddress: String) {
        // Unlike the result callbacks, no counters or backoff are touched.
        val device = entries[hwAddress] ?: return
        device.connecting = false
        device.previousIdentity = null
    }

    @Synchronized
    fun onConnectFailed(hwAddress: String, isTimeout: Boolean) {
        val device = entries[hwAddress] ?: return
        device.connecting = false
        device.previousIdentity = null
        // The first timeout only sets a 2 s backoff; a timeout while that flag is still set, or
        // any other failure, counts. E.g. timeout at 0 gives backoffUntil 2_000; another at 3_000
        // sets failureCount 1 and canConnect refuses until 13_000.
        if (isTimeout && !device.backoffActive) {
            device.backoffActive = true
            device.backoffUntil = clock() + 2_000L
            return
        }
        device.failureCount += 1
        device.lastConnectAt = clock()
    }

    private fun updatePeripheral(info: NearbyInfo, device: DeviceEntry) {
        // Only version 1 info becomes a peripheral, and never the local identity.
        if (info.version != 1) return
        val localId = localIdProvider()
        if (localId != null && info.fingerprint == localId) return
        val peripheral = peripherals.getOrPut(info.fingerprint) {
            PeripheralEntry(info, device.id, device.rssi)
        }
        peripheral.info = info
        // Only a sighting at least as recent as the stored one replaces its source device.
        if (device.lastSeen >= peripheral.lastSeenAt) {
            peripheral.peripheralId = device.id
            peripheral.rssi = device.rssi
            peripheral.lastSeenAt = device.lastSeen
            peripheral.inUse = device.matched
        }
        if (device.matched) {
            // Matched sightings advance the time isBlocked uses for its 8 s iOS window.
            peripheral.lastAttemptAt = maxOf(peripheral.lastAttemptAt, device.lastSeen)
        }
        peripheral.attempts = 0
    }

    @Synchronized
    fun pickNextPeripheral(
        activePeripheralIds: Set<String>,
        filter: (String) -> Boolean
    ): ProbeTarget? {
        val now = clock()
        // Only one probe runs at a time: nothing is picked while any peripheral is marked
        // connected.
        if (peripherals.values.any { it.connected }) return null
        val localNk = localIdProvider()
        val next =
            peripherals.values.asSequence()
                .filter { it.info.fingerprint != localNk }
                .filter { it.peripheralId !in activePeripheralIds }
                .filter { entries[it.peripheralId]?.connecting != true }
                .filter { filter(it.info.fingerprint) }
                .mapNotNull { peripheral ->
                    val retryAt = chooseRetryNs(now, peripheral) ?: return@mapNotNull null
                    peripheral to retryAt
                }
                .minByOrNull { it.second } ?: return null

        // The old retryAt is saved so onPeripheralFailed can restore it. Setting retryAt to now
        // means that, with no attempts, chooseRetryNs skips this peer until expiryAt moves to or
        // past now; e.g. expiryAt 10_000 picked at 12_000 waits for a sighting at 4_000 or later.
        next.first.connected = true
        next.first.connectStartedAt = next.first.retryAt
        next.first.retryAt = now

        return ProbeTarget(
            fingerprint = next.first.info.fingerprint,
            peripheralId = next.first.peripheralId
        )
    }

    @Synchronized
    fun onPeripheralResult(
        target: ProbeTarget,
        info: NearbyInfo?
    ) {
        val peripheral = peripherals[target.fingerprint] ?: return
        peripheral.connected = false
        val now = clock()
        if (info == null || info.version != 1 || info.fingerprint != target.fingerprint) {
            // A missing or mismatched read counts as an attempt only while the peer is still
            // expired; backoffStart starts the 2 s retry delay.
            if (isExpired(peripheral, now)) {
                peripheral.attempts += 1
                peripheral.backoffStart = now
            }
            return
        }

        val previous = infoById[info.fingerprint]
        // The stored version survives only if the read info equals the cached info.
        val version = previous?.takeIf { it.info == info }?.version
        peripheral.info = info
        // Setting lastFailureAt on success pushes expiryAt to now + 30_000, so the peer is not
        // probed again for 30 s.
        peripheral.lastFailureAt = now
        peripheral.attempts = 0
        storeInfo(info, version)

        val device = entries[target.peripheralId] ?: return
        device.resolvedId = info.fingerprint
        device.lastAttemptAt = now
        device.failureCount = 0
        device.lastConnectAt = 0L
        device.backoffActive = false
        device.backoffUntil = 0L
    }

    @Synchronized
    fun onPeripheralFailed(target: ProbeTarget) {
        val peripheral = peripherals[target.fingerprint] ?: return
        // Ignored unless a probe is in progress, so a late or repeated call changes nothing.
        if (!peripheral.connected) return
        peripheral.connected = false
        // Restoring retryAt makes the peer eligible again in pickNextPeripheral.
        peripheral.retryAt = peripheral.connectStartedAt
    }

    private fun isIos(info: NearbyInfo): Boolean = iosCheckEnabled && info.os == "Ios"

    private fun isExpired(
        peripheral: PeripheralEntry,
        now: Long
    ): Boolean = now > peripheral.expiryAt

    /**
     * Returns the sort key for pickNextPeripheral, or null when the peer is not eligible. With
     * attempts, e.g. backoffStart 20_000: now 21_500 gives null, now 22_000 gives 22_000.
     */
    private fun chooseRetryNs(
        now: Long,
        peripheral: PeripheralEntry
    ): Long? {
        if (!isExpired(peripheral, now) || isBlocked(peripheral, now)) return null

        return if (peripheral.attempts == 0) {
            peripheral.expiryAt.takeIf { peripheral.retryAt <= it }
        } else {
            val backoffStart = peripheral.backoffStart
            (backoffStart + 2_000L).takeIf { it <= now }
        }
    }

    private fun isBlocked(
        peripheral: PeripheralEntry,
        now: Long
    ): Boolean {
        // Two counted attempts block the peer until updatePeripheral or a successful read resets
        // attempts.
        if (peripheral.attempts >= 2) return true
        if (isExpired(peripheral, now)) {
            // An expired peer stays usable only if it is not iOS and PlatformPolicy reports Wi-Fi
            // as required.
            val requiresWifi = !isIos(peripheral.info) &&
                PlatformPolicy.isWifiRequired(peripheral.info.os, peripheral.inUse, strictMode)
            if (!requiresWifi) return true
        }
        // An iOS peer is blocked when it was never matched or its last match is over 8 s old.
        return isIos(peripheral.info) &&
            (peripheral.lastAttemptAt == 0L || now > peripheral.lastAttemptAt + 8_000L)
    }

    @Synchronized
    fun getResolvedId(hwAddress: String): String? {
        return entries[hwAddress]?.let(::resolveId)
    }

    private fun resolveId(device: DeviceEntry): String? {
        // A hint takes precedence: an unmapped hint prefix yields null even if a fingerprint was
        // read before.
        val identity = device.identity ?: return device.resolvedId
        return peripheralIdByHash[identity.fpPrefix]
    }

    @Synchronized
    fun getSummary(peripheralId: String): AdvertSighting? {
        val peripheral = peripherals[peripheralId] ?: return null
        // Null for peers never seen or cleared by resetPeripheral.
        if (peripheral.lastSeenAt == 0L) return null
        return AdvertSighting(peripheral.peripheralId, peripheral.lastSeenAt)
    }

    @Synchronized
    fun resetPeripheral(peripheralId: String) {
        val peripheral = peripherals[peripheralId] ?: return
        peripheral.lastSeenAt = 0L
        peripheral.lastAttemptAt = 0L
        peripheral.lastFailureAt = 0L
        // Two attempts make isBlocked true, so listCandidates omits this peer and pruneExpired
        // removes it unless a probe is in progress.
        peripheral.attempts = 2
    }

    @Synchronized
    private fun listCandidates(excludedPeripheralIds: Set<String>): List<BlePeer> {
        val now = clock()
        val localNk = localIdProvider()
        return peripherals.values
            .filterNot { isBlocked(it, now) }
            .filter { it.info.fingerprint != localNk }
            .filter { it.info.fingerprint !in excludedPeripheralIds }
            .map { BlePeer(it.info, it.peripheralId, it.rssi, it.lastActivity) }
    }

    @Synchronized
    fun pruneExpired() {
        val now = clock()
        // Peripherals go once blocked and not mid-probe; devices once unseen for 60 s and not
        // connecting. Cached info in infoById is kept.
        peripherals.values.removeAll { isIdleCandidate(now, it) }
        entries.values.removeAll { isDeviceStale(now, it) }
    }

    @Synchronized
    fun clear() {
        entries.clear()
        peripherals.clear()
        infoById.clear()
        peripheralIdByHash.clear()
    }

    @Synchronized
    private fun canConnect(hwAddress: String): Boolean {
        val device = entries[hwAddress] ?: return false
        val now = clock()
        if (device.connecting) return false
        val identity = device.identity
        if (identity != null) {
            // A device advertising the local identity's prefix is never connected to.
            val prefix = localIdProvider()?.let { IdentityHint.decodeFpPrefix(it) }
            if (identity.fpPrefix == prefix) return false
        }
        if (now < device.cooldownUntil) return false
        if (identity == null && now < device.waitUntil) return false
        if (now < device.backoffUntil) return false
        if (device.failureCount > 0) {
            // E.g. failureCount 1 with lastConnectAt 3_000 refuses until 13_000; two or more
            // failures wait until 33_000.
            val backoffMs = if (device.failureCount >= 2) 30_000L else 10_000L
            if (now - device.lastConnectAt < backoffMs) return false
        }
        if (
            device.lastFailureAt != 0L &&
            now - device.lastFailureAt < 60_000L
        ) {
            return false
        }
        // With a hint and cached info, the connection is refused when the cached version equals
        // the hint's infoVersion, and allowed when they differ or the cached version is null.
        if (identity != null) {
            val peripheralId = peripheralIdByHash[identity.fpPrefix]
            if (peripheralId != null) {
                val cached = infoById[peripheralId]
                if (cached != null) {
                    val cacheVersion = cached.version
                    val hintVersion = identity.infoVersion
                    val changed = cacheVersion != null && cacheVersion == hintVersion
                    return !changed
                }
            }
            return true
        }
        // Without a hint, addresses resolved to iOS info are always refused, and others wait 60 s
        // after their last successful read.
        val resolvedId = device.resolvedId
        val resolvedIos = resolvedId != null && infoById[resolvedId]?.info?.let(::isIos) == true
        if (resolvedIos) return false
        if (
            resolvedId != null &&
            device.lastAttemptAt != 0L &&
            now - device.lastAttemptAt < 60_000L
        ) {
            return false
        }
        return true
    }

    private fun isIdleCandidate(now: Long, peripheral: PeripheralEntry): Boolean {
        // A peer mid-probe is never pruned, even when blocked.
        return !peripheral.connected && isBlocked(peripheral, now)
    }

    private fun isDeviceStale(now: Long, device: DeviceEntry): Boolean {
        return !device.connecting && now - device.lastSeen > 60_000L
    }

    /**
     * peripheralId holds the hardware address of the most recent sighting's device, which
     * pickNextPeripheral returns as the probe target.
     */
    private class PeripheralEntry(
        var info: NearbyInfo,
        var peripheralId: String,
        var rssi: Int
    ) {
        /**
         * E.g. lastSeenAt 10_000 gives expiryAt 18_000; a read at 12_000 raises it to 42_000.
         */
        val lastActivity: Long
            get() = maxOf(lastSeenAt, lastFailureAt)

        var lastSeenAt: Long = 0L
        var inUse: Boolean = false
        var lastAttemptAt: Long = 0L
        var lastFailureAt: Long = 0L
        /**
         * Time of the last pick; connectStartedAt keeps the value it replaced.
         */
        var retryAt: Long = 0L
        var connectStartedAt: Long = 0L
        var attempts: Int = 0
        var backoffStart: Long = 0L
        var connected: Boolean = false

        // Latest of the visibility window after a sighting and the cooldown after a read.
        val expiryAt: Long
            get() =
                maxOf(
                    if (lastSeenAt != 0L) lastSeenAt + 8_000L else 0L,
                    if (lastFailureAt != 0L) lastFailureAt + 30_000L else 0L
                )
    }

    /**
     * id is the hardware address used as the entries key.
     */
    private class DeviceEntry(
        val id: String,
        var lastSeen: Long,
        var rssi: Int
    ) {
        var identity: IdentityHint? = null
        var matched: Boolean = false
        /**
         * Prefix of a hint that did not match the read fingerprint, used by recordSighting to
         * ignore it.
         */
        var peripheralId: String? = null
        var resolvedId: String? = null
        var lastAttemptAt: Long = 0L
        var lastFailureAt: Long = 0L
        var lastConnectAt: Long = 0L
        var failureCount: Int = 0
        var connecting: Boolean = false
        var backoffActive: Boolean = false
        var backoffUntil: Long = 0L
        var previousIdentity: IdentityHint? = null
        var cooldownUntil: Long = 0L
        var waitUntil: Long = 0L
    }

    private class VersionedInfo(
        val info: NearbyInfo,
        val version: Int?
    )

    /**
     * Lists peers with no exclusions, through the locked listCandidates.
     */
    companion object {
        @JvmStatic
        fun listPeripherals(registry: NearbyRegistry): List<BlePeer> =
            registry.listCandidates(emptySet())
    }
}
