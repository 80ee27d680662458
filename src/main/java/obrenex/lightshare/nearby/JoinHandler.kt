package obrenex.lightshare.nearby

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Server-side dispatch for one inbound nearby message.
 *
 * Every callback is injected, so the JOIN flow is testable without a real socket:
 *
 *  * [trustCheck] — is this fingerprint already trusted?
 *  * [askUser] — suspends until the receiver taps Accept/Decline; returns the answer.
 *  * [onJoinRequest] — does the actual join work and yields the [JoinResult] that is then
 *    written back as `joined`/`error`. Reports progress states as it works.
 *  * [lanIp] — our LAN address for the `awake` reply (null ⇒ not serving ⇒ `unsupported`).
 *  * [onAccepted] — fires when a request is accepted, before the join starts. The two
 *    trailing flags are "asked the user" and "the user chose to trust". Never fires for a
 *    declined request.
 *  * [onNotice] — the incoming-request notice: invoked with the pending notice when a
 *    request arrives, with the same notice flagged accepted once the tap lands, and when
 *    the flow ends (null, or an open-ended notice after a failed join).
 *  * [clock] — millisecond clock (injectable for deterministic tests).
 *
 * WA / legacy (`wa_req` / `wa_pair`) are answered `wa_unsupported`; every other verb not
 * handled here gets no reply.
 */
class JoinHandler(
    /** Capabilities WE advertise — consulted to claim OR refuse a request. */
    private val ourCapabilities: () -> Collection<String>,
    /**
     * Is this fingerprint already trusted? [AcceptPolicy] turns it into a
     * [AcceptPolicy.AcceptMode]: an AutoAccept peer's join starts at once (no prompt),
     * while any other peer is asked first.
     */
    private val trustCheck: (String) -> Boolean,
    /** The accept/decline dialog. Suspends until the receiver answers. */
    private val askUser: suspend (JoinRequestPrompt) -> JoinAnswer,
    /**
     * The join itself. The [Boolean] is `autoAccept` — true when no dialog gated this
     * request. Progress states are reported through the callback.
     */
    private val onJoinRequest: suspend (WireMessage.JoinRequest, Boolean, suspend (String) -> Unit) -> JoinResult,
    /** Brings up the hotspot and returns the credentials to hand back. */
    private val onHotspotRequest: suspend (NearbyInfo, Boolean, suspend (String) -> Unit) -> HotspotResult,
    /** The peer-to-peer Wi-Fi attempt. */
    private val onP2pRequest: suspend (NearbyInfo, suspend (String) -> Unit) -> P2pResult,
    /** Our advertised LAN IP, or null when not currently serving a LAN. */
    private val lanIp: () -> String?,
    /** Fires on acceptance, just before the join starts — see the class doc. */
    private val onAccepted: (NearbyInfo, Boolean, Boolean) -> Unit,
    /** The incoming-request notice flow (see class doc). */
    private val onNotice: (IncomingNotice?) -> Unit,
    /** Millisecond clock for the stale sweep. Injectable so tests are deterministic. */
    private val clock: () -> Long = { System.currentTimeMillis() },
    /** Called with the requested SSID before the user is asked; failures are ignored. */
    private val onPrepareJoin: (String) -> Unit,
) {
    /**
     * One hotspot request rid's provisioning: a resent request with the same rid awaits
     * [reply] instead of starting a second provisioning. [fingerprint] fences rid reuse by
     * a different peer.
     */
    private class PendingHotspot(
        /** The fingerprint that registered the rid — a different peer colliding on the rid is refused. */
        val fingerprint: String,
        /** Registration time (ms, from the clock) — the settled-entry sweep ages entries from here. */
        val createdAt: Long,
        /** Completed with the final verb before it is written. */
        val reply: CompletableDeferred<WireMessage> = CompletableDeferred(),
    )

    /**
     * The outcome of the user dialog.
     *
     * @property accepted `true` ⇒ proceed to the join; `false` ⇒ `error{user_declined}`.
     * @property trust whether the user chose to trust the peer; passed on to `onAccepted`.
     */
    data class JoinAnswer(val accepted: Boolean, val trust: Boolean) {
        companion object {
            val DECLINED = JoinAnswer(accepted = false, trust = false)
        }
    }

    /** A pending user request to surface in the dialog. */
    data class JoinRequestPrompt(val from: NearbyInfo, val ssid: String)

    /**
     * The JOIN currently being served: the request [requestId] from [fingerprint], its
     * [job], and the [reply] stream — so a same-rid resend takes over the request in
     * flight instead of preempting it.
     */
    private class JoinSession(val fingerprint: String, val requestId: String,
                              val job: Job?, reply: suspend (WireMessage) -> Unit) {
        /** The stream the session's messages go out on. */
        @Volatile var reply: suspend (WireMessage) -> Unit = reply
        /** The JOIN state — "joining", or "waiting_user" while the dialog runs. */
        @Volatile var state: String = "joining"
    }

    /**
     * One-slot gate: a JOIN or a hotspot request holds it for its whole flow. A refused
     * request answers `busy`.
     */
    private val busy = AtomicBoolean(false)

    /** The JOIN currently holding the [busy] gate, or null between requests. */
    @Volatile private var activeJoin: JoinSession? = null

    /** Hotspot provisionings by request rid; settled entries are swept by [stale]. */
    private val pendingHotspots = ConcurrentHashMap<String, PendingHotspot>()

    /** An entry is stale when its promise has settled and it was registered more than
     * [PENDING_RETENTION_MS] ago. In-flight entries are never stale. */
    private fun stale(now: Long, e: MutableMap.MutableEntry<String, PendingHotspot>) =
        e.value.reply.isCompleted && now - e.value.createdAt > PENDING_RETENTION_MS

    /**
     * Handle one inbound message, writing the response line(s) back through [reply].
     */
    suspend fun handle(msg: WireMessage, reply: suspend (WireMessage) -> Unit) {
        // Verbs not listed below fall to else and get no reply.
        when (msg) {
            // WA / legacy are answered unsupported on this Android build.
            is WireMessage.WaRequest -> reply(WireMessage.Error(msg.rid, "wa_unsupported"))
            is WireMessage.WaPair -> reply(WireMessage.Error(msg.rid, "wa_unsupported"))

            is WireMessage.HandshakeRequest -> handleHotspot(msg, reply)

            is WireMessage.JoinRequest -> handleJoin(msg, reply)

            is WireMessage.P2pRequest -> {
                // This path never takes the busy gate, so it can run alongside a JOIN or a
                // hotspot.
                if ("p2p" in ourCapabilities()) {
                    try {
                        val autoAccept =
                            AcceptPolicy.modeFor(msg.from.fingerprint, trustCheck) ==
                                AcceptPolicy.AcceptMode.AutoAccept
                        // No dialog runs here. Trust changes only whether onAccepted fires and how
                        // the notice is flagged.
                        if (autoAccept) onAccepted(msg.from, false, false)
                        onNotice(IncomingNotice(msg.from, accepted = autoAccept))
                        when (val r = onP2pRequest(msg.from) { state -> reply(WireMessage.Progress(msg.rid, state)) }) {
                            is P2pResult.Ready -> reply(WireMessage.P2pReady(msg.rid, r.service))
                            is P2pResult.Failed -> reply(WireMessage.Error(msg.rid, r.code, r.msg))
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the generic catch never swallows it. finally
                        // still clears the notice.
                        throw e
                    } catch (e: Exception) {
                        // A failed reply on a dead link is ignored.
                        runCatching { reply(WireMessage.Error(msg.rid, "failed", e.message)) }
                    } finally {
                        onNotice(null)
                    }
                } else {
                    reply(
                        WireMessage.Error(
                            msg.rid, "unsupported", "No peer-to-peer Wi-Fi on this device",
                        ),
                    )
                }
            }

            // Reachability check: reply awake with our LAN IP when we have a usable one,
            // unsupported otherwise. A trusted sender is also reported as accepted.
            is WireMessage.WakeRequest -> {
                // An address that fails NearbyInfo.isUsableIp is treated the same as none.
                val ip = lanIp()?.takeIf { NearbyInfo.isUsableIp(it) }
                if (ip == null) {
                    reply(WireMessage.Error(msg.rid, "unsupported", "Not serving on a LAN"))
                } else {
                    // A wake never prompts. Only an already-trusted sender is reported to
                    // onAccepted.
                    if (AcceptPolicy.modeFor(msg.from.fingerprint, trustCheck) ==
                        AcceptPolicy.AcceptMode.AutoAccept) {
                        onAccepted(msg.from, false, false)
                    }
                    reply(WireMessage.Awake(msg.rid, ip))
                }
            }

            // Every other verb: no reply.
            else -> Unit
        }
    }

    private suspend fun handleJoin(
        msg: WireMessage.JoinRequest,
        reply: suspend (WireMessage) -> Unit,
    ) {
        // The capability check comes first, so a device without join answers unsupported even to a
        // mismatched fingerprint.
        if ("join" !in ourCapabilities()) {
            reply(WireMessage.Error(msg.rid, "unsupported"))
            return
        }
        // Fail fast, before any prompt.
        if (msg.fp != msg.from.fingerprint) {
            // The fingerprint claimed in the request must equal the sender's own.
            reply(WireMessage.Error(msg.rid, "failed", "fingerprint mismatch"))
            return
        }

        // A same-rid resend belongs to the request in flight: its stream takes over the
        // session instead of preempting the join.
        val current = activeJoin
        // A join from a different peer skips this block and meets the busy gate below.
        if (current != null && current.fingerprint == msg.from.fingerprint) {
            if (current.requestId == msg.rid) {
                logInfo(
                    "${msg.from.name} resent join_req ${msg.rid} - still ${current.state}",
                )
                // The send lambda reads session.reply on every call, so from now on progress and
                // the final verb go to the resender's stream and the old stream gets nothing more.
                current.reply = reply
                // The resender learns where the request stands without starting it again.
                reply(WireMessage.Progress(msg.rid, current.state))
                return
            }
            // A NEW request from the same peer while another runs: end the previous one
            // (waiting at most 10 s) before this one may claim the gate.
            logInfo(
                "${msg.from.name} sent a new join_req ${msg.rid} while ${current.requestId} " +
                    "was still ${current.state} - ending the old one",
            )
            // Cancelling the old job runs its finally, which clears activeJoin and releases busy
            // so the compareAndSet below can win. cancelAndJoin returns Unit, so a null here only
            // means the 10 s ran out.
            val ended = current.job?.let { old -> withTimeoutOrNull(10_000) { old.cancelAndJoin() } }
            // If the old job is still running, busy stays set and the gate check below answers
            // this request busy.
            if (current.job != null && ended == null) {
                logInfo("the old join_req ${current.requestId} did not end in 10 s - answering busy")
            }
        }
        // Any other transfer in progress: refuse.
        if (!busy.compareAndSet(false, true)) {
            logInfo("join_req ${msg.rid} from ${msg.from.name} answered busy - another request is being served")
            // The gate may be held by a hotspot request, by another peer's join, or by an old join
            // that did not end in time.
            reply(WireMessage.Error(msg.rid, "busy"))
            return
        }
        // The job of the calling coroutine is kept so that a later request from the same peer can
        // cancel this one. It can be null if the context carries no Job.
        val job = kotlin.coroutines.coroutineContext[Job]
        val session = JoinSession(msg.from.fingerprint, msg.rid, job, reply)
        activeJoin = session
        // Everything from here on goes out on the session's current stream.
        val send: suspend (WireMessage) -> Unit = { session.reply(it) }
        var joinFailed = false
        try {
            // This runs before the dialog and even for declined requests.
            runCatching { onPrepareJoin(msg.ssid) }
            // Already-trusted ⇒ join at once, no dialog; otherwise ask the user.
            val auto = AcceptPolicy.modeFor(msg.from.fingerprint, trustCheck) ==
                AcceptPolicy.AcceptMode.AutoAccept
            onNotice(IncomingNotice(msg.from, accepted = auto))
            var trustPeer = false
            if (!auto) {
                session.state = "waiting_user"
                send(WireMessage.Progress(msg.rid, "waiting_user"))
                val answer = askUser(JoinRequestPrompt(from = msg.from, ssid = msg.ssid))
                // Not accepted → error{user_declined}.
                if (!answer.accepted) {
                    send(WireMessage.Error(msg.rid, "user_declined"))
                    // Returning inside try still runs finally, so the gate is released and the
                    // notice cleared. onAccepted never fires for a declined request.
                    return
                }
                trustPeer = answer.trust
                onNotice(IncomingNotice(msg.from, accepted = true))
            }
            // For an auto-accepted peer both flags are false.
            onAccepted(msg.from, !auto, trustPeer)

            session.state = "joining"
            send(WireMessage.Progress(msg.rid, "joining"))
            when (val result = onJoinRequest(msg, auto) { state -> send(WireMessage.Progress(msg.rid, state)) }) {
                is JoinResult.Joined -> {
                    send(WireMessage.Joined(msg.rid, result.ip))
                }
                is JoinResult.Failed -> {
                    logInfo("join_req ${msg.rid} from ${msg.from.name} failed: ${result.code} ${result.msg ?: ""}")
                    // Set before sending, so the open-ended notice is still shown if the send
                    // throws.
                    joinFailed = true
                    send(WireMessage.Error(msg.rid, result.code, result.msg))
                }
            }
        } catch (e: CancellationException) {
            // Propagate, let finally unwind.
            throw e
        } catch (e: Exception) {
            // The stream may already be dead, so a failing write here is dropped rather than
            // thrown.
            runCatching { send(WireMessage.Error(msg.rid, "failed", e.message)) }
        } finally {
            // Only this session is cleared. busy is released after this line, so no later request
            // can have set its own session yet.
            if (activeJoin === session) activeJoin = null
            // A failed join leaves an open-ended notice up; every other outcome clears it.
            onNotice(if (joinFailed) IncomingNotice(msg.from, accepted = true, failed = true) else null)
            // Released last, so a request that wins the gate never races this cleanup.
            busy.set(false)
        }
    }

    /**
     * The hotspot provisioning, one per request rid: a resend of the same rid awaits the
     * first attempt's promise and is answered with its outcome instead of `busy`.
     */
    private suspend fun handleHotspot(
        msg: WireMessage.HandshakeRequest,
        reply: suspend (WireMessage) -> Unit,
    ) {
        val now = clock()
        // Every hotspot request sweeps the map. For example, an entry created at 0 and settled is
        // removed once now exceeds 120 000. An unsettled entry stays however old it is.
        pendingHotspots.entries.removeIf { stale(now, it) }
        val pending = PendingHotspot(fingerprint = msg.from.fingerprint, createdAt = now)
        // putIfAbsent is atomic, so of two requests with the same rid only one provisions. The
        // other one waits on the first one's promise.
        val pre = pendingHotspots.putIfAbsent(msg.rid, pending)
        if (pre != null) {
            // A different peer reusing the rid is refused, and the existing entry is left alone.
            if (pre.fingerprint != msg.from.fingerprint) {
                reply(WireMessage.Error(msg.rid, "failed", "rid in use"))
                return
            }
            // Progress is sent only while the first attempt runs. A settled outcome is replayed at
            // once.
            if (!pre.reply.isCompleted) reply(WireMessage.Progress(msg.rid, "starting_hotspot"))
            // Bounded wait for the first attempt's final verb.
            val outcome = withTimeoutOrNull(HOTSPOT_RESEND_RECONCILE_MS) {
                // Waits at most 60 s. A timeout answers this resend only, and the first attempt
                // keeps running.
                pre.reply.await()
            } ?: WireMessage.Error(msg.rid, "timeout", "the first attempt is still running")
            logInfo(
                "${msg.from.name} resent hs_req ${msg.rid} (its link dropped) - " +
                    "answered with the ${outcome.type} of the first attempt",
            )
            reply(outcome)
            return
        }
        if ("hotspot" !in ourCapabilities()) {
            // The unsupported answer stays in the map, so a same-rid resend gets it replayed.
            deliver(pending, reply, WireMessage.Error(msg.rid, "unsupported",
                "This device cannot host a hotspot"))
            return
        }
        // One transfer at a time across all senders.
        if (!busy.compareAndSet(false, true)) {
            // The entry is dropped before answering busy, so a later resend of this rid starts a
            // fresh provisioning instead of replaying busy.
            pendingHotspots.remove(msg.rid, pending)
            deliver(pending, reply, WireMessage.Error(msg.rid, "busy"))
            return
        }
        try {
            // No dialog gates a hotspot request, so the notice is never flagged accepted here.
            onNotice(IncomingNotice(msg.from, accepted = false))
            runCatching { reply(WireMessage.Progress(msg.rid, "starting_hotspot")) }
            when (val r = onHotspotRequest(msg.from, msg.restart) { state -> runCatching { reply(WireMessage.Progress(msg.rid, state)) } }) {
                is HotspotResult.Hosted ->
                    deliver(pending, reply, WireMessage.Handshake(
                        msg.rid, r.ssid, r.psk, r.sec, r.ip, r.fp))
                is HotspotResult.Failed ->
                    deliver(pending, reply, WireMessage.Error(msg.rid, r.code, r.msg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            runCatching { deliver(pending, reply, WireMessage.Error(msg.rid, "failed", e.message)) }
        } finally {
            // No-op when a final verb was already delivered.
            pending.reply.complete(WireMessage.Error(msg.rid, "failed", "interrupted"))
            // The notice is cleared whatever the outcome, because the promise was settled on the
            // line above.
            onNotice(null)
            busy.set(false)
        }
    }

    /**
     * Complete the promise, THEN write, so a write failing on a dead link never leaves
     * the promise open.
     */
    private suspend fun deliver(
        pending: PendingHotspot,
        reply: suspend (WireMessage) -> Unit,
        msg: WireMessage,
    ) {
        pending.reply.complete(msg)
        reply(msg)
    }

    private companion object {
        /** Settled entries older than this leave the map. */
        const val PENDING_RETENTION_MS = 2 * 60 * 1000L

        /** Upper bound on one resend's wait for the first attempt's final verb. */
        const val HOTSPOT_RESEND_RECONCILE_MS = 60_000L
    }
}
