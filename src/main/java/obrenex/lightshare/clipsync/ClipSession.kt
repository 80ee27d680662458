/*
 * Runs one device's side of clip sync with a single paired partner. Pairing goes either way:
 * pairWith races dials, exchanges hellos and shows a matching code, while runSession challenges an
 * incoming link, lets PairDecider admit, prompt or refuse, and answers with a welcome. Both paths
 * end in runLink, which keeps a SyncSession in sessions until its link closes. connectLoop redials
 * whenever no session is alive, and kicks wake it early on mDNS sightings, dropped links and new
 * local clips. Local copies wait in outgoing until a session takes them, incoming clips pass
 * acceptContent's checks before the watcher writes them, and the pair record in records is the
 * state nearly every step reads.
 */
package obrenex.lightshare.clipsync

import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.security.ChannelAuth
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.TlsIdentity

/**
 * The clip sync host: pairing, the LAN listener, the link to the partner, the outgoing clip and
 * the clipboard watcher. [state] and [clipEvents] are what the UI sees.
 */
class ClipSession(
    val listener: ClipSyncListener,
    private val tls: TlsIdentity,
    private val state: MutableStateFlow<ClipSyncState>,
    private val clipEvents: MutableSharedFlow<ClipEvent>,
    private val records: RecordHolder = PairRecordStore,
    private val dir: File = File(System.getProperty("user.home"), ".lightshare/clipsync"),
    private val now: () -> Long = System::currentTimeMillis,
    private val watcherFactory: ((AccessState) -> Unit) -> ClipWatcher = ClipWatcher::create,
    bindAddress: InetAddress? = null,
    private val port: Int = 1976,
) : ClipSessionProvider {

    /** A won dial: the open link and the nonce the peer challenged us with. */
    class DialResult(val credentials: PeerCredentials, val nonce: ByteArray)

    /** Listeners told of session events: "clip", "renew", "paired", "unpaired". */
    class Events {
        /**
         * A copy-on-write list, so a listener may be added while fire iterates, and fire walks a
         * snapshot without a ConcurrentModificationException.
         */
        private val list = CopyOnWriteArrayList<(String) -> Unit>()
        fun listeners(): MutableList<(String) -> Unit> = list
        /**
         * Each listener runs inside runCatching, so one that throws does not keep the rest from
         * hearing the event.
         */
        fun fire(event: String) = list.forEach { runCatching { it(event) } }
    }

    /**
     * Under a SupervisorJob, one failing link or dial coroutine does not cancel its siblings;
     * stop() cancels the whole scope at once.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = Events()
    private val decider = PairDecider(now)
    /**
     * The partner's fingerprint is passed as a lambda, so each call reads records.record as it is
     * then, including after a re-pair or an unpair.
     */
    private val replay = ReplayGuard({ tls.fingerprint }, { records.record?.fingerprint })
    private val sessions = CopyOnWriteArrayList<SyncSession>()
    private val server = ClipSyncServer(this, bindAddress, port)
    /**
     * A sighting of the paired fingerprint wakes the dialling loop at once instead of waiting out
     * its retry delay.
     */
    private val mdns = MdnsService(tls.fingerprint) { fp, _ -> if (fp == records.record?.fingerprint) wakeConnector() }
    /**
     * Addresses to dial: the record's stored LAN list first, then those mDNS cached for the
     * fingerprint; the stored part is empty while unpaired.
     */
    private val lan = LanSyncTransport(this) { fp -> records.record?.lan.orEmpty() + mdns.getCachedAddresses(fp) }
    /**
     * The watcher reports clipboard access changes, which only update pasteAccess in the UI state.
     */
    private val watcher = watcherFactory { access -> state.update { it.copy(pasteAccess = access) } }
    /**
     * Conflated, so any number of wake calls between two loop turns collapse into one pending
     * kick, and trySend never suspends.
     */
    private val kicks = Channel<Unit>(Channel.CONFLATED)
    /**
     * Ids of acks that could not be sent because no live session was there; a concurrent set
     * because sessions run on IO threads.
     */
    private val pendingAcks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val promptIds = AtomicLong()
    /**
     * Guards start() to a single run and gates applyRunning; stop() never clears it, so start
     * after stop returns at once.
     */
    private val started = AtomicBoolean(false)
    @Volatile private var transport: ClipTransport? = null
    @Volatile private var connector: Job? = null
    @Volatile private var outgoing: ClipEntry? = null
    @Volatile private var latestLabel: String? = null
    /**
     * Time of the newest local copy, which acceptContent weighs against an incoming clip's time to
     * decide which one wins.
     */
    @Volatile private var lastLocalAt = 0L
    /**
     * Remembered from start() so stop() only stops mDNS when start turned it on.
     */
    @Volatile private var advertise = true

    fun clock(): () -> Long = now
    fun scope(): CoroutineScope = scope
    fun events(): Events = events
    fun transport(): ClipTransport? = transport
    fun attachTransport(transport: ClipTransport) { this.transport = transport }
    fun pairRecord(): PairRecord? = records.record
    fun indexDir(): File = dir
    override fun identity(): TlsIdentity = tls

    /** Starts the listener, mDNS (with [advertise]), the watcher and the dialling loop; once. */
    fun start(listen: Boolean = true, advertise: Boolean = true) {
        // compareAndSet lets exactly one caller through even if two threads call start together.
        if (!started.compareAndSet(false, true)) return
        this.advertise = advertise
        if (listen) server.start()
        if (advertise) mdns.setRunning(true)
        (watcher as? ClipboardPoller)?.setCallback { publishNotice(ClipSyncRecord.TooLarge) }
        // Runs after started is set, since applyRunning only attaches the watcher once started is
        // true.
        applyRunning()
        // The job is kept so stop() can cancel the loop before tearing down the sessions it would
        // redial.
        connector = scope.launch { connectLoop() }
    }

    fun stop() {
        connector?.cancel()
        // Sessions are stopped before the server and the scope, so links close while the scope
        // that runs them is still alive.
        sessions.forEach { it.stop() }
        server.stop()
        if (advertise) mdns.stop()
        // ClipWatcher.start halts the polling that setListener began.
        watcher.start()
        // Cancelling last ends any coroutine still running in the scope, such as bye messages or
        // link loops.
        scope.cancel()
    }

    // ---- pairing, as the side that asks ----

    fun pairWith(target: PairTarget) {
        // The code is null until a dial succeeds and both public keys are known.
        state.update { it.copy(pairing = ProbeState.Asking(target.fp, target.name, null)) }
        scope.launch {
            // pair returns null on success, which ends the coroutine; a returned key or any thrown
            // exception, which becomes Unreachable, is shown as a failed pairing.
            val failure = runCatching { pair(target) }.getOrElse {
                LogStore.append('D', "DEBUG", "ClipSync: pairing failed: ${it.message}")
                ClipSyncKey.Unreachable
            } ?: return@launch
            val failed = ProbeState.Failed(target.fp, target.name, failure)
            state.update { it.copy(pairing = failed) }
            clipEvents.tryEmit(ClipEvent.PairFailedEvent(failed))
        }
    }

    private suspend fun pair(target: PairTarget): ClipSyncKey? {
        // Every address of the target becomes one connect attempt; no addresses, or no attempt
        // that wins, gives Unreachable.
        val dial = dial(target.addresses.map { ClipSyncNet.createConnectAttempt(it, target.fp, port) })
            ?: return ClipSyncKey.Unreachable
        val link = dial.credentials.signer
        val peerSpki = dial.credentials.certificate!!.publicKey.encoded
        // The asking side passes itself first; runSession passes the peer first, so both sides
        // feed identical arguments and show the same code.
        val code = sasCode(tls.fingerprint, target.fp, dial.nonce, ownSpki(), peerSpki)
        state.update { it.copy(pairing = ProbeState.Asking(target.fp, target.name, code)) }
        // PAIR_WAIT_MS outlasts the other side's 60-second prompt by 15 seconds, so a late yes
        // still arrives in time.
        val welcome = when (val reply = hello(dial, target.fp, "pair", PAIR_WAIT_MS)) {
            is SyncMessage.WelcomeMessage -> reply.takeIf { it.fingerprint == target.fp }
            is SyncMessage.RefuseMessage -> { link.close(); return ClipSyncKey.fromCode(reply.code) }
            else -> { link.close(); return ClipSyncKey.NoAnswer }
        } ?: run { link.close(); return ClipSyncKey.Verify }
        val record = newRecord(target.fp, peerSpki, welcome.info, target.addresses)
        // The record is saved before onPaired so listeners that read pairRecord() already see the
        // new partner.
        savePartner(record)
        state.update { it.copy(pairing = null) }
        listener.onPaired(record, record.deviceName)
        // The link runs in its own coroutine so pair can return null and the pairing flow finishes
        // while sync continues.
        scope.launch { runLink(link, ClipSyncItem.LAN, target.fp) }
        return null
    }

    /** Sends our hello over a won dial and reads the peer's answer, or null. */
    private suspend fun hello(dial: DialResult, peerFp: String, want: String, waitMs: Long): SyncMessage? {
        val link = dial.credentials.signer
        // Answers the nonce the peer challenged with during the dial, bound to the fingerprint we
        // expect it to have.
        val auth = ChannelAuth.createAuthResponse(tls, dial.nonce, peerFp)
        link.send(MessageCodec.encode(SyncMessage.HelloMessage(
            LscInfo.PROTOCOL_VERSION.toLong(), want, tls.fingerprint, base64(ownSpki()), listener.getSettings(), auth)))
        // A silent peer yields null, which the callers read as no answer or unreachable.
        val line = receiveWithTimeout(link, waitMs) ?: return null
        // A line that does not decode is also null rather than an exception.
        return runCatching { MessageCodec.decode(line) }.getOrNull()
    }

    /** Races the dials; the first that brings an auth nonce wins. */
    private suspend fun dial(attempts: List<suspend () -> PeerCredentials?>): DialResult? {
        // With no attempts there is nothing to race, so nothing is launched.
        if (attempts.isEmpty()) return null
        val result = CompletableDeferred<DialResult?>()
        val completed = AtomicBoolean(false)
        val remaining = AtomicInteger(attempts.size)
        // Every attempt runs in its own coroutine and shares the same flag, counter and deferred;
        // AwaitResultLambda then waits on that deferred.
        attempts.forEach { scope.launch { DialLambda(it, completed, result, remaining)() } }
        return AwaitResultLambda(result)()
    }

    // ---- links, as the side that listens ----

    override suspend fun runSession(session: FramedLink, item: ClipSyncItem, roster: PairRecord?, onReady: () -> Unit) {
        // A known roster means the link was admitted before this call, so the auth exchange is
        // skipped.
        if (roster != null) {
            onReady()
            return runLink(session, item, roster.fingerprint)
        }
        // A fresh nonce per connection; the hello's auth must answer exactly this one, so a
        // recorded hello from another connection does not verify.
        val nonce = ChannelAuth.generateNonce()
        session.send(MessageCodec.encode(SyncMessage.AuthMessage(Base64.getEncoder().encodeToString(nonce))))
        // A peer that sends no hello within 10 seconds just ends this call.
        val line = receiveWithTimeout(session, HELLO_WAIT_MS) ?: return
        val hello = MessageCodec.decode(line) as? SyncMessage.HelloMessage ?: return refuse(session, "BAD_REQUEST")
        val cert = ChannelAuth.verifyAuthResponse(hello.auth, nonce, tls.fingerprint)
        // The hello is refused unless its auth verifies, the proving certificate has the claimed
        // fingerprint, and the sent key matches that fingerprint's digest.
        if (hello.malformed || cert == null || TlsIdentity.fingerprint(cert) != hello.fingerprint ||
            !PairRecord.matchesDigest(hello.fingerprint, hello.spkiB64)
        ) return refuse(session, "BAD_REQUEST")
        val fp = hello.fingerprint
        // True when this device is at the same moment asking the same peer to pair, which
        // PairDecider takes into account.
        val asking = (state.value.pairing as? ProbeState.Asking)?.fp == fp
        val decision = decider.decide(hello.want, fp, records.record, listener.isEnabled(), asking, fresh = false)
        val peerSpki = Base64.getDecoder().decode(hello.spkiB64)
        // The address the link came from is stored as the new partner's only LAN address; empty
        // when the link has none.
        val addresses = listOfNotNull(session.address?.let { ClipSyncNet.formatAddress(it) })
        when (decision) {
            is PairDecider.Decision.Refuse -> return refuse(session, decision.code)
            is PairDecider.Decision.Prompt -> {
                // Peer first here, as the asking side, mirroring pair() so the codes agree.
                val code = sasCode(fp, tls.fingerprint, nonce, peerSpki, ownSpki())
                val prompt = PairPrompt(promptIds.incrementAndGet(), fp, hello.info, code, decision.replaces, false)
                // null means the user did not answer within PROMPT_MS.
                val answer = withTimeoutOrNull(PROMPT_MS) { listener.handlePrompt(prompt) }
                // Only an explicit no counts as declined; a timeout is passed on as not declined.
                decider.finish(fp, declined = answer == false)
                // No answer in time closes the link, and the asking side reads that as no answer.
                if (answer == null) return session.close()
                if (!answer) return refuse(session, "DECLINED")
                // The new partner is stored before the welcome goes out, so runLink and later
                // checks already find its record.
                savePartner(newRecord(fp, peerSpki, hello.info, addresses))
            }
            is PairDecider.Decision.Welcome ->
                if (decision.storeRecord) savePartner(newRecord(fp, peerSpki, hello.info, addresses))
        }
        session.send(MessageCodec.encode(SyncMessage.WelcomeMessage(
            LscInfo.PROTOCOL_VERSION.toLong(), tls.fingerprint, listener.getSettings())))
        // Pairing state is cleared and onPaired called only after an accepted prompt or a decision
        // equal to Welcome(true); any other welcome resumes syncing with a known partner.
        if (decision is PairDecider.Decision.Prompt || decision == PairDecider.Decision.Welcome(true)) {
            state.update { it.copy(pairing = null) }
            records.record?.let { listener.onPaired(it, it.deviceName) }
        }
        // onReady fires after the welcome is sent and before the long-running link starts.
        onReady()
        runLink(session, item, fp)
    }

    private suspend fun refuse(link: PeerLink, code: String) {
        // A failed send still reaches close(), so the link is never left open.
        runCatching { link.send(MessageCodec.encode(SyncMessage.RefuseMessage(code))) }
        link.close()
    }

    /** Runs a sync session on an admitted link until it ends. */
    internal suspend fun runLink(link: PeerLink, item: ClipSyncItem, peerFp: String) {
        // With no timeout from the transport for this item, 0 is passed.
        val s = SyncSession(this, link, item, peerFp, lan.timeoutFor(item) ?: 0L)
        // Registered before it runs, so refreshStatus and hasLink count it while the link is up.
        sessions += s
        // A new link clears the partner's paused mark and stamps the session time; no change while
        // unpaired.
        saveRecord { it.copy(partnerPaused = false, lastSessionAt = now()) }
        state.update { it.copy(transport = item) }
        refreshStatus()
        try {
            // Returns only when the link has ended, normally or by an exception.
            s.runSession(null, NetworkAddresses.localIpv4())
        } finally {
            sessions -= s
            // Transport is cleared only when the last session ends, since two links may overlap
            // briefly.
            if (sessions.isEmpty()) state.update { it.copy(transport = null) }
            refreshStatus()
            // Wakes the dialling loop so a dropped link is retried without waiting out the retry
            // delay.
            wakeConnector()
        }
    }

    // ---- reaching the partner ----

    /**
     * Dials the partner whenever no link is up. Only the side with the smaller fingerprint dials,
     * so the two sides never race each other into two links.
     */
    private suspend fun connectLoop() {
        // Ends only when the connector job or the scope is cancelled.
        while (true) {
            val rec = records.record
            // Dials only when paired, not paused, enabled and without a live session. Fingerprints
            // compare as strings: with own "3F.." and partner "A0.." this side dials, as '3' sorts
            // before 'A'.
            if (rec != null && !rec.paused && listener.isEnabled() && sessions.none { it.isAlive() } &&
                tls.fingerprint < rec.fingerprint
            ) {
                if (advertise) MdnsService.updateSession(mdns, rec.fingerprint)
                state.update { it.copy(status = SyncStatus.Connecting) }
                // A sync that throws is treated the same as one that found the partner
                // unreachable.
                val result = runCatching { lan.sync() }.getOrDefault(SyncResult.Unreachable)
                // Any result other than Unreachable clears the notice.
                state.update { it.copy(notice = if (result == SyncResult.Unreachable) Notice.Unreachable else null) }
                refreshStatus()
            }
            // Waits for the retry delay or a kick, whichever comes first, then rechecks the
            // conditions.
            withTimeoutOrNull(lan.retryDelay(false)) { kicks.receive() }
        }
    }

    suspend fun connectTo(item: ClipSyncItem, attempts: List<suspend () -> PeerCredentials?>): SyncResult {
        // Without a record nothing is dialled.
        val pair = pairRecord() ?: return SyncResult.NotPaired
        val dial = dial(attempts) ?: return SyncResult.Unreachable
        // want is "sync" here rather than "pair", so the peer admits the link only for an existing
        // pairing.
        when (val reply = hello(dial, pair.fingerprint, "sync", HELLO_WAIT_MS)) {
            is SyncMessage.WelcomeMessage -> if (reply.fingerprint != pair.fingerprint) {
                dial.credentials.signer.close()
                return SyncResult.Refused(ClipSyncKey.Verify)
            }
            is SyncMessage.RefuseMessage -> {
                dial.credentials.signer.close()
                // NOT_PAIRED makes this side forget the partner too, PAUSED marks it paused; any
                // other code only closes the link.
                when (reply.code) {
                    "NOT_PAIRED" -> onUnpaired()
                    "PAUSED" -> onPaused()
                }
                return SyncResult.Refused(ClipSyncKey.fromCode(reply.code))
            }
            else -> {
                dial.credentials.signer.close()
                return SyncResult.Unreachable
            }
        }
        // Blocks until the link ends, so Ended means a session ran and finished.
        runLink(dial.credentials.signer, item, pair.fingerprint)
        return SyncResult.Ended
    }

    /**
     * trySend on the conflated channel never blocks, so this is callable from any thread.
     */
    fun wakeConnector() { kicks.trySend(Unit) }

    /** Whether a link to the partner is up, over [item] or over any channel. */
    fun hasLink(item: ClipSyncItem? = null): Boolean = sessions.any { it.isAlive() && (item == null || it.item == item) }

    fun setInternetNotice(notice: Notice?) = state.update { it.copy(internetNotice = notice) }

    // ---- the user's controls ----

    fun setPaused(paused: Boolean) {
        // Saved first, so applyRunning and refreshStatus read the new paused flag.
        saveRecord { it.copy(paused = paused) }
        // Each bye runs in its own coroutine, so one slow peer does not hold the others.
        if (paused) sessions.forEach { s -> scope.launch { s.sayBye("paused") } }
        applyRunning()
        refreshStatus()
        // On resume the loop wakes and may dial at once.
        wakeConnector()
    }

    /** Tells the partner, then forgets it. */
    fun unpair() {
        scope.launch {
            // A snapshot of the sessions, each told in turn, and only then is the pairing cleared.
            sessions.toList().forEach { it.sayBye("unpaired") }
            clearPairing()
        }
    }

    fun clearPairing() {
        // Cleared first, so every step after sees the device as unpaired.
        records.record = null
        replay.clear()
        sessions.forEach { it.stop() }
        state.update { it.copy(partner = null, transport = null, notice = null, lastClip = null) }
        // With no record applyRunning stops the watcher.
        applyRunning()
        refreshStatus()
        events.fire("unpaired")
    }

    /** Sends what is on the clipboard now, as if it had just been copied. */
    fun syncCurrent() {
        // A failed or empty read sends nothing.
        scope.launch { runCatching { ClipboardHelper.readClipboard(null) }.getOrNull()?.let { onLocalClip(it) } }
    }

    // ---- outgoing clips ----

    private fun onLocalClip(content: ClipContent) {
        val rec = records.record ?: return
        // A clip matching lastAppliedKey is the one acceptContent just wrote, so this keeps an
        // incoming clip from being echoed back to the partner.
        if (rec.paused || rec.partnerPaused || !listener.isEnabled() || content.contentKey == rec.lastAppliedKey) return
        val at = now()
        val entry = ClipEntry(UUID.randomUUID().toString(), at, content, sizeOf(content))
        // The three fields change together under the lock nextEntry also takes, so a session never
        // takes an entry whose label is not latestLabel.
        synchronized(this) {
            lastLocalAt = at
            latestLabel = entry.label
            // A newer copy replaces one not yet taken; the older one is never sent.
            outgoing = entry
        }
        state.update { it.copy(lastClip = lastClipOf(content, incoming = false, at)) }
        events.fire("clip")
        // Sessions are woken to take the entry, and the loop to dial if none is up.
        sessions.forEach { it.wake() }
        wakeConnector()
    }

    /** The clip waiting to go, handed to the first session that asks. */
    fun nextEntry(session: SyncSession): ClipEntry? = synchronized(this) { outgoing.also { outgoing = null } }

    /** Whether [label] is still the newest clip; an older clip stops sending its chunks. */
    fun allows(label: String): Boolean = label == latestLabel

    fun discard(entry: ClipEntry) {
        LogStore.append('D', "DEBUG", "ClipSync: clip ${entry.label} dropped")
        // A dropped clip is logged and shown to the user as a failed send.
        publishNotice(ClipSyncRecord.SendFailed)
    }

    fun onAck(ack: SyncMessage.AckMessage) {
        when (ack.error) {
            // A null error is a plain success and shows nothing.
            null -> Unit
            "TOO_BIG" -> publishNotice(ClipSyncRecord.TooLarge)
            else -> publishNotice(ClipSyncRecord.SendFailed)
        }
    }

    fun publishNotice(notice: ClipSyncRecord) {
        clipEvents.tryEmit(ClipEvent.NoticeEvent(notice))
    }

    // ---- incoming clips ----

    fun ackFor(header: SyncMessage.ClipMessage, content: ClipContent): SyncMessage =
        acceptContent(header, content, fromPeer = true)

    /** Puts an incoming clip on the clipboard unless it was seen before or a newer local clip wins. */
    fun acceptContent(header: SyncMessage.ClipMessage, content: ClipContent, fromPeer: Boolean): SyncMessage.AckMessage {
        // A clip already seen is acknowledged again without being applied a second time.
        if (replay.isSeen(header.id)) return SyncMessage.AckMessage(header.id)
        // Marked before the checks below, so a refused or outdated clip sent again is not
        // reconsidered.
        replay.markSeen(header.id)
        // REFUSED when sync is off, the pairing is paused or missing, or the listener rejects the
        // content.
        if (!isEnabled() || !listener.acceptContent(content)) return SyncMessage.AckMessage(header.id, "REFUSED")
        // When a local copy is newer, the incoming clip is acknowledged as received but left off
        // the clipboard.
        if (!replay.shouldYieldTo(lastLocalAt, ClipEntry(header.id, header.at, content, sizeOf(content)))) {
            return SyncMessage.AckMessage(header.id)
        }
        // WRITE_FAILED when the watcher could not put the content on the clipboard.
        if (!watcher.handleContent(content)) return SyncMessage.AckMessage(header.id, "WRITE_FAILED")
        // Stored so the watcher's sighting of this write is not sent back, as checked in
        // onLocalClip.
        saveRecord { it.copy(lastAppliedKey = content.contentKey) }
        state.update { it.copy(lastClip = lastClipOf(content, incoming = fromPeer, header.at)) }
        return SyncMessage.AckMessage(header.id)
    }

    suspend fun sendAck(ack: SyncMessage.AckMessage, session: SyncSession?) {
        // Without a live session the ack's id is parked in pendingAcks; a failed send on a live
        // session is dropped.
        if (session != null && session.isAlive()) runCatching { session.send(ack) } else pendingAcks += ack.id
    }

    /** Whether an ack for [id] was waiting for its clip's announcement. */
    fun takePendingAck(id: String): Boolean = pendingAcks.remove(id)

    fun onAddrs(message: SyncMessage.AddrsMessage) {
        // At most four addresses are kept; an empty list keeps the stored ones.
        if (message.lanAddrs.isNotEmpty()) saveRecord { it.copy(lan = message.lanAddrs.take(4)) }
    }

    fun onUnpaired() {
        // Only a device that is still paired clears and reports the end, so a repeated unpair
        // message stays silent.
        val name = records.record?.deviceName ?: return
        clearPairing()
        clipEvents.tryEmit(ClipEvent.EndedEvent(name))
    }

    fun onPaused() {
        // Only the partner's pause is recorded; this side's own paused flag stays as it was.
        saveRecord { it.copy(partnerPaused = true) }
        refreshStatus()
    }

    fun renew() = events.fire("renew")

    fun isAllowedDevice(deviceId: String): Boolean =
        records.record?.let { it.fingerprint == deviceId && !it.paused } == true

    /**
     * False while unpaired, since a null paused flag never equals false.
     */
    fun isEnabled(): Boolean = listener.isEnabled() && records.record?.paused == false

    // ---- state ----

    private fun applyRunning() {
        val rec = records.record
        // The watcher feeds onLocalClip only after start and while paired, not paused and enabled;
        // otherwise start() halts its polling.
        if (started.get() && rec != null && !rec.paused && listener.isEnabled()) {
            watcher.setListener(::onLocalClip)
        } else {
            watcher.start()
        }
    }

    private fun refreshStatus() {
        val rec = records.record
        // Checked in order: unpaired, then paused on either side, then a live link. A live link
        // with the partner paused shows Paused.
        val status = when {
            rec == null -> SyncStatus.Unpaired
            rec.paused || rec.partnerPaused -> SyncStatus.Paused
            sessions.any { it.isAlive() } -> SyncStatus.Synced
            else -> SyncStatus.Waiting
        }
        state.update { it.copy(partner = rec, status = status, listening = server.isListening) }
    }

    private fun savePartner(record: PairRecord) {
        val old = records.record
        records.record = record
        // A partner with a new fingerprint replaces the old one, so links to the old partner are
        // told it was unpaired.
        if (old != null && old.fingerprint != record.fingerprint) {
            sessions.filter { it.peerId == old.fingerprint }.forEach { s -> scope.launch { s.sayBye("unpaired") } }
        }
        // Seen clip ids belong to the old pairing and are dropped.
        replay.clear()
        applyRunning()
        refreshStatus()
        events.fire("paired")
    }

    private fun saveRecord(change: (PairRecord) -> PairRecord) {
        // Locked on records so two changes do not overwrite each other; does nothing while
        // unpaired.
        synchronized(records) { records.record?.let { records.record = change(it) } }
        state.update { it.copy(partner = records.record) }
    }

    /**
     * pairedAt is stamped now, and lan holds the addresses the pairing came from.
     */
    private fun newRecord(fp: String, spki: ByteArray, info: LscInfo, lan: List<String>) = PairRecord(
        fingerprint = fp, spkiBase64 = base64(spki), deviceName = info.name, platform = info.platform,
        formFactor = info.formFactor, appVersion = info.appVersion, caps = info.caps, pairedAt = now(), lan = lan,
    )

    private fun ownSpki(): ByteArray = tls.certificate.publicKey.encoded

    companion object {
        private const val HELLO_WAIT_MS = 10_000L
        private const val PROMPT_MS = 60_000L
        /**
         * 75 seconds: the answering prompt's 60 plus 15 spare.
         */
        private const val PAIR_WAIT_MS = PROMPT_MS + 15_000L

        /** Sends [text] as a clip to each of [peers]; one failing peer does not stop the rest. */
        suspend fun sendToPeers(peers: List<SyncSession>, text: String) {
            // Each peer gets its own timestamp at its turn; a peer that throws is skipped.
            for (peer in peers) runCatching { peer.sendClip(text, System.currentTimeMillis()) }
        }

        /**
         * The 6-digit code both sides show. Ids and keys go in asking-side-first order on both
         * sides, so the two codes match.
         */
        fun sasCode(askingFp: String, answeringFp: String, nonce: ByteArray, askingSpki: ByteArray, answeringSpki: ByteArray): String {
            // The transcript is SHA-256 over nonce, then the asking key, then the answering key,
            // so swapping the keys gives a different code.
            val transcript = MessageDigest.getInstance("SHA-256").run {
                update(nonce); update(askingSpki); update(answeringSpki); digest()
            }
            return SasCrypto.computeSasCode(askingFp, answeringFp, transcript)
        }

        private fun base64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

        /**
         * Text is measured in UTF-8 bytes, so "é" counts as 2.
         */
        private fun sizeOf(content: ClipContent): Long = when (content) {
            is ClipContent.TextContent -> content.text.toByteArray(Charsets.UTF_8).size.toLong()
            is ClipContent.ImageContent -> content.bytes.size.toLong()
        }

        /**
         * Text previews keep the first 80 characters; images get an empty preview.
         */
        private fun lastClipOf(content: ClipContent, incoming: Boolean, at: Long) = when (content) {
            is ClipContent.TextContent -> LastClip(incoming, "text", content.text.take(80), at)
            is ClipContent.ImageContent -> LastClip(incoming, "image", "", at)
        }
    }
}
