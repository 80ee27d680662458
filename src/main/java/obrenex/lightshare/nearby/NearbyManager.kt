package obrenex.lightshare.nearby

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState
import obrenex.lightshare.bind
import obrenex.lightshare.disconnect
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.client.sendResumable
import obrenex.lightshare.integration.TransferNotifier
import obrenex.lightshare.nearby.ConnectionResult.PeerStatus
import obrenex.lightshare.nearby.ConnectionResult.Reason
import obrenex.lightshare.nearby.ConnectionResult.StatusInfo
import obrenex.lightshare.nearby.ble.BleBackendSelector
import obrenex.lightshare.nearby.ble.BleController
import obrenex.lightshare.nearby.ble.BleEventListener
import obrenex.lightshare.nearby.ble.BleException
import obrenex.lightshare.nearby.ble.BleTransport
import obrenex.lightshare.nearby.ble.BleState
import obrenex.lightshare.nearby.ble.ScanResult
import obrenex.lightshare.nearby.ble.WinBleController
import obrenex.lightshare.nearby.p2p.MacP2PNative
import obrenex.lightshare.nearby.p2p.P2pConnection
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.OperatingSystem
import obrenex.lightshare.utils.TlsIdentity
import obrenex.lightshare.utils.buildDeviceInfo

/**
 * Nearby coordinator: mirrors BLE state, reacts to hotspot control events and keeps
 * the LAN device list in step with the links it owns.
 */
object NearbyManager {
    private lateinit var hotspot: HotspotController

    private val bleState = MutableStateFlow(BleState.Unknown)

    /** Whether we advertise and scan; the main window's nearby card reads them. */
    var isAdvertising by mutableStateOf(false)
        private set
    var isDiscovering by mutableStateOf(false)
        private set

    /** Wall clock handed to timing helpers. */
    val clock: () -> Long = System::currentTimeMillis

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var controller: BleController = WinBleController()
    private var ticker: Job? = null
    private var observers: List<Job> = emptyList()
    private val ourFingerprint: String by lazy { (UtilsHolder().getUtils() as TlsIdentity).fingerprint }
    private val hotspotManager: HotspotManager? by lazy {
        when {
            OperatingSystem.isLinux() -> HotspotManager(AccessPointManager(), wifiManager = NmcliWifiManager())
            OperatingSystem.isWindows() -> HotspotManager()
            else -> null
        }
    }
    private val wifi: NearbyWifi by lazy { NearbyWifi.create() }
    private val infoVersion = SequenceTracker()
    private val sequence = SequenceCounter()
    private val assemblers = ConcurrentHashMap<String, ChunkReassembler>()

    /** Peripherals with a request link open: INFO reads leave them alone, a second link to one drops the first. */
    private val linked = ConcurrentHashMap.newKeySet<String>()

    /** BLE sightings and the peers read from them. */
    val registry = NearbyRegistry({ ourFingerprint }, false)
    private val peerList = MutableStateFlow<List<BlePeer>>(emptyList())
    val peers: StateFlow<List<BlePeer>> = peerList

    /** The outgoing connection's progress; [sharingState] is the same flow. */
    val connectionState = MutableStateFlow<ConnectionResult>(ConnectionResult.Idle)
    val sharingState: StateFlow<ConnectionResult> get() = connectionState

    /** The last diagnosis, cleared after a few seconds. */
    val messageFlow = MutableStateFlow<ConnectionDetails?>(null)

    /** The incoming join waiting for Accept/Decline, and the incoming-request notice. */
    val pendingRequest = MutableStateFlow<ConnectRequest?>(null)
    val notice = MutableStateFlow<IncomingNotice?>(null)

    /** While set, nearby holds the LAN binding: an incoming request is served, or a connection runs. */
    val trustHolderFlag = MutableStateFlow(false)
    val trustedFlag = MutableStateFlow(false)

    /** Five-minute grants for peers accepted here, for the LAN receive that follows. */
    val grants = GrantStore(clock)

    /**
     * Each LAN receive that ends, delivered, declined or failed, true when it was cancelled here: a link made for the peer
     * goes down after it.
     */
    val receiveEnded = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Inbound handlers in flight, by central and request id. */
    val requests = ConcurrentHashMap<String, Job>()

    /** Serialises bringing up our hotspot; [sendLock] bounds the LAN probes run at once. */
    val replyLock = Mutex()
    val sendLock = Semaphore(3)

    private var routeTarget: NearbyInfo? = null
    private val reachedIp = AtomicReference<String?>()

    class ReasonException(val reason: Reason, message: String) : Exception(message)

    class NotifyFailedException(message: String?) : BleException(message ?: "notifications refused")

    /** Answers the requests that reach our CONTROL characteristic. */
    val peerStore = JoinHandler(
        ourCapabilities = ::getLinkTypes,
        trustCheck = consentCheck(SettingsStore),
        askUser = { prompt ->
            val request = ConnectRequest(prompt.from, prompt.ssid, CompletableDeferred())
            pendingRequest.value = request
            // The system notification asks too, where there is one; the first answer counts.
            TransferNotifier.showNearbyJoin(prompt.from.name) { if (it) request.complete() else request.decline() }
            try {
                coroutineScope { DeferredAwaitLambda(request)(this) }
            } finally {
                pendingRequest.compareAndSet(request, null)
                TransferNotifier.clearNearbyJoin()
            }
        },
        onJoinRequest = { msg, _, _ ->
            when (val joined = wifi.joinNetwork(msg.ssid, msg.psk, msg.sec, msg.ip)) {
                is NearbyWifi.JoinResult.Joined -> {
                    releaseAfterReceive { wifi.leave(msg.ssid) }
                    runMainAction(joined.ip, msg.ssid)
                    JoinResult.Joined(joined.ip)
                }
                is NearbyWifi.JoinResult.Failed -> JoinResult.Failed(joined.code, joined.msg).also { wifi.leave(msg.ssid) }
            }
        },
        onHotspotRequest = { _, restart, progress -> hostForPeer(restart, progress) },
        onP2pRequest = { _, _ ->
            val name = buildDeviceInfo(false).deviceName
            if (MacP2PNative.ensureLoaded() && MacP2PNative.nativeListenStart(name, ourFingerprint, AppState.hostState.value)) {
                P2pResult.Ready(name)
            } else {
                P2pResult.Failed("failed", "peer-to-peer Wi-Fi did not start")
            }
        },
        lanIp = { AppState.hostState.value.takeIf { it.isNotBlank() } },
        onAccepted = { from, asked, trust ->
            grants.grant(from.fingerprint, asked, trust)
            if (trust) SettingsStore.addAllowedConsentId(from.fingerprint)
        },
        onNotice = {
            notice.value = it
            trustHolderFlag.value = it != null
        },
        clock = clock,
        onPrepareJoin = { ssid -> logInfo("asked to join '$ssid'") },
    )

    fun bleRequester(controller: BleController): suspend (String, Long) -> BleTransport? =
        { address, timeoutMs -> controller.connectWithTimeout(address, timeoutMs) }

    fun consentCheck(settings: SettingsStore): (String) -> Boolean = settings::hasAllowedConsentId

    /**
     * hotspot is lateinit, so it must be assigned before this runs or the second collector fails
     * on first access.
     */
    fun observe(scope: CoroutineScope, controller: BleController) {
        observers.forEach { it.cancel() }
        observers = listOf(
            scope.launch { controller.state.collect { bleState.value = it } },
            scope.launch { hotspot.notices.collect { onControlEvent(it) } },
        )
    }

    /** Drops every resolved LAN device whose address belongs to [link]. */
    fun forgetDevicesOnLink(scope: CoroutineScope, link: NetworkLink): Job =
        scope.launch {
            var forgotten = 0
            // Counting inside the predicate lets one pass both remove and tally; devices with a
            // null host are always kept.
            AppState.StatusEvents.AnalyticsTracker.resolvedDevices().removeAll { device ->
                val host = device.device.hostAddress
                // Strip the IPv6 zone suffix before matching.
                val onLink = if (host != null) link.owns(host.substringBefore('%')) else false
                if (onLink) forgotten++
                onLink
            }
            if (forgotten > 0) {
                LogStore.write(
                    'D',
                    "DEBUG",
                    "Nearby: forgot $forgotten LAN device(s) that were on the torn-down link",
                )
            }
        }

    /** Re-reports the hotspot start every 10 s while [scope] is active; failures are ignored. */
    fun keepHotspotAlive(scope: CoroutineScope, onStatus: suspend (String) -> Unit): Job =
        scope.launch {
            while (isActive) {
                // The delay comes first, so the first re-report goes out 10 s after launch, not
                // immediately.
                delay(10_000L)
                // Swallowing a failed report keeps the loop running for the next tick.
                runCatching { onStatus("starting_hotspot") }
            }
        }

    /** Polls [host] once a second until it answers or [timeoutMs] runs out. */
    suspend fun awaitReachable(host: String, connection: AwareLink.Connection, timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) {
            // Each probe may take up to 2.5 s plus the 1 s pause, so a 5 000 ms budget allows
            // about two probes.
            while (!isReachable(host, connection.interfaceName, 2_500L)) {
                delay(1_000L)
            }
            // On timeout withTimeoutOrNull yields null, which the elvis turns into false.
            true
        } ?: false

    private suspend fun isReachable(host: String, interfaceName: String, timeoutMs: Long): Boolean = false

    private fun onControlEvent(event: HotspotController.NoticeEvent) = Unit

    /** Starts advertising and scanning once; later calls return at once. */
    suspend fun start() {
        if (AppState.isNearbyStarted.value) return
        AppState.isNearbyStarted.value = true
        hotspot = object : HotspotController() {
            // Only Windows keeps peers off our ports with a rule of ours.
            override fun status() = if (OperatingSystem.isWindows()) NoticeEvent.Unknown else NoticeEvent.Allowed
        }
        controller = BleBackendSelector.selectBackend()
        observe(scope, controller)
        runCatching { hotspotManager?.restorePreviousHotspot() }
        infoVersion.update(infoBytes())
        isAdvertising = controller.canAdvertise && controller.startAdvertising(::infoBytes, inbound, hint())
        controller.setScanListener(AdvertisementRefHandler(this))
        controller.beginScan()
        isDiscovering = controller.state.value == BleState.PoweredOn
        ticker = scope.launch {
            while (isActive) {
                delay(1_000L)
                runCatching { tick() }.onFailure { if (it is CancellationException) throw it }
            }
        }
    }

    /** Stops advertising and scanning, and the requests in flight. */
    suspend fun stop() {
        ticker?.cancel()
        observers.forEach { it.cancel() }
        requests.keys.toList().forEach { cancelRequest(it) }
        controller.shutdown()
        isAdvertising = false
        isDiscovering = false
        registry.clear()
        peerList.value = emptyList()
        AppState.isNearbyStarted.value = false
    }

    private suspend fun tick() {
        registry.pruneExpired()
        peerList.value = NearbyRegistry.listPeripherals(registry)
        if (infoVersion.update(infoBytes())) controller.updateAdvertising(hint())
        val target = registry.pickNextPeripheral(linked.toSet()) { true } ?: return
        val transport = Ref.ObjectRef<BleTransport?>()
        try {
            registry.onPeripheralResult(target, fetchNearbyInfo(transport, controller, target))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            registry.onPeripheralFailed(target)
        } finally {
            transport.element?.close()
        }
    }

    /** A scan sighting: record it, and read the peer's INFO when the registry asks for it. */
    fun onAdvertisement(result: ScanResult) {
        registry.recordSighting(result.peripheralId, result.rssi, result.advertisement)
        if (result.peripheralId !in linked && registry.tryConnect(result.peripheralId)) scope.launch { readPeerInfo(result.peripheralId) }
    }

    private suspend fun readPeerInfo(address: String) {
        val transport = runCatching { controller.connectWithTimeout(address, 5_000L) }.getOrNull()
        if (transport == null) {
            registry.onConnectFailed(address, true)
            return
        }
        try {
            registry.onConnectionResult(address, NearbyInfo.parseBytes(transport.readValue()))
            peerList.value = NearbyRegistry.listPeripherals(registry)
        } catch (e: BleException) {
            registry.onConnectFailed(address, false)
        } finally {
            transport.close()
            registry.onDisconnected(address)
        }
    }

    /** CONTROL writes from centrals: chunks are joined and each message handed to [peerStore]. */
    private val inbound = object : BleEventListener {
        override fun onValue(deviceAddress: String, value: ByteArray) {
            val payload = assemblers.getOrPut(deviceAddress) { ChunkReassembler() }.feed(value) ?: return
            val msg = WireMessage.decode(payload) ?: return
            val key = "$deviceAddress/${msg.rid}"
            val job = scope.launch(start = CoroutineStart.LAZY) { cleanup(msg, key, deviceAddress) }
            requests[key] = job
            job.start()
        }

        override fun onError(message: String) = logInfo(message)
    }

    /** Notifies [msg] to [central] in chunks that fit its link. */
    suspend fun sendReply(central: String, msg: WireMessage) {
        val size = ChunkCodec.payloadSize(controller.queryMaxWriteLength(central))
        for (chunk in ChunkCodec.splitIntoChunks(msg.encode(), sequence.next(), size)) {
            if (!controller.sendNotification(central, chunk)) throw BleException("notification to $central failed")
        }
    }

    /** What we advertise in INFO. */
    fun buildInfo(): NearbyInfo {
        val device = buildDeviceInfo(false)
        return NearbyInfo.create(
            ourFingerprint, device.deviceName, device.os.name, device.deviceFormFactor.name, getLinkTypes(),
            AppState.hostState.value.takeIf { it.isNotBlank() },
        )
    }

    private fun infoBytes(): ByteArray = JsonConfig.json.encodeToString(NearbyInfo.serializer(), buildInfo()).encodeToByteArray()

    private fun hint(): IdentityHint {
        val info = buildInfo()
        return IdentityHint(
            IdentityHint.decodeFpPrefix(info.fingerprint)!!,
            infoVersion.sequence,
            IdentityHint.OS_NAMES.indexOf(info.os).coerceAtLeast(0),
            info.capabilities.toSet(),
        )
    }

    /** The links this machine can make: host a hotspot, join one, peer-to-peer Wi-Fi. */
    fun getLinkTypes(): List<String> = buildList {
        if (hotspotManager?.isAvailable == true) add("hotspot")
        if (wifi.isSupported()) add("join")
        if (OperatingSystem.isMac() && MacP2PNative.ensureLoaded()) add("p2p")
    }

    fun hotspotFailed(): Boolean = hotspotManager?.state?.value is HotspotManager.HotspotState.Failed

    /** Our hotspot, started or the one already up; null when it does not come up. */
    suspend fun startHotspot(): HotspotManager.Hosted? =
        hotspotManager?.startHotspot(buildDeviceInfo(false).deviceName)?.getOrNull()

    private suspend fun hostForPeer(restart: Boolean, progress: suspend (String) -> Unit): HotspotResult = coroutineScope {
        val running = hotspotManager?.hostedAccessPoint
        // The asking peer gives up after 12 s without progress, so the start is re-reported.
        val keepAlive = keepHotspotAlive(this, progress)
        val hosted = try {
            replyLock.withLock {
                if (restart) hotspotManager?.recoverHotspot(buildDeviceInfo(false).deviceName, true) ?: startHotspot()
                else startHotspot()
            }
        } finally {
            keepAlive.cancel()
        }
        if (hosted == null) {
            HotspotResult.Failed("failed", (hotspotManager?.state?.value as? HotspotManager.HotspotState.Failed)?.reason)
        } else {
            // Only a hotspot started for this request goes down after it.
            releaseAfterReceive { if (running == null) hotspotManager?.stop() }
            runMainAction(hosted.ip, hosted.ssid)
            HotspotResult.Hosted(hosted.ssid, hosted.psk, "WPA", hosted.ip, ourFingerprint)
        }
    }

    /**
     * Runs [release] once the LAN receive that follows a link made for a peer has ended, or when none ended in five minutes;
     * then the LAN servers and the access code go back where they were before the link.
     */
    private fun releaseAfterReceive(release: suspend () -> Unit) {
        val previous = AppState.hostState.value
        // Undispatched, so it listens before the peer can send.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // A receive stopped here waits for the sender's retry, which is told it was stopped, before the link goes.
            if (withTimeoutOrNull(300_000L) { receiveEnded.first() } == true) withTimeoutOrNull(15_000L) { receiveEnded.first() }
            release()
            // A card given back to its own Wi-Fi gets its earlier address a moment later: the servers wait for it unbound,
            // as long as a join waits for its address.
            if (previous.isNotBlank() && !canBind(previous)) disconnect()
            val back = previous.isNotBlank() &&
                withTimeoutOrNull(WifiNearbyJoiner.ADDRESS_WAIT_MS) { while (!canBind(previous)) delay(500) } != null
            if (back) bind(previous, previous) else disconnect()
        }
    }

    fun emitResult(details: ConnectionDetails) {
        logInfo("${details.name}: no link - ${details.issue}")
        messageFlow.value = details
        scope.launch { clearPendingAfterDelay(details) }
    }

    /** Whether [host] serves the LAN transfer with the certificate [fingerprint]. */
    suspend fun connectWithTimeout(host: String, fingerprint: String, timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) { runCatching { verifyCertFingerprint(host, timeoutMs, fingerprint) }.getOrDefault(false) } ?: false

    /** Probes [tag], an address the tapped peer may be reachable at. */
    suspend fun probeAddress(tag: String) {
        val target = routeTarget ?: return
        if (connectWithTimeout(tag, target.fingerprint, 2_500L)) reachedIp.compareAndSet(null, tag)
    }

    /** Sends the staged files to [name], the peer's address, over the LAN transfer. */
    suspend fun sendToPeer(name: String, request: ToasterState, payload: String) {
        (connectionState.value as? StatusInfo)?.let { connectionState.value = it.copy(status = PeerStatus.Sending) }
        val info = TransferClient.fetchDeviceInfo(HttpClientProvider.client, name)
        if (info.otherMetaData["certFp"] != payload) throw ReasonException(Reason.Failed, "$name is not ${routeTarget?.name}")
        sendResumable(AppState.stagedFiles().toList(), name, info)
    }

    /** Tapping a nearby peer: reach it on the LAN, waking it or making a Wi-Fi link first. */
    fun route(peer: BlePeer, apiClient: ToasterState) {
        if (connectionState.value is StatusInfo) return
        connectionState.value = StatusInfo(peer.key, PeerStatus.Connecting)
        trustedFlag.value = true
        scope.launch {
            try {
                reach(peer, apiClient)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logInfo("connection to ${peer.info.name} failed: ${e.message}")
                apiClient.show(e.message ?: e.toString(), type = ToastType.Error)
            } finally {
                connectionState.value = ConnectionResult.Idle
                trustedFlag.value = false
            }
        }
    }

    private suspend fun reach(peer: BlePeer, toaster: ToasterState) {
        val info = peer.info
        val lan = AppState.StatusEvents.AnalyticsTracker.resolvedDevices().map {
            LanService(it.deviceInfo.otherMetaData["certFp"], it.device.hostAddress)
        }
        val ips = ConnectionDiagnostics.collectMatchingNames(info.fingerprint, lan, AppState.hostState.value)
        val choices = ConnectionDiagnostics.buildChoices(info, getLinkTypes(), null, true, ips)
        routeTarget = info
        reachedIp.set(null)
        coroutineScope {
            for (choice in choices.filterIsInstance<NearbyEvent.ProbeAdvertisedIp>()) launch { WithSemaphoreLambda(choice.ip)(this) }
        }
        reachedIp.get()?.let { return sendToPeer(it, toaster, info.fingerprint) }
        for (choice in choices) {
            when (choice) {
                is NearbyEvent.LanKnown -> return sendToPeer(choice.ip, toaster, info.fingerprint)
                is NearbyEvent.ProbeAdvertisedIp -> Unit
                NearbyEvent.WakeRequest -> {
                    // A peer that does not wake is still reached by the link choice that follows.
                    val awake = try { ConnectLambda(peer)() } catch (e: ReasonException) { null } as? WireMessage.Awake
                    if (awake != null && TimedLookupLambda(info)(awake.ip)) return sendToPeer(awake.ip, toaster, info.fingerprint)
                }
                else -> return StateHandlerLambda(peer, toaster, info.name, info)(choice)
            }
        }
    }

    /** Opens a BLE link to [peer] and runs [action] on it. */
    private suspend fun <T> withLink(peer: BlePeer, action: suspend (LinkContext, BleTransport) -> T): T {
        linked.add(peer.peripheralId)
        val transport = runCatching { controller.connectWithTimeout(peer.peripheralId, 10_000L) }.getOrNull()
            ?: throw ReasonException(Reason.Unreachable, "${peer.info.name} cannot be reached over Bluetooth")
                .also { linked.remove(peer.peripheralId) }
        try {
            @Suppress("UNCHECKED_CAST")
            return GuardedRunLambda(action)(transport) as T
        } finally {
            transport.close()
            linked.remove(peer.peripheralId)
        }
    }

    /** A reply other than the one hoped for, as the failure to show. */
    private fun failure(reply: WireMessage?, peer: BlePeer): Nothing {
        if (reply !is WireMessage.Error) throw ReasonException(Reason.Unreachable, "${peer.info.name} did not answer")
        val reason = when (reply.code) {
            "user_declined" -> Reason.Declined
            "busy" -> Reason.Busy
            "unsupported", "wa_unsupported" -> Reason.Unsupported
            else -> Reason.Failed
        }
        val text = when (reason) {
            Reason.Declined -> "${peer.info.name} declined"
            Reason.Busy -> "${peer.info.name} is busy with another transfer"
            else -> reply.msg ?: "${peer.info.name}: ${reply.code}"
        }
        throw ReasonException(reason, text)
    }

    /** Wakes [source]: it answers with the LAN address it serves on. */
    suspend fun wakePeer(source: BlePeer): WireMessage =
        withLink(source) { link, _ -> probe(link, source.key) } ?: failure(null, source)

    /** The peer hosts a hotspot, we join it and send. */
    suspend fun connectToPeer(peer: BlePeer, client: ToasterState) {
        val address = Ref.ObjectRef<String?>()
        val attempt = Ref.IntRef().apply { element = 1 }
        val reply = withLink(peer) { link, transport ->
            hotspotRequest(link, transport, address, attempt, peer.key, WireMessage.generateId(), false)
        }
        val hosted = reply as? WireMessage.Handshake ?: failure(reply, peer)
        connectionState.value = StatusInfo(peer.key, PeerStatus.JoiningHotspot)
        try {
            val joined = wifi.joinNetwork(hosted.ssid, hosted.psk, hosted.sec, hosted.ip)
            if (joined is NearbyWifi.JoinResult.Failed) throw ReasonException(Reason.Failed, joined.msg)
            handover(hosted.ip, peer, client)
        } finally {
            wifi.leave(hosted.ssid)
        }
    }

    /** We host a hotspot, the peer joins it and we send. */
    suspend fun connectPeer(peer: BlePeer, client: ToasterState) {
        val running = hotspotManager?.hostedAccessPoint
        val hosted = Ref.ObjectRef<HotspotManager.Hosted?>().apply { element = running }
        var joinedIp: String? = null
        try {
            val reply = withLink(peer, StartPeerSessionLambda(hosted, peer.key))
            val joined = reply as? WireMessage.Joined ?: failure(reply, peer)
            joinedIp = joined.ip
            handover(joined.ip, peer, client)
        } finally {
            // Only a hotspot started for this connection goes down with it, and the peer's address on it with it.
            hosted.element?.takeIf { running == null }?.let { ours ->
                hotspotManager?.stop()
                joinedIp?.let { forgetDevicesOnLink(scope, NetworkLink(ours.networkName, setOf(it))) }
            }
        }
    }

    /** Peer-to-peer Wi-Fi: the peer listens, we tunnel to it and send through loopback. */
    suspend fun connectPeer2(peer: BlePeer, client: ToasterState) {
        val reply = withLink(peer, ConnectingStateLambda(peer.key))
        val ready = reply as? WireMessage.P2pReady ?: failure(reply, peer)
        val connection = P2pConnection(ready.svc, peer.info.fingerprint)
        if (!connection.start()) throw ReasonException(Reason.Failed, "peer-to-peer Wi-Fi did not start")
        try {
            val up = withTimeoutOrNull(60_000L) { coroutineScope { ConnectionPollLambda(peer, connection)(this) } }
            if (up != true) throw ReasonException(Reason.Unreachable, "${peer.info.name} did not answer over peer-to-peer Wi-Fi")
            coroutineScope { ConnectLocalhostLambda(client, peer.info.fingerprint)(this) }
        } finally {
            connection.stop()
        }
    }

    /** Waits until the peer answers at [ip] on the new link, then sends. */
    private suspend fun handover(ip: String, peer: BlePeer, client: ToasterState) {
        withTimeoutOrNull(30_000L) { coroutineScope { RetryJoinCheckLambda(ip, peer)(this) } }
            ?: throw ReasonException(Reason.Unreachable, "${peer.info.name} did not answer at $ip")
        sendToPeer(ip, client, peer.info.fingerprint)
    }
}
