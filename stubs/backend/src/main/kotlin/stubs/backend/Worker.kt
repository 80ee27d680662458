// Stand-in for the app's worker service (the missing InternetApi's server): devices, offers, transfers, links,
// presigned blob URLs served by this stand-in, presence, usage and metrics. Contract: WORKER_API.md.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.http.content.LocalFileContent
import io.ktor.server.request.header
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receive
import io.ktor.server.request.receiveStream
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

val TERMINAL = setOf("done", "expired", "abandoned", "cancelled")
private const val URL_TTL = 900L
private const val PUT_BATCH = 16
private val amzDate = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

private fun notFound(what: String): Nothing = fail(HttpStatusCode.NotFound, "EXPIRED", "no such $what")
private fun forbidden(): Nothing = fail(HttpStatusCode.Forbidden, "FORBIDDEN", "not yours")

/** Checks the X-LS-* signature of this request against [spki] (or the registered device's key); returns the body. */
suspend fun RoutingContext.signedBody(st: Store, spkiOf: ((ByteArray) -> String)? = null): Pair<String, ByteArray> {
    val h = call.request.headers
    val id = h["X-LS-Device"]; val ts = h["X-LS-Timestamp"]?.toLongOrNull(); val nonce = h["X-LS-Nonce"]; val sig = h["X-LS-Signature"]
    val body = call.receive<ByteArray>()
    if (id == null || ts == null || nonce == null || sig == null) fail(HttpStatusCode.Unauthorized, "INTEGRITY", "unsigned request")
    val key = spkiOf?.invoke(body) ?: st.read { devices[id] }?.let {
        if (it.revokedAt != null) fail(HttpStatusCode.Forbidden, "DEVICE_REVOKED", "device removed from the account")
        it.spki
    } ?: fail(HttpStatusCode.Unauthorized, "SESSION_EXPIRED", "device not registered")
    val msg = "${call.request.httpMethod.value.uppercase()}\n${call.request.path()}\n${b64u(sha256(body))}\n$ts\n$nonce"
    if (!verifySig(key, msg, sig) || !Nonces.fresh(id, nonce, ts)) {
        fail(HttpStatusCode.Unauthorized, "INTEGRITY", "bad signature or stale request", jsonOf("server_time" to now()))
    }
    return id to body
}

suspend fun RoutingContext.device(st: Store): Pair<Device, ByteArray> =
    signedBody(st).let { (id, b) -> st.read { devices[id]!! } to b }

inline fun <reified T> dec(b: ByteArray): T =
    runCatching { J.decodeFromString<T>(b.decodeToString()) }.getOrElse { fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "bad body: ${it.message}") }

fun RoutingContext.bearer(): String? = call.request.header("Authorization")?.removePrefix("Bearer ")?.trim()

class Worker(private val st: Store, private val hub: Hub) {
    // The URL borrows only the X-Amz-Date and X-Amz-Expires parameter names of an S3-style
    // presigned URL. It is signed with this store's own HMAC in a sig parameter, and it expires at
    // exp. S3 works differently: the signature is an AWS Signature Version 4 value in
    // X-Amz-Signature, and expiry follows from X-Amz-Date plus X-Amz-Expires.
    private fun presign(base: String, method: String, tid: String, i: Long, exp: Long): String =
        "$base/blob/$tid/$i?m=$method&exp=$exp&X-Amz-Date=${ZonedDateTime.now(ZoneOffset.UTC).format(amzDate)}" +
            "&X-Amz-Expires=$URL_TTL&sig=${st.hmac("$method\n$tid\n$i\n$exp")}"

    /** The transfer id and index of a presigned [method] URL this stand-in handed out and that has not expired. */
    private fun RoutingContext.presigned(method: String): Pair<String, Long> {
        val tid = call.parameters["tid"]!!; val i = call.parameters["i"]!!.toLongOrNull(); val q = call.request.queryParameters
        val exp = q["exp"]?.toLongOrNull()
        // Only m, exp and sig are checked here, and X-Amz-Date and X-Amz-Expires are ignored. S3
        // instead rejects a presigned request once X-Amz-Date plus X-Amz-Expires has passed.
        if (i == null || q["m"] != method || exp == null || exp < now() || q["sig"] != st.hmac("$method\n$tid\n$i\n$exp")) {
            fail(HttpStatusCode.Forbidden, "FORBIDDEN", "URL expired or not signed")
        }
        return tid to i
    }

    fun blob(tid: String, i: Long): File = st.blobs.resolve(tid).resolve(i.toString())

    fun putUrls(base: String, t: Transfer, n: Int = PUT_BATCH): List<PresignedUrl> {
        val exp = now() + URL_TTL
        return (sequenceOf(Plan.MANIFEST) + (0 until t.plan.count)).filter { it !in t.uploaded }.take(n + 1)
            .map { PresignedUrl(it, "PUT", presign(base, "PUT", t.transferId, it, exp), t.size(it)) }.toList()
    }

    fun getUrl(base: String, t: Transfer, i: Long, exp: Long = now() + URL_TTL) =
        PresignedUrl(i, "GET", presign(base, "GET", t.transferId, i, exp), t.size(i), t.hashes[i])

    private fun Transfer.size(i: Long): Long = plan.sealedSize(i, manifestBytes) ?: fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "no chunk $i")
    private fun Transfer.complete() = Plan.MANIFEST in uploaded && uploaded.size.toLong() == plan.count + 1
    private fun bitmap(set: Set<Long>, count: Long) = b64u(ByteArray(((count + 7) / 8).toInt()).also { b ->
        set.filter { it in 0 until count }.forEach { b[(it shr 3).toInt()] = (b[(it shr 3).toInt()].toInt() or (1 shl (it and 7).toInt())).toByte() }
    })

    fun State.transferState(t: Transfer) = TransferState(t.transferId, t.state, t.receiverDeviceId, Plan.MANIFEST in t.uploaded,
        bitmap(t.uploaded, t.plan.count), bitmap(t.acked, t.plan.count), t.path, t.plan.total, t.plan.chunk, t.plan.count,
        t.plan.first.takeIf { it < t.plan.chunk }, t.manifestBytes, t.requestId, t.offerId, t.linkId,
        users[t.payerUserKey]?.tier ?: "free", t.payer, t.senderDeviceId, t.kind, t.deadlineAt, t.reason)

    fun State.offerState(o: Offer) = OfferState(o.offerId, o.requestId, o.transferId, o.state, o.kind, o.payer, o.senderDeviceId,
        o.senderUserKey, o.recipientUserKey, o.devices, o.boundDeviceId, o.boundDeviceId?.let { devices[it]?.spki },
        o.totalBytes, o.fileCount, o.createdAt, o.expiresAt, o.frame, meta(o))

    fun State.linkState(l: Link) = LinkState(l.linkId, l.transferId, l.state, l.createdAt, l.expiresAt, l.maxDownloads, 0,
        l.totalBytes, l.reason, l.title)

    fun State.usage(u: User): Usage {
        if (u.quotaResetsAt <= now()) { u.bytesCommitted = 0; u.quotaResetsAt = now() + Limits.QUOTA_PERIOD }
        val waiting = transfers.values.filter { it.payerUserKey == u.userKey && it.state !in TERMINAL }.sumOf { it.plan.total }
        return Usage(u.tier, "none", Limits.QUOTA, u.bytesCommitted, waiting, Limits.WAITING, u.quotaResetsAt, 0, 1,
            links.values.count { it.userKey == u.userKey && it.state in setOf("uploading", "active") }.toLong(), 0, Limits.SERVED_CAP)
    }

    /** Ends a transfer: state, the other side told, its stored chunks deleted. */
    fun State.end(t: Transfer, state: String, reason: String?, by: String?) {
        if (t.state in TERMINAL) return
        t.state = state; t.reason = reason
        listOfNotNull(t.senderDeviceId, t.receiverDeviceId).filter { it != by }
            .forEach { hub.push(it, "transfer_state", TransferStateEvent(t.transferId, state, t.path, reason)) }
        t.linkId?.let { links[it] }?.takeIf { it.state in setOf("uploading", "active") }?.let { it.state = if (state == "expired") "expired" else "revoked" }
        st.deleteBlobs(t.transferId)
    }

    /** Closes an open offer: sender and recipient devices told, a transfer not yet taken ended. */
    fun State.close(o: Offer, state: String, reason: String, by: Device?) {
        o.state = state
        if (by?.deviceId != o.senderDeviceId) {
            hub.push(o.senderDeviceId, "offer_state", OfferStateBody(o.offerId, state, o.transferId, by?.deviceId, by?.spki, reason))
        }
        o.devices.filter { it != by?.deviceId }.forEach { hub.push(it, "offer_closed", OfferClosedBody(o.offerId, state)) }
        o.transferId?.let { transfers[it] }?.let { end(it, if (state == "expired") state else "cancelled", reason, by?.deviceId) }
        hub.dropPending(setOf(o.offerId))
    }

    /** Expires offers, transfers (and with them links) and pending frames whose time is up; forgets them a week later. */
    fun sweep() = st.tx {
        val t0 = now()
        offers.values.filter { it.state in Hub.OPEN && it.expiresAt < t0 }.forEach { close(it, "expired", "expired", null) }
        transfers.values.filter { it.state !in TERMINAL && it.deadlineAt < t0 }.forEach { end(it, "expired", "expired", null) }
        pending.values.forEach { l -> l.removeIf { it.expiresAt < t0 } }
        offers.values.removeIf { it.expiresAt < t0 - 7 * 86_400 && it.state !in Hub.OPEN }
        transfers.values.removeIf { it.deadlineAt < t0 - 7 * 86_400 && it.state in TERMINAL }
        links.values.removeIf { it.expiresAt < t0 - 7 * 86_400 }
    }

    private fun State.checkQuota(u: User, bytes: Long) {
        val use = usage(u)
        if (use.bytesCommitted + use.bytesWaiting + bytes > use.quotaBytes) {
            fail(HttpStatusCode.PaymentRequired, "QUOTA_EXCEEDED", "quota used up", jsonOf("quota_bytes" to use.quotaBytes,
                "bytes_committed" to use.bytesCommitted, "quota_resets_at" to use.quotaResetsAt))
        }
        if (use.bytesWaiting + bytes > use.waitingCapacity) {
            fail(HttpStatusCode.PaymentRequired, "WAITING_FULL", "too much waiting to be received", jsonOf("waiting_capacity" to use.waitingCapacity))
        }
    }

    private fun plan(total: Long, chunk: Long, count: Long, first: Long?, manifest: Long): Plan =
        Plan(total, chunk, count, first ?: chunk).takeIf { it.isValid && manifest in 17L..1_073_741_824L }
            ?: fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "chunk plan does not add up")

    fun routes(r: Route) = with(r) {
        post("/v1/devices/register") {
            val (id, bytes) = signedBody(st) { dec<RegisterRequest>(it).pubkeySpkiB64 }
            val req = dec<RegisterRequest>(bytes)
            if (runCatching { fingerprint(unb64any(req.pubkeySpkiB64)) }.getOrNull() != id) {
                fail(HttpStatusCode.Forbidden, "IDENTITY_MISMATCH", "key is not the device's")
            }
            val c = st.claims(bearer(), "ent") ?: fail(HttpStatusCode.Unauthorized, "SESSION_EXPIRED", "entitlement missing or expired")
            if (c.str("dev") != id) fail(HttpStatusCode.Forbidden, "IDENTITY_MISMATCH", "entitlement is for another device")
            val d = st.tx {
                val d = devices[id]?.takeIf { it.userKey == c.str("uk") && unb64any(it.spki).contentEquals(unb64any(req.pubkeySpkiB64)) }
                    ?: fail(HttpStatusCode.Forbidden, "IDENTITY_MISMATCH", "device not entitled")
                if (d.revokedAt != null) fail(HttpStatusCode.Forbidden, "DEVICE_REVOKED", "device removed from the account")
                d.platform = req.platform; d.formFactor = req.formFactor; d.appVersion = req.appVersion; d.caps = req.caps
                d
            }
            call.ok(RegisterResponse(d.deviceId, d.userKey, call.base().replaceFirst("http", "ws") + "/v1/hub", now(), Hub.chunkRules(d.caps)))
        }

        post("/v1/offers") {
            val (d, bytes) = device(st)
            val req = dec<CreateOfferRequest>(bytes)
            val c = st.claims(bearer(), "send")?.takeIf { it.str("dev") == d.deviceId }
                ?: fail(HttpStatusCode.Unauthorized, "TICKET_INVALID", "send ticket missing, expired or not this device's")
            val plan = plan(req.totalBytes, req.chunkSize, req.chunkCount, req.firstChunkSize, req.manifestBytes)
            val b = call.base()
            call.ok(st.tx {
                val same = offers.values.firstOrNull { it.senderDeviceId == d.deviceId && it.requestId == req.requestId && it.state in Hub.OPEN }
                val o = if (same != null && same.plan == plan && same.manifestBytes == req.manifestBytes) same else {
                    same?.let { close(it, "superseded", "superseded", d) }
                    val kind = c.str("rel")!!; val payer = c.str("payer")!!
                    val payerUser = users[if (payer == "sender") d.userKey else c.str("bk")!!] ?: forbidden()
                    checkQuota(payerUser, req.totalBytes)
                    val rdv = c["rdv"]!!.jsonArray.map { it.jsonPrimitive.content }
                    val o = Offer(token(), req.requestId, d.userKey, d.deviceId, c.str("bk")!!, kind, payer, c.str("auto") == "true",
                        c.str("jti"), rdv, req.totalBytes, req.fileCount, plan, req.manifestBytes, now(), now() + 86_400)
                    if (kind != "request") {
                        val t = Transfer(token(o.offerId.substringBefore('.')), d.deviceId, payerUser.userKey, kind, payer, plan,
                            req.manifestBytes, now(), now() + 3 * 86_400, req.requestId, o.offerId)
                        transfers[t.transferId] = t; o.transferId = t.transferId
                    }
                    offers[o.offerId] = o
                    o
                }
                val t = o.transferId?.let { transfers[it] }
                CreateOfferResponse(o.offerId, o.transferId, o.payer, users[d.userKey]!!.tier, o.devices, o.expiresAt,
                    t?.let { putUrls(b, it) } ?: emptyList())
            })
        }
        get("/v1/offers/{id}") {
            val (d, _) = device(st)
            call.ok(st.read { offerState(offerFor(call.parameters["id"], d)) })
        }
        post("/v1/offers/{id}/cancel") {
            val (d, bytes) = device(st)
            val reason = dec<ReasonRequest>(bytes).reason
            call.ok(st.tx {
                val o = offerFor(call.parameters["id"], d)
                if (o.senderUserKey != d.userKey) forbidden()
                if (o.state in Hub.OPEN + "accepted") close(o, "cancelled", reason, d)
                offerState(o)
            })
        }
        post("/v1/offers/{id}/decline") {
            val (d, bytes) = device(st)
            val reason = dec<ReasonRequest>(bytes).reason
            call.ok(st.tx {
                val o = offerFor(call.parameters["id"], d)
                if (o.recipientUserKey != d.userKey || d.deviceId == o.senderDeviceId) forbidden()
                if (o.state in Hub.OPEN || (o.state == "accepted" && o.boundDeviceId == d.deviceId)) close(o, "declined", reason, d)
                offerState(o)
            })
        }
        post("/v1/offers/{id}/accept") {
            val (d, bytes) = device(st)
            val takeover = dec<AcceptRequest>(bytes).takeover == true
            val b = call.base()
            call.ok(st.tx {
                val o = offerFor(call.parameters["id"], d)
                if (o.recipientUserKey != d.userKey || d.deviceId == o.senderDeviceId || (o.kind == "own" && d.deviceId !in o.devices)) forbidden()
                val prev = o.boundDeviceId
                when {
                    o.state in Hub.OPEN -> {}
                    o.state == "accepted" && (prev == d.deviceId || takeover) -> {}
                    o.state == "accepted" -> fail(HttpStatusCode.Conflict, "IN_PROGRESS", "taken by another device", jsonOf("by_device" to prev!!))
                    else -> fail(HttpStatusCode.Gone, "EXPIRED", "offer is ${o.state}", jsonOf("state" to o.state))
                }
                val t = o.transferId?.let { transfers[it] } ?: Transfer(token(o.offerId.substringBefore('.')), o.senderDeviceId,
                    if (o.payer == "sender") o.senderUserKey else d.userKey, o.kind, o.payer, o.plan, o.manifestBytes, now(),
                    now() + 3 * 86_400, o.requestId, o.offerId).also { transfers[it.transferId] = it; o.transferId = it.transferId }
                if (t.state in TERMINAL) fail(HttpStatusCode.Gone, "EXPIRED", "transfer is ${t.state}")
                o.state = "accepted"; o.boundDeviceId = d.deviceId; t.receiverDeviceId = d.deviceId
                if (prev != d.deviceId) {
                    t.acked.clear()
                    hub.push(o.senderDeviceId, "offer_state", OfferStateBody(o.offerId, "accepted", t.transferId, d.deviceId, d.spki,
                        urls = putUrls(b, t), expiresAt = now() + URL_TTL))
                    (o.devices + listOfNotNull(prev)).filter { it != d.deviceId }.forEach { hub.push(it, "offer_taken", OfferTakenBody(o.offerId, d.deviceId)) }
                    hub.dropPending(setOf(o.offerId))
                }
                val exp = now() + URL_TTL
                AcceptResponse(t.transferId, o.payer, users[d.userKey]!!.tier,
                    t.uploaded.sorted().filter { it !in t.acked }.take(64).map { getUrl(b, t, it, exp) }, exp)
            })
        }

        get("/v1/transfers/{id}") {
            val (d, _) = device(st)
            call.ok(st.read { transferState(transferFor(call.parameters["id"], d).first) })
        }
        post("/v1/transfers/{id}/cancel") {
            val (d, bytes) = device(st)
            val reason = dec<ReasonRequest>(bytes).reason
            call.ok(st.tx {
                val t = transferFor(call.parameters["id"], d).first
                end(t, "cancelled", reason, d.deviceId)
                t.offerId?.let { offers[it] }?.takeIf { it.state in Hub.OPEN }?.let { close(it, "cancelled", reason, d) }
                transferState(t)
            })
        }
        post("/v1/transfers/{id}/urls") {
            val (d, bytes) = device(st)
            val idx = dec<UrlsRequest>(bytes).indices
            if (idx.size > 64) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "at most 64 indices")
            val b = call.base()
            call.ok(st.read {
                val (t, sender) = transferFor(call.parameters["id"], d)
                if (t.state in TERMINAL) fail(HttpStatusCode.Gone, "EXPIRED", "transfer is ${t.state}")
                val exp = now() + URL_TTL
                val urls = mutableListOf<PresignedUrl>(); val skipped = mutableListOf<SkippedIndex>()
                for (i in idx) {
                    t.size(i)
                    val why = when {
                        sender -> if (i in t.uploaded) "uploaded" else null
                        t.path == "direct" -> "direct"
                        i in t.acked -> "acked"
                        i !in t.uploaded -> "not_uploaded"
                        else -> null
                    }
                    if (why != null) skipped += SkippedIndex(i, why)
                    else urls += if (sender) PresignedUrl(i, "PUT", presign(b, "PUT", t.transferId, i, exp), t.size(i)) else getUrl(b, t, i, exp)
                }
                UrlsResponse(urls, skipped, exp)
            })
        }
        post("/v1/transfers/{id}/chunks/done") {
            val (d, bytes) = device(st)
            val req = dec<ChunkDoneRequest>(bytes)
            val b = call.base()
            call.ok(st.tx {
                val (t, sender) = transferFor(call.parameters["id"], d)
                if (!sender) forbidden()
                if (t.state in TERMINAL) fail(HttpStatusCode.Gone, "EXPIRED", "transfer is ${t.state}")
                val f = blob(t.transferId, req.i)
                if (req.i !in t.uploaded) {
                    if (req.size != t.size(req.i) || !f.isFile || f.length() != req.size || hex(sha256(f.readBytes())) != req.sha256.lowercase()) {
                        f.delete()
                        fail(HttpStatusCode.Conflict, "INTEGRITY", "stored chunk ${req.i} does not match its size or hash")
                    }
                    t.uploaded += req.i; t.hashes[req.i] = req.sha256.lowercase()
                    val to = t.receiverDeviceId
                    if (to != null && req.i != Plan.MANIFEST) {
                        val u = getUrl(b, t, req.i)
                        hub.push(to, "chunk_ready", ChunkReady(t.transferId, req.i, u.size, u.sha256, u.url, now() + URL_TTL))
                    }
                    if (t.complete()) {
                        t.linkId?.let { links[it] }?.takeIf { it.state == "uploading" }?.state = "active"
                        to?.let { hub.push(it, "chunk_ready", ChunkReady(t.transferId, Plan.MANIFEST)) }
                    }
                }
                transferState(t)
            })
        }
        post("/v1/transfers/{id}/chunks/acks") { ack(this) { dec<ChunkAcksRequest>(it).indices } }
        post("/v1/transfers/{id}/done") {
            val (d, bytes) = device(st)
            val req = dec<DoneRequest>(bytes)
            call.ok(st.tx {
                val t = transferFor(call.parameters["id"], d).first
                if (t.state !in TERMINAL) {
                    t.path = req.path
                    req.acks?.let { t.acked += it }
                    users[t.payerUserKey]?.let { usage(it); it.bytesCommitted += t.plan.total }
                    val a = devices[t.senderDeviceId]?.let { users[it.userKey] }
                    val z = t.receiverDeviceId?.let { devices[it] }?.let { users[it.userKey] }
                    if (a != null && z != null) { a.contacts[z.userKey]?.lastTransferAt = now(); z.contacts[a.userKey]?.lastTransferAt = now() }
                    end(t, "done", null, d.deviceId)
                }
                transferState(t)
            })
        }
        post("/v1/transfers/{id}/switch") {
            val (d, bytes) = device(st)
            val to = dec<SwitchRequest>(bytes).to
            if (to !in setOf("direct", "r2")) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "path is direct or r2")
            call.ok(st.tx {
                val t = transferFor(call.parameters["id"], d).first
                if (t.state in TERMINAL) fail(HttpStatusCode.Gone, "EXPIRED", "transfer is ${t.state}")
                if (t.path != to) {
                    t.path = to
                    listOfNotNull(t.senderDeviceId, t.receiverDeviceId).filter { it != d.deviceId }
                        .forEach { hub.push(it, "transfer_state", TransferStateEvent(t.transferId, t.state, to)) }
                }
                transferState(t)
            })
        }

        post("/v1/links") {
            val (d, bytes) = device(st)
            val req = dec<CreateLinkRequest>(bytes)
            val c = st.claims(bearer(), "link")?.takeIf { it.str("dev") == d.deviceId }
                ?: fail(HttpStatusCode.Unauthorized, "TICKET_INVALID", "link ticket missing, expired or not this device's")
            val plan = plan(req.totalBytes, req.chunkSize, req.chunkCount, null, req.manifestBytes)
            val b = call.base()
            call.ok(st.tx {
                val id = c.str("lid")!!
                val l = links[id]?.takeIf { transfers[it.transferId]?.requestId == req.requestId } ?: run {
                    if (links[id] != null) fail(HttpStatusCode.Conflict, "TICKET_INVALID", "ticket already used")
                    if (req.totalBytes > Limits.LINK_MAX_BYTES) fail(HttpStatusCode.PaymentRequired, "QUOTA_EXCEEDED", "link too large", jsonOf("max_bytes" to Limits.LINK_MAX_BYTES))
                    if (req.expiresInS !in 60..Limits.LINK_MAX_TTL || req.maxDownloads !in 1..Limits.LINK_MAX_DOWNLOADS) {
                        fail(HttpStatusCode.BadRequest, "PLAN_UNSUPPORTED", "link limits", jsonOf("max_ttl_s" to Limits.LINK_MAX_TTL, "max_downloads" to Limits.LINK_MAX_DOWNLOADS))
                    }
                    if (!Regex("^[0-9a-f]{64}$").matches(req.tokenHash)) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "token_hash is sha256 hex")
                    val exp = now() + req.expiresInS
                    val t = Transfer(token(id.substringBefore('.')), d.deviceId, d.userKey, "link", "sender", plan, req.manifestBytes, now(), exp,
                        req.requestId, linkId = id)
                    transfers[t.transferId] = t
                    Link(id, d.userKey, d.deviceId, t.transferId, now(), exp, req.maxDownloads, req.totalBytes, req.tokenHash, req.summary,
                        req.title).also { links[id] = it }
                }
                CreateLinkResponse(l.linkId, l.transferId, users[d.userKey]!!.tier, l.expiresAt, l.maxDownloads, b, "/l/${l.linkId}",
                    putUrls(b, transfers[l.transferId]!!))
            })
        }
        get("/v1/links") {
            val (d, _) = device(st)
            call.ok(st.read { MeLinksResponse(links.values.filter { it.userKey == d.userKey }.sortedByDescending { it.createdAt }.map { linkState(it) }) })
        }
        get("/v1/links/{id}") {
            val (d, _) = device(st)
            call.ok(st.read { linkState(links[call.parameters["id"]]?.takeIf { it.userKey == d.userKey } ?: notFound("link")) })
        }
        delete("/v1/links/{id}") {
            val (d, _) = device(st)
            call.ok(st.tx {
                val l = links[call.parameters["id"]]?.takeIf { it.userKey == d.userKey } ?: notFound("link")
                transfers[l.transferId]?.let { end(it, "cancelled", "revoked", d.deviceId) }
                if (l.state in setOf("uploading", "active")) { l.state = "revoked"; l.reason = "user" }
                linkState(l)
            })
        }
        get("/l/{id}") {
            val l = st.read { links[call.parameters["id"]] } ?: notFound("link")
            call.page(l.title ?: "Shared files", "<p>${l.totalBytes} bytes, ${l.state} until ${java.time.Instant.ofEpochSecond(l.expiresAt)}. " +
                "The files are end-to-end encrypted; this stand-in has no page that opens them.</p>")
        }

        get("/v1/presence") {
            val (d, _) = device(st)
            call.ok(MeDevicesResponse(st.read {
                devices.values.filter { it.userKey == d.userKey && it.revokedAt == null }.map {
                    MeDevice(it.deviceId, it.platform, it.formFactor, hub.online(it.deviceId), it.lastSeen, it.caps, it.appVersion, it.bg)
                }
            }))
        }
        get("/v1/usage") {
            val (d, _) = device(st)
            call.ok(st.tx { usage(users[d.userKey]!!) })
        }
        post("/v1/metrics") {
            val (d, bytes) = device(st)
            val events = dec<EventsRequest>(bytes).events
            st.metrics(events.joinToString("") {
                buildJsonObject { put("device", d.deviceId); put("at", now()); put("event", J.encodeToJsonElement(MetricEvent.serializer(), it)) }.toString() + "\n"
            })
            call.respond(HttpStatusCode.NoContent)
        }

        put("/blob/{tid}/{i}") {
            val (tid, i) = presigned("PUT")
            val size = st.read {
                val t = transfers[tid]?.takeIf { it.state !in TERMINAL } ?: notFound("transfer")
                if (i in t.uploaded) fail(HttpStatusCode.Conflict, "BAD_STATE", "chunk already uploaded")
                t.size(i)
            }
            if (call.request.header("Content-Length")?.toLongOrNull() != size) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "body must be $size bytes")
            val f = blob(tid, i)
            val n = withContext(Dispatchers.IO) {
                f.parentFile.mkdirs()
                val tmp = File(f.parentFile, "$i.part")
                val n = call.receiveStream().use { inp -> tmp.outputStream().use { inp.copyTo(it) } }
                if (n == size) tmp.renameTo(f) else tmp.delete()
                n
            }
            if (n != size) fail(HttpStatusCode.BadRequest, "BAD_REQUEST", "got $n of $size bytes")
            // Success is an empty 200 body with no ETag header, unlike an S3 PUT, which returns
            // the stored object's ETag.
            call.respondText("")
        }
        get("/blob/{tid}/{i}") {
            val (tid, i) = presigned("GET")
            val f = blob(tid, i).takeIf { it.isFile } ?: notFound("chunk")
            call.respond(LocalFileContent(f, ContentType.Application.OctetStream))
        }
    }

    private suspend fun ack(ctx: RoutingContext, indices: (ByteArray) -> List<Long>) = with(ctx) {
        val (d, bytes) = device(st)
        val idx = indices(bytes)
        call.ok(st.tx {
            val (t, sender) = transferFor(call.parameters["id"], d)
            if (sender) forbidden()
            idx.forEach { t.size(it) }
            t.acked += idx
            transferState(t)
        })
    }

    private fun State.offerFor(id: String?, d: Device): Offer = offers[id ?: ""]
        ?.also { if (d.userKey != it.senderUserKey && d.userKey != it.recipientUserKey) forbidden() } ?: notFound("offer")

    private fun State.transferFor(id: String?, d: Device): Pair<Transfer, Boolean> {
        val t = transfers[id ?: ""] ?: notFound("transfer")
        return when (d.deviceId) {
            t.senderDeviceId -> t to true
            t.receiverDeviceId -> t to false
            else -> forbidden()
        }
    }
}
