package obrenex.lightshare.clipsync

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.internet.Candidate
import obrenex.lightshare.internet.SyncSignalBody
import obrenex.lightshare.internet.WrappedKey
import obrenex.lightshare.utils.LogStore

/**
 * The hub engine of clip sync. While no link to the partner is up and the partner is a device of the signed-in
 * account, the side with the smaller fingerprint reaches it through the hub's relayed sync signals: connect (with the
 * session key wrapped for the partner's account key), connect_ok, cand. The clip session then runs relayed through
 * the hub, clip bodies too large for a signal going through the upload path. Internet clip sync needs a paid plan:
 * without one nothing is sent and [Notice.InternetUnavailable] is shown.
 */
internal class ClipSyncManager(private val session: ClipSession, val channel: SyncChannel) {

    /** How a wait for the partner's answer ended. */
    enum class WaitOutcome { ANSWER, CANCELLED, CROSSED, ONLINE, WAITED }

    private val peers = ConcurrentHashMap<String, PeerSession>()
    /** Our own connects waiting for an answer, by partner; completed when the partner's connect crosses ours. */
    private val dialling = ConcurrentHashMap<String, CompletableDeferred<Unit>>()
    private val disabled: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val kicks = Channel<Unit>(Channel.CONFLATED)
    @Volatile private var cancelled = CompletableDeferred<Unit>()

    init {
        session.scope().launch { dialLoop() }
    }

    fun clock(): Long = session.clock()()
    fun localId(): String = channel.localName().orEmpty()
    fun localDevice(): LscInfo = session.listener.getSettings()

    /** Session events: a new clip or pairing tries the hub at once, unpairing ends the hub sessions. */
    fun listener(): (String) -> Unit = { event -> if (event == "unpaired") stop() else kicks.trySend(Unit) }

    suspend fun onPaired(record: PairRecord, name: String) {
        kicks.trySend(Unit)
    }

    fun isRelaying(peerId: String): Boolean = peers[peerId]?.isConnected == true

    /** Ends every hub session and every wait for an answer. */
    fun stop() {
        cancelled.complete(Unit)
        cancelled = CompletableDeferred()
        peers.values.forEach { it.close() }
        peers.clear()
    }

    fun setEnabled(peerId: String, enabled: Boolean) {
        if (enabled) disabled.remove(peerId) else disabled.add(peerId).also { peers.remove(peerId)?.close() }
    }

    fun flushEngine() { kicks.trySend(Unit) }

    /** The hub went away, and its sessions with it. */
    fun onHubLost() = stop()

    private suspend fun dialLoop() {
        while (true) {
            withTimeoutOrNull(DIAL_MS) { kicks.receive() }
            val rec = session.pairRecord() ?: continue
            // A LAN link takes over from the relay.
            if (session.hasLink(ClipSyncItem.LAN)) peers.values.filter { it.isConnected }.forEach(::replace)
            if (session.hasLink()) session.setInternetNotice(null)
            if (rec.paused || rec.fingerprint in disabled || session.hasLink() || !channel.isActive() ||
                channel.spkiOf(rec.fingerprint) == null
            ) continue
            if (!channel.isPaired()) {
                session.setInternetNotice(Notice.InternetUnavailable)
                continue
            }
            if (localId() >= rec.fingerprint || peers.containsKey(rec.fingerprint) || channel.devicePresent(rec.fingerprint) == false) continue
            val online = session.scope().async { while (channel.devicePresent(rec.fingerprint) != true) delay(2_000) }
            val outcome = runCatching { runHandshake(rec.fingerprint, cancelled, online) }
            online.cancel()
            LogStore.append('D', "DEBUG", "ClipSync: hub connect: ${outcome.getOrElse { it.message }}")
        }
    }

    /** Ends a relayed session that a LAN link replaced, telling the partner. */
    private fun replace(peer: PeerSession) {
        peer.close()
        session.scope().launch {
            runCatching { SendByeLambda(this@ClipSyncManager, peer)() }
            peers.remove(peer.peerId, peer)
        }
    }

    /**
     * Connects to [peerId] through the hub and starts the relayed session. [cancel] ends the wait for the answer;
     * [online] sends the connect again once a partner that was offline shows up. Null when the partner's own connect
     * crossed ours and goes on instead.
     */
    suspend fun runHandshake(peerId: String, cancel: Deferred<Unit>, online: Deferred<Unit>): PairOutcome? {
        if (!channel.ensureReady()) {
            session.setInternetNotice(Notice.InternetUnavailable)
            return PairOutcome.Failed(ClipSyncKey.Unreachable)
        }
        session.setInternetNotice(null)
        val spki = channel.spkiOf(peerId) ?: return PairOutcome.Failed(ClipSyncKey.Verify)
        val peer = newPeer(peerId, CryptoUtil.newId(), CryptoUtil.newKey(), initiator = true)
        peer.seedCandidates(runCatching { channel.gatherCandidates(true) }.getOrDefault(emptyList()))
        peer.setLocalId(localId())
        peers.put(peerId, peer)?.close()
        val crossed = CompletableDeferred<Unit>().also { dialling[peerId] = it }
        try {
            val connect = SyncSignalCodec.encodeSession(localDevice(), peer.localCandidates(), peer.isCloud)
            var outcome: WaitOutcome
            var delivered: Boolean
            do {
                peer.expectReply()
                val delivery = send(peer, "connect", connect, channel.wrapForDevice(peer.key, spki))
                if (delivery !is DeliveryState.Delivered || delivery.delivery == "declined") return failed(peer, ClipSyncKey.Unreachable)
                delivered = delivery.isOnline
                val waitOnline = !delivered && !online.isCompleted
                val waited = session.scope().async { delay(ANSWER_MS) }
                outcome = select {
                    peer.replyDeferred().onAwait { AnswerOutcomeLambda()(it) }
                    cancel.onAwait { CancelledOutcomeLambda()(it) }
                    crossed.onAwait { CrossedOutcomeLambda()(it) }
                    if (waitOnline) online.onAwait { OnlineOutcomeLambda()(it) }
                    waited.onAwait { WaitedOutcomeLambda()(it) }
                }
                waited.cancel()
            } while (outcome == WaitOutcome.ONLINE)
            val reply = when (outcome) {
                WaitOutcome.CANCELLED, WaitOutcome.CROSSED -> {
                    failed(peer, ClipSyncKey.Unreachable)
                    return if (outcome == WaitOutcome.CANCELLED) PairOutcome.Cancelled else null
                }
                WaitOutcome.WAITED -> return failed(peer, if (delivered) ClipSyncKey.NoAnswer else ClipSyncKey.Offline)
                else -> peer.replyDeferred().await()
            }
            if (reply.kind != "connect_ok") {
                when (reply.code) {
                    "NOT_PAIRED" -> session.onUnpaired()
                    "PAUSED" -> session.onPaused()
                }
                return failed(peer, ClipSyncKey.fromCode(reply.code.orEmpty()))
            }
            peer.setRemoteBody(reply)
            FetchCandidatesLambda(this, peer, peer.localCandidates())()
        } catch (e: Exception) {
            failed(peer, ClipSyncKey.Unreachable)
            throw e
        } finally {
            dialling.remove(peerId, crossed)
        }
        finishConnect(peer)
        return PairOutcome.Paired
    }

    private fun failed(peer: PeerSession, reason: ClipSyncKey): PairOutcome {
        peers.remove(peer.peerId, peer)
        peer.close()
        return PairOutcome.Failed(reason)
    }

    /** A relayed sync signal from device [from], already checked. */
    fun handleSignal(from: String, body: SyncSignalBody) {
        val peer = peers[from]?.takeIf { it.sid == body.sid }
        if (peer == null) {
            if (body.kind == "connect") onConnect(from, body)
            return
        }
        peer.setLastSeen(clock())
        val text = body.blob?.let { peer.unseal(it) ?: return }
        when (body.kind) {
            "msg" -> text?.let(peer::deliver)
            "bye" -> {
                // A bye nobody waits for is answered with one.
                if (!peer.answer(Reply(body.kind, text, body.code))) signal(SyncSignalBody(from, peer.sid, "bye"))
                peers.remove(from, peer)
                peer.close()
            }
            else -> peer.answer(Reply(body.kind, text, body.code))
        }
    }

    private fun onConnect(from: String, body: SyncSignalBody) {
        val rec = session.pairRecord()
        val refusal = when {
            rec == null || rec.fingerprint != from || from in disabled -> "NOT_PAIRED"
            rec.paused -> "PAUSED"
            !channel.isPaired() -> "NOT_SUBSCRIBED".also { session.setInternetNotice(Notice.InternetUnavailable) }
            else -> null
        }
        if (refusal != null) return signal(SyncSignalBody(from, body.sid, "connect_no", code = refusal))
        // Connects that cross: the one from the smaller fingerprint goes on.
        val ours = dialling[from]
        if (ours != null && localId() < from) return
        val key = body.wrap?.let(channel::unwrapForDevice) ?: return
        val peer = newPeer(from, body.sid, key, initiator = false)
        val text = body.blob?.let(peer::unseal) ?: return
        peer.setRemoteBody(Reply(body.kind, text, null))
        peer.setLastSeen(clock())
        ours?.complete(Unit)
        peers.put(from, peer)?.close()
        session.scope().launch {
            runCatching { ConnectLambda(peer, this@ClipSyncManager)() }.onFailure { failed(peer, ClipSyncKey.Unreachable) }
        }
    }

    private fun newPeer(peerId: String, sid: String, key: ByteArray, initiator: Boolean) =
        PeerSession(peerId, sid, key, initiator) { peer, line ->
            val delivery = send(peer, "msg", line)
            if (!delivery.isOnline) throw ClipSyncException("hub: $delivery")
        }

    private suspend fun send(peer: PeerSession, kind: String, text: String?, wrap: WrappedKey? = null): DeliveryState =
        sendSyncSignal(SyncSignalBody(peer.peerId, peer.sid, kind, wrap, text?.let(peer::seal)))

    private fun signal(body: SyncSignalBody) {
        session.scope().launch { runCatching { SendSyncSignalLambda(this@ClipSyncManager, body)() } }
    }

    suspend fun sendSyncSignal(body: SyncSignalBody): DeliveryState = channel.sendSignal(body)

    /** Sends [text] as [kind] and waits for the partner's answer. */
    suspend fun sendAndAwait(peer: PeerSession, kind: String, text: String): Reply {
        peer.expectReply()
        val delivery = send(peer, kind, text)
        if (!delivery.isOnline) throw ClipSyncException("$kind: $delivery")
        return withTimeoutOrNull(ANSWER_MS) { AwaitReplyLambda(peer)() } ?: throw ClipSyncException("no answer to $kind")
    }

    suspend fun sendCandidates(peer: PeerSession, candidates: List<Candidate>) {
        send(peer, "cand", SyncSignalCodec.encodeCandidates(candidates))
    }

    /** Both sides told their side: the clip session runs relayed through the hub until either side ends it. */
    fun finishConnect(peer: PeerSession) {
        peer.openLink()
        session.scope().launch {
            try {
                session.runLink(peer, ClipSyncItem.CLOUD, peer.peerId)
            } finally {
                peers.remove(peer.peerId, peer)
                peer.close()
            }
        }
    }

    private companion object {
        const val DIAL_MS = 15_000L
        const val ANSWER_MS = 15_000L
    }
}
