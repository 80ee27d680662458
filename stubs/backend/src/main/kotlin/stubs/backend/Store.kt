// Stand-in for the app's backend, worker and hub (the real service can't be had): state, persistence, crypto.
package stubs.backend

import io.ktor.http.HttpStatusCode
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

val J = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }

/** A refusal in the shared error envelope {"error":{"code","message","params"}}. */
class ApiError(val status: HttpStatusCode, val code: String, message: String, val params: JsonObject? = null) :
    Exception(message)

fun fail(status: HttpStatusCode, code: String, message: String, params: JsonObject? = null): Nothing =
    throw ApiError(status, code, message, params)

fun errorBody(code: String, message: String?, params: JsonObject? = null): JsonObject = buildJsonObject {
    put("code", code); put("message", message ?: code); put("params", params ?: JsonObject(emptyMap()))
}

fun errorJson(code: String, message: String?, params: JsonObject? = null): String =
    JsonObject(mapOf("error" to errorBody(code, message, params))).toString()

@Serializable
data class User(
    val uid: String, val userKey: String, var email: String, var displayName: String, val createdAt: Long,
    var username: String? = null, var discoverableByEmail: Boolean = true, var requestsFrom: String = "everyone",
    var status: String = "active", var tier: String = "free", var rsaPublicKey: String? = null,
    val contacts: MutableMap<String, Contact> = mutableMapOf(), val blocks: MutableList<String> = mutableListOf(),
    var bytesCommitted: Long = 0, var quotaResetsAt: Long = 0,
)

@Serializable
data class Contact(val userKey: String, val addedAt: Long, var autoAccept: Boolean = false,
                   var lastTransferAt: Long? = null, var favoriteRank: Int? = null)

@Serializable
data class Session(val loginToken: String, val logoutToken: String, val userKey: String, val createdAt: Long)

@Serializable
data class Device(
    val deviceId: String, val userKey: String, var spki: String, val registeredAt: Long,
    var platform: String? = null, var formFactor: String? = null, var name: String? = null,
    var appVersion: String? = null, var caps: List<String>? = null, var revokedAt: Long? = null,
    var lastSeen: Long? = null, var bg: Boolean? = null,
)

@Serializable
data class Offer(
    val offerId: String, val requestId: String, val senderUserKey: String, val senderDeviceId: String,
    val recipientUserKey: String, val kind: String, val payer: String, val auto: Boolean, val jti: String?,
    val devices: List<String>, val totalBytes: Long, val fileCount: Long, val plan: Plan, val manifestBytes: Long,
    val createdAt: Long, val expiresAt: Long, var state: String = "created", var transferId: String? = null,
    var boundDeviceId: String? = null, var frame: ClientFrame? = null,
)

@Serializable
data class Transfer(
    val transferId: String, val senderDeviceId: String, val payerUserKey: String, val kind: String,
    val payer: String, val plan: Plan, val manifestBytes: Long, val createdAt: Long, val deadlineAt: Long,
    val requestId: String? = null, val offerId: String? = null, val linkId: String? = null,
    var receiverDeviceId: String? = null, var state: String = "open", var path: String = "r2",
    var reason: String? = null, val uploaded: MutableSet<Long> = mutableSetOf(),
    val acked: MutableSet<Long> = mutableSetOf(), val hashes: MutableMap<Long, String> = mutableMapOf(),
)

@Serializable
data class Link(
    val linkId: String, val userKey: String, val deviceId: String, val transferId: String, val createdAt: Long,
    val expiresAt: Long, val maxDownloads: Int, val totalBytes: Long, val tokenHash: String, val summary: String,
    val title: String? = null, var state: String = "uploading", var reason: String? = null,
)

@Serializable
data class Pending(val frame: HubFrame, val ids: List<String>, val expiresAt: Long)

@Serializable
data class Report(val by: String, val userKey: String, val reason: String, val details: String?,
                  val context: String, val offerId: String?, val at: Long)

@Serializable
class State(
    val secret: String = b64u(randomBytes(32)),
    val users: MutableMap<String, User> = mutableMapOf(),
    val sessions: MutableMap<String, Session> = mutableMapOf(),
    /** Login token -> the device it entitled, so removing a device signs that device out. */
    val deviceSessions: MutableMap<String, String> = mutableMapOf(),
    val devices: MutableMap<String, Device> = mutableMapOf(),
    val offers: MutableMap<String, Offer> = mutableMapOf(),
    val transfers: MutableMap<String, Transfer> = mutableMapOf(),
    val links: MutableMap<String, Link> = mutableMapOf(),
    val pending: MutableMap<String, MutableList<Pending>> = mutableMapOf(),
    val reports: MutableList<Report> = mutableListOf(),
)

/** Chunk geometry as the app plans it: chunk 0 is [first], doubling up to [chunk], then uniform. */
@Serializable
data class Plan(val total: Long, val chunk: Long, val count: Long, val first: Long) {
    private val grow: Int get() = if (first < chunk) 63 - (chunk / first).countLeadingZeroBits() else 0
    private fun offset(i: Long): Long = when {
        first >= chunk -> i * chunk
        i <= grow -> first * ((1L shl i.toInt()) - 1L)
        else -> (chunk - first) + (i - grow) * chunk
    }
    private fun indexOf(off: Long): Long = when {
        first >= chunk -> off / chunk
        off < chunk - first -> 63L - (off / first + 1L).countLeadingZeroBits()
        else -> grow + (off - (chunk - first)) / chunk
    }
    /** Stored (sealed) size of [i]: the plain length plus the 16-byte GCM tag. */
    fun sealedSize(i: Long, manifestBytes: Long): Long? = when {
        i == MANIFEST -> manifestBytes
        i in 0 until count -> minOf(if (i < grow) first shl i.toInt() else chunk, total - offset(i)) + 16L
        else -> null
    }
    val isValid: Boolean
        get() = total >= 0 && first > 0 && chunk > 0 && (first and (first - 1)) == 0L && (chunk and (chunk - 1)) == 0L &&
            first >= 65_536L && first <= chunk && chunk <= 268_435_456L &&
            count == (if (total <= 0) 0L else indexOf(total - 1) + 1)

    companion object { const val MANIFEST = 4294967295L }
}

/** The whole state behind one lock; saved to [dir]/state.json when a data folder is given. */
class Store(private val dir: File?) {
    val s: State = dir?.resolve("state.json")?.takeIf { it.exists() }
        ?.let { J.decodeFromString(State.serializer(), it.readText()) } ?: State()
    val blobs: File = (dir ?: Files.createTempDirectory("ls-backend").toFile()).resolve("blobs").apply { mkdirs() }
    val key: ByteArray = unb64u(s.secret)
    @Volatile private var dirty = false

    fun <T> tx(block: State.() -> T): T = synchronized(this) { dirty = true; s.block() }
    fun <T> read(block: State.() -> T): T = synchronized(this) { s.block() }

    fun saveIfDirty() {
        val d = dir ?: return
        val text = synchronized(this) { if (!dirty) return; dirty = false; J.encodeToString(State.serializer(), s) }
        d.mkdirs()
        val tmp = d.resolve("state.json.tmp").apply { writeText(text) }
        Files.move(tmp.toPath(), d.resolve("state.json").toPath(), StandardCopyOption.REPLACE_EXISTING)
    }

    /** Metric events are kept as JSON lines beside the state, or dropped when there is no data folder. */
    fun metrics(lines: String) { dir?.let { it.mkdirs(); it.resolve("metrics.jsonl").appendText(lines) } }

    fun deleteBlobs(transferId: String) { blobs.resolve(transferId).deleteRecursively() }

    fun hmac(text: String): String = b64u(Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256")); doFinal(text.encodeToByteArray())
    })

    /** A compact HS256 JWT over [claims] plus iat and exp. */
    fun jwt(ttl: Long, claims: Map<String, Any?>): String {
        val body = buildJsonObject {
            claims.forEach { (k, v) ->
                when (v) {
                    null -> {}
                    is String -> put(k, v); is Number -> put(k, v); is Boolean -> put(k, v)
                    is List<*> -> put(k, kotlinx.serialization.json.JsonArray(v.map { JsonPrimitive(it.toString()) }))
                    else -> error("claim $k")
                }
            }
            put("iat", now()); put("exp", now() + ttl)
        }
        val head = b64u("""{"alg":"HS256","typ":"JWT"}""".encodeToByteArray()) + "." + b64u(body.toString().encodeToByteArray())
        return head + "." + hmac(head)
    }

    /** The claims of a token this stand-in signed for [use], or null if forged, expired or for another use. */
    fun claims(token: String?, use: String): JsonObject? {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (!MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]).toByteArray(), parts[2].toByteArray())) return null
        val c = runCatching { J.parseToJsonElement(unb64u(parts[1]).decodeToString()) as JsonObject }.getOrNull() ?: return null
        if (c.str("use") != use || (c["exp"]?.jsonPrimitive?.longOrNull ?: 0) < now()) return null
        return c
    }
}

fun jsonOf(vararg p: Pair<String, Any>): JsonObject =
    JsonObject(p.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull

private val random = SecureRandom()
fun now(): Long = System.currentTimeMillis() / 1000
fun randomBytes(n: Int): ByteArray = ByteArray(n).also { random.nextBytes(it) }
fun b64u(b: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
fun unb64u(s: String): ByteArray = Base64.getUrlDecoder().decode(s)
/** Accepts standard or URL-safe Base64, padded or not. */
fun unb64any(s: String): ByteArray = Base64.getDecoder().decode(s.replace('-', '+').replace('_', '/').let {
    it + "=".repeat((4 - it.length % 4) % 4)
})
fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
fun hex(b: ByteArray): String = b.joinToString("") { "%02x".format(it) }
/** An id in the app's token shape: two 16-byte base64url halves joined by a dot. */
fun token(prefix: String = b64u(randomBytes(16))): String = prefix + "." + b64u(randomBytes(16))
fun fingerprint(spki: ByteArray): String = b64u(sha256(spki))

/** ECDSA P-256 / SHA-256 check of a DER signature (standard Base64) against a device's SPKI. */
fun verifySig(spkiB64: String, message: String, sigB64: String): Boolean = runCatching {
    val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(unb64any(spkiB64)))
    Signature.getInstance("SHA256withECDSA").run {
        initVerify(key); update(message.encodeToByteArray()); verify(unb64any(sigB64))
    }
}.getOrDefault(false)

/** Recently seen request nonces, so a signed request or frame can't be replayed within the time window. */
object Nonces {
    private val seen = LinkedHashMap<String, Long>()
    fun fresh(device: String, nonce: String, ts: Long): Boolean = synchronized(seen) {
        val t = now()
        seen.entries.removeIf { it.value < t - 600 }
        if (ts !in t - 300..t + 300 || !Regex("^[A-Za-z0-9_-]{22}$").matches(nonce)) return false
        seen.put("$device/$nonce", t) == null
    }
}
