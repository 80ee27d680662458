// Stand-in for the app's hub WebSocket: signed client frames in, relayed frames, acks and state events out.
package stubs.backend

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Hub(private val st: Store) {
    private val conns = ConcurrentHashMap<String, DefaultWebSocketServerSession>()

    fun online(deviceId: String): Boolean = conns.containsKey(deviceId)

    fun send(deviceId: String, frame: HubFrame): Boolean =
        conns[deviceId]?.outgoing?.trySend(Frame.Text(J.encodeToString(HubFrame.serializer(), frame)))?.isSuccess == true

    inline fun <reified T> push(deviceId: String, t: String, body: T): Boolean = send(deviceId, HubFrame(t, J.encodeToString(body)))

    inline fun <reified T> pushUser(userKey: String, t: String, body: T, except: String? = null) {
        userDevices(userKey).filter { it != except }.forEach { push(it, t, body) }
    }

    fun userDevices(userKey: String): List<String> =
        st.read { devices.values.filter { it.userKey == userKey && it.revokedAt == null }.map { it.deviceId } }

    /** Tells a removed device why and closes its socket. */
    fun kick(deviceId: String, kind: String) {
        val s = conns.remove(deviceId) ?: return
        s.outgoing.trySend(Frame.Text(J.encodeToString(HubFrame("security_alert", J.encodeToString(SecurityAlertBody(kind, now()))))))
        s.launch { s.close(CloseReason(CloseReason.Codes.NORMAL, kind)) }
    }

    /** Drops pending frames that name any of [ids], for every device. */
    fun dropPending(ids: Set<String>) = st.tx { pending.values.forEach { list -> list.removeIf { p -> p.ids.any { it in ids } } } }

    private fun DefaultWebSocketServerSession.error(nonce: String?, code: String, message: String) {
        val body = JsonObject(mapOf("nonce" to JsonPrimitive(nonce ?: ""), "error" to errorBody(code, message)))
        outgoing.trySend(Frame.Text(J.encodeToString(HubFrame("error", body.toString()))))
    }

    private fun verified(d: Device, f: ClientFrame): Boolean =
        verifySig(d.spki, "WS\n${f.t}\n${b64u(sha256(f.body.encodeToByteArray()))}\n${f.ts}\n${f.nonce}", f.sig) &&
            Nonces.fresh(d.deviceId, f.nonce, f.ts)

    suspend fun serve(ws: DefaultWebSocketServerSession) = with(ws) {
        var me: Device? = null
        try {
            for (frame in incoming) {
                if (frame !is Frame.Text) continue
                val f = runCatching { J.decodeFromString(ClientFrame.serializer(), frame.readText()) }.getOrNull()
                if (f == null) { error(null, "BAD_REQUEST", "not a client frame"); continue }
                if (f.t == "hello") {
                    me = hello(this, f) ?: me
                    continue
                }
                val d = me
                if (d == null) { error(f.nonce, "SESSION_EXPIRED", "send hello first"); continue }
                if (!verified(d, f)) { error(f.nonce, "INTEGRITY", "bad frame signature or stale frame"); continue }
                val body = runCatching { J.parseToJsonElement(f.body) as JsonObject }.getOrNull()
                if (body == null) { error(f.nonce, "BAD_REQUEST", "body is not a JSON object"); continue }
                val delivery = when (f.t) {
                    "offer" -> relayOffer(d, f, body)
                    "ack_pending" -> ackPending(d, runCatching { J.decodeFromJsonElement(AckPendingBody.serializer(), body) }.getOrElse { AckPendingBody() })
                    in RELAYED -> relay(d, f, body)
                    else -> { error(f.nonce, "BAD_REQUEST", "unknown frame type ${f.t}"); null }
                } ?: continue
                outgoing.trySend(Frame.Text(J.encodeToString(HubFrame("ack", J.encodeToString(AckBody(f.nonce, delivery))))))
            }
        } finally {
            me?.let { d -> if (conns.remove(d.deviceId, this)) left(d) }
        }
    }

    private fun hello(ws: DefaultWebSocketServerSession, f: ClientFrame): Device? {
        val h = runCatching { J.decodeFromString(HelloBody.serializer(), f.body) }.getOrNull()
            ?: return null.also { ws.error(f.nonce, "BAD_REQUEST", "hello body") }
        val d = st.read { devices[h.deviceId] }
        when {
            d == null -> return null.also { ws.error(f.nonce, "SESSION_EXPIRED", "device not registered") }
            d.revokedAt != null -> return null.also { ws.error(f.nonce, "DEVICE_REVOKED", "device removed from the account") }
            !verified(d, f) -> return null.also { ws.error(f.nonce, "INTEGRITY", "bad hello signature or stale hello") }
            st.claims(h.jwt, "ent")?.str("dev") != d.deviceId -> return null.also { ws.error(f.nonce, "SESSION_EXPIRED", "entitlement expired") }
        }
        val old = conns.put(d.deviceId, ws)
        if (old != null && old !== ws) old.launch { old.close(CloseReason(CloseReason.Codes.NORMAL, "replaced")) }
        val pend = st.tx {
            d.lastSeen = now(); d.bg = h.bg
            val list = pending[d.deviceId] ?: mutableListOf()
            list.removeIf { it.expiresAt < now() || (it.frame.t == "offer" && offers[it.ids.first()]?.state !in OPEN) }
            list.map { it.frame }
        }
        ws.outgoing.trySend(Frame.Text(J.encodeToString(HubFrame("welcome",
            J.encodeToString(WelcomeBody(d.deviceId, d.userKey, now(), pend, chunkRules(d.caps)))))))
        pushUser(d.userKey, "account_changed", AccountChangedBody("presence", d.deviceId, true, now()), except = d.deviceId)
        return d
    }

    private fun left(d: Device) {
        st.tx { devices[d.deviceId]?.lastSeen = now() }
        pushUser(d.userKey, "account_changed", AccountChangedBody("presence", d.deviceId, false, now()), except = d.deviceId)
    }

    private fun ackPending(d: Device, b: AckPendingBody): String {
        val ids = (b.offerIds.orEmpty() + b.transferIds.orEmpty()).toSet()
        st.tx { pending[d.deviceId]?.removeIf { p -> p.ids.any { it in ids } } }
        return "online"
    }

    /** Live to each online target, else kept for its welcome; "online" if any target had it live. */
    private fun deliver(targets: List<String>, frame: HubFrame, keep: Pending?): String {
        var live = false
        var kept = false
        for (t in targets) {
            if (send(t, frame)) live = true
            else if (keep != null) { st.tx { pending.getOrPut(t) { mutableListOf() } += keep }; kept = true }
        }
        return if (live) "online" else if (kept) "pending" else "dropped"
    }

    private fun relayOffer(d: Device, f: ClientFrame, body: JsonObject): String {
        val id = body.str("offer_id") ?: return "dropped"
        val (o, meta) = st.tx {
            val o = offers[id]?.takeIf { it.senderDeviceId == d.deviceId && it.state in OPEN } ?: return@tx null to null
            o.frame = f
            if (o.state == "created") o.state = "open"
            o to meta(o)
        }
        o ?: return "dropped"
        val frame = HubFrame("offer", from = d.deviceId, frame = f, meta = meta)
        return deliver(o.devices, frame, Pending(frame, listOf(id), o.expiresAt))
    }

    private fun relay(d: Device, f: ClientFrame, body: JsonObject): String {
        val to = body.str("to") ?: return "dropped"
        val targets = st.read {
            when {
                to.startsWith("user:") -> devices.values.filter { it.userKey == to.removePrefix("user:") && it.revokedAt == null }
                else -> listOfNotNull(devices[to.removePrefix("device:")]?.takeIf { it.revokedAt == null })
            }.filter { it.deviceId != d.deviceId }
        }
        val allowed = st.read {
            targets.filter { t ->
                t.userKey == d.userKey || (f.t != "sync_signal" && d.userKey !in (users[t.userKey]?.blocks ?: emptyList()))
            }
        }
        if (targets.isNotEmpty() && allowed.isEmpty()) return "declined"
        val ids = listOfNotNull(body.str("offer_id"), body.str("transfer_id"))
        val keep = if (f.t in KEPT) Pending(HubFrame(f.t, from = d.deviceId, frame = f), ids, now() + 86_400) else null
        return deliver(allowed.map { it.deviceId }, HubFrame(f.t, from = d.deviceId, frame = f), keep)
    }

    companion object {
        val OPEN = setOf("created", "open")
        val RELAYED = setOf("answer", "key", "candidates", "path_ready", "transfer_done", "transfer_cancel", "sync_signal")
        val KEPT = setOf("key", "transfer_done", "transfer_cancel")

        /** Ramped first chunks for devices that announce "ramp"; the app's own default plans otherwise. */
        fun chunkRules(caps: List<String>?): JsonElement? = if (caps?.contains("ramp") != true) null else J.parseToJsonElement(
            """{"v":1,"steps":[{"below":67108864,"first":65536,"chunk":1048576},{"below":null,"first":4194304,"chunk":4194304}]}""")
    }
}

fun State.meta(o: Offer): OfferMeta {
    val sd = devices[o.senderDeviceId]
    return OfferMeta(o.offerId, o.senderUserKey, o.senderDeviceId, sd?.platform, sd?.formFactor, o.kind, o.payer, o.auto, o.jti,
        o.totalBytes, o.fileCount, o.createdAt, o.expiresAt)
}
