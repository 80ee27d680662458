package obrenex.lightshare.clipsync

import java.io.File
import java.util.Base64
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.Candidate
import obrenex.lightshare.internet.ClientFrame
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.HubConnection
import obrenex.lightshare.internet.Identity
import obrenex.lightshare.internet.InternetApi
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.KeyWrapper
import obrenex.lightshare.internet.LocalStore
import obrenex.lightshare.internet.MeDevice
import obrenex.lightshare.internet.SpkiKeys
import obrenex.lightshare.internet.PlanCatalog
import obrenex.lightshare.internet.ProtocolSpec
import obrenex.lightshare.internet.SyncSignalBody
import obrenex.lightshare.internet.Tunnel
import obrenex.lightshare.internet.WrappedKey
import obrenex.lightshare.internet.getSession
import obrenex.lightshare.internet.sendTapUpload
import obrenex.lightshare.internet.setHandler
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore

object ClipSyncHub : LocalStore {

    /** The clip sync engine, set once by [start]. */
    @Volatile private var engine: ClipSyncManager? = null
    /** The transport watcher of the active session, to send and store the files. */
    @Volatile private var watcher: ClipSyncTransport? = null
    @Volatile private var session: ClipSession? = null

    /**
     * The hub frames, handed over from the [HubConnection] callback. A single
     * channel keeps the order in which the frames arrived.
     */
    private val frames = Channel<Pair<String, ClientFrame>>(capacity = Channel.UNLIMITED)

    /** The subscription tiers that entitle a device to Internet clip sync. */
    private val paidTiers = setOf("pro", "plus", "team")

    private val settings = object : SyncChannel {
        override fun localName(): String? = InternetApi.resolveService().fingerprint

        override fun isActive(): Boolean =
            AuthSessionManager.isEnabled() && HubConnection.isConnected()

        override fun spkiOf(peerId: String): ByteArray? = accountSpki(peerId)

        override suspend fun sendSignal(body: SyncSignalBody): DeliveryState {
            // Without an enabled session and a connected hub, nothing is sent.
            if (!isActive()) return DeliveryState.NoHub
            return try {
                // a missing ack.delivery counts as "dropped"
                DeliveryState.Delivered(
                    HubConnection.sendBody("sync_signal", SyncSignalBody.serializer(), body).delivery ?: "dropped"
                )
            } catch (e: InternetException) {
                // a network error is treated like a missing hub
                if (e.errorCode == ErrorCode.NETWORK) DeliveryState.NoHub
                else DeliveryState.Refused(e.errorCode.name, e.details.retryAfterSeconds)
            }
        }

        // A subscribed account on a tier outside paidTiers, e.g. "free", is not paired.
        override fun isPaired(): Boolean =
            AuthSessionManager.getState().let { it.isSubscribed && it.tier in paidTiers }

        // Built only from the subscription flag and the tier, e.g. subscribed on "pro" gives
        // "true:pro".
        override fun accountId(): String = AuthSessionManager.getState().let { "${it.isSubscribed}:${it.tier}" }

        override suspend fun ensureReady(): Boolean {
            // A failed token refresh is ignored; hello is resent anyway and the answer comes from
            // isPaired alone.
            runCatching { AuthSessionManager.getAuthToken(force = true) }
            // announce the device to the hub again after refreshing the token
            HubConnection.resendHello()
            return isPaired()
        }

        override fun wrapForDevice(sessionKey: ByteArray, peerSpki: ByteArray): WrappedKey =
            KeyWrapper.wrapKey(peerSpki, sessionKey)

        override fun unwrapForDevice(wk: WrappedKey): ByteArray? =
            runCatching { KeyWrapper.unwrapKey(wk, InternetApi.resolveService()) }.getOrNull()

        // Without an auth session the candidate list is empty.
        override suspend fun gatherCandidates(isSender: Boolean): List<Candidate> =
            AuthSessionManager.getSession()?.getOrDiscoverCandidates().orEmpty()

        // Without an auth session there is no tunnel; the plan follows the role.
        override suspend fun openDirect(
            isSender: Boolean,
            sessionId: String,
            sessionKey: ByteArray,
            local: List<Candidate>,
            remote: List<Candidate>,
        ): Tunnel? =
            AuthSessionManager.getSession()
                ?.runPunch(
                    if (isSender) PlanCatalog.SENDER else PlanCatalog.RECEIVER,
                    sessionId, sessionKey, local, remote, ProtocolSpec.clipSyncProtocol,
                )

        // null means unknown (no entry, or not a MeDevice); false means listed but offline.
        override fun devicePresent(deviceId: String): Boolean? = runCatching {
            (InternetStore.presence[deviceId] as MeDevice?)?.online
        }.getOrNull()
    }

    /**
     * The SPKI of a device from the account's own device list. Only handed
     * out for a logged-in user, for a device that is not revoked and whose key
     * matches its device_id; otherwise null.
     */
    fun accountSpki(peerId: String): ByteArray? = runCatching {
        if (SettingsStore.loginToken == null) return@runCatching null
        val device = InternetStore.device(peerId) ?: return@runCatching null
        if (device.revokedAt != null) return@runCatching null
        // A missing pubkeySpki gives null; malformed Base64 throws and runCatching turns it into
        // null as well.
        val spki = Base64.getDecoder().decode(device.pubkeySpkiB64 ?: return@runCatching null)
        // A key that does not match peerId is withheld, even for a listed device.
        if (SpkiKeys.keyMatches(spki, peerId)) spki else null
    }.getOrNull()

    /** Starts clip sync for [clipSession]; later calls do nothing. */
    fun start(clipSession: ClipSession) {
        // Being set here, session marks the manager as started, so any later call returns before a
        // second engine, watcher or loop is built.
        if (session != null) return
        session = clipSession
        val engine = ClipSyncManager(clipSession, settings)
        this.engine = engine
        // The engine hears session events from here on, before any hub frame is handled.
        clipSession.events().listeners().add(engine.listener())
        val watcher = ClipSyncTransport(clipSession) { peerId, file, onResult ->
            sendClip(clipSession, peerId, file, onResult)
        }
        this.watcher = watcher
        clipSession.attachTransport(watcher)

        ClipSyncController.setClipboardHandler { record, name ->
            engine.onPaired(record, name)
        }

        // One loop for all hub frames keeps their order; a frame the tracker
        // turns into a sync signal goes on to the engine.
        val tracker = TransferTracker(
            ownDeviceId = ::deviceId,
            spkiOf = ::accountSpki,
            refreshDevices = { InternetStore.refreshDevices() },
            nowS = ::currentTime,
        )
        clipSession.scope().launch {
            for ((callId, frame) in frames) {
                // A frame the tracker throws on or maps to null is dropped, and the loop goes on
                // with the next one, so one bad frame never stops the hub traffic.
                val signal = runCatching { tracker.handle(callId, frame) }.getOrNull() ?: continue
                engine.handleSignal(callId, signal)
            }
        }
        // hand the frame over without suspending the hub callback
        HubConnection.setFrameHandler { callId, frame -> frames.trySend(callId to frame) }
        AuthSessionManager.setHandler(this)

        // Every 5 s: reports a lost hub to the engine and ends a hub pairing
        // once the partner left the account.
        clipSession.scope().launch {
            // Starts false so that a hub that is already down on the first tick is not reported as
            // lost.
            var wasActive = false
            while (true) {
                delay(5_000)
                // Read once per tick, so the lost-hub check and wasActive see the same value.
                val active = settings.isActive()
                // only the change from active to inactive counts as a lost hub
                if (wasActive && !active) engine.onHubLost()
                wasActive = active
                val rec = clipSession.pairRecord() ?: continue
                if (rec.via != "hub") continue
                // Without a login or an enabled auth session, the pairing is left as it is.
                if (SettingsStore.loginToken == null || !AuthSessionManager.isEnabled()) continue
                // no device list means no decision
                val devices = runCatching { InternetStore.devices }.getOrNull() ?: continue
                // the list only counts while the own device is listed and not revoked
                val ownListed = devices.any { it.deviceId == settings.localName() && it.revokedAt == null }
                if (!ownListed) continue
                // The partner counts as present while a non-revoked entry's deviceId equals the
                // record's fingerprint.
                if (devices.none { it.deviceId == rec.fingerprint && it.revokedAt == null }) {
                    LogStore.append('D', "DEBUG", "ClipSync: the partner left the account - the hub pairing ends")
                    clipSession.clearPairing()
                }
            }
        }
    }

    /** Whether the engine currently relays for [peerId]. */
    @JvmStatic
    fun isRelaying(peerId: String): Boolean = engine?.isRelaying(peerId) == true

    /**
     * Runs the engine's handshake for a direct transfer;
     * [ClipSyncKey.Unreachable] if no engine is running or it gives no result.
     */
    suspend fun handshake(
        peerId: String,
        localReady: Deferred<Unit>,
        remoteReady: Deferred<Unit>,
    ): PairOutcome =
        engine?.runHandshake(peerId, localReady, remoteReady) ?: PairOutcome.Failed(ClipSyncKey.Unreachable)

    private fun deviceId(): String? = InternetApi.resolveService().fingerprint

    /**
     * The tracker counts in server seconds, not the local clock.
     */
    private fun currentTime(): Long = InternetApi.serverTimeSeconds

    // -------- LocalStore --------

    override fun clear() { engine?.stop() }

    /**
     * Does nothing while no engine is running.
     */
    override fun setEnabled(peerId: String, enabled: Boolean) { engine?.setEnabled(peerId, enabled) }

    override fun flush() { engine?.flushEngine() }

    /** false while no session is active. */
    override fun contains(peerId: String): Boolean = watcher?.isAllowed(peerId) == true

    /**
     * false while no session is active.
     */
    override fun update(peerIp: String, removed: Long, name: String?, now: Long): Boolean =
        watcher?.matchesIndex(peerIp, removed, name, now) == true

    /**
     * false while no session is active.
     */
    override suspend fun save(peerId: String, file: File): Boolean =
        watcher?.resendFile(peerId, file) == true

    override fun remove(fileName: String) { watcher?.discardEntry(fileName) }

    /** Sends a clip file to [peerId] over the hub; the result goes to [onResult]. */
    private fun sendClip(
        clipSession: ClipSession,
        peerId: String,
        file: File,
        onResult: (Boolean) -> Unit,
    ) {
        // The name is null when no pairing is recorded.
        val name = clipSession.pairRecord()?.deviceName
        AuthSessionManager.sendTapUpload(
            Identity.Device(deviceId = peerId, name = name),
            listOf(file),
            onResult,
        )
    }
}
