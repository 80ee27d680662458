/*
 * Converts SyncMessage values to and from JSON objects whose "t" field names the message kind.
 * encode writes one branch per subtype and serialises through SyncDefaults.json, and decode parses
 * with the same instance. decode throws ClipSyncException only when the text is not a JSON object
 * with a string "t"; otherwise it maps missing or mistyped fields to defaults or to
 * UnknownMessage. Peer info passes through parseInfo and LscInfo.create, so decoded names and
 * lists get the same clamping as local ones. getString and getLong accept only JSON strings and
 * unquoted integers.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.security.AuthResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Typed ⇄ JSON serde for [SyncMessage]. JSON carries a `"t"` discriminator. Tolerant decoding.
 */
object MessageCodec {
    fun encode(message: SyncMessage): String {
        val obj: JsonObject = buildJsonObject {
            when (message) {
                is SyncMessage.AuthMessage -> { put("t", "auth"); put("nonce", message.nonce) }
                is SyncMessage.HelloMessage -> {
                    put("t", "hello")
                    // A null version is written as 1, so the field is always present on the wire.
                    put("v", message.version ?: 1L)
                    put("want", message.want)
                    put("fp", message.fingerprint)
                    put("spki_b64", message.spkiB64)
                    putInfo(message.info)
                    putJsonObject("auth") { putAuth(message) }
                }
                is SyncMessage.WelcomeMessage -> {
                    put("t", "welcome")
                    put("v", message.version ?: 1L)
                    put("fp", message.fingerprint)
                    putInfo(message.info)
                }
                is SyncMessage.RefuseMessage -> { put("t", "refuse"); put("code", message.code) }
                SyncMessage.PingMessage -> put("t", "ping")
                SyncMessage.PongMessage -> put("t", "pong")
                is SyncMessage.ClipMessage -> {
                    put("t", "clip"); put("id", message.id); put("kind", message.kind)
                    // Text-only clips carry just the text; other clips carry only the metadata
                    // fields that are non-null, so absent ones are omitted rather than written as
                    // JSON null.
                    if (message.isTextOnly) {
                        put("text", message.text)
                    } else {
                        message.mime?.let { put("mime", it) }
                        message.size?.let { put("size", it) }
                        message.chunks?.let { put("chunks", it) }
                        message.sha256?.let { put("sha256", it) }
                    }
                    put("at", message.at)
                    message.via?.let { put("via", it) }
                }
                is SyncMessage.ChunkMessage -> {
                    put("t", "chunk"); put("id", message.id); put("i", message.index); put("data", message.data)
                }
                is SyncMessage.AckMessage -> {
                    put("t", "ack"); put("id", message.id)
                    message.error?.let { put("error", it) }
                }
                is SyncMessage.AddrsMessage -> { put("t", "addrs"); putJsonArray("lan") { putLan(message) } }
                is SyncMessage.ByeMessage -> { put("t", "bye"); put("reason", message.reason) }
                is SyncMessage.ClipsMessage -> { put("t", "clips"); putJsonArray("ids") { message.clips.forEach { add(JsonPrimitive(it)) } } }
                is SyncMessage.UnknownMessage -> {
                    // Writes the stored type back as "t", so an unrecognised message round-trips
                    // with its kind and id.
                    put("t", message.type)
                    message.id?.let { put("id", it) }
                }
            }
        }
        return SyncDefaults.json.encodeToString(JsonObject.serializer(), obj)
    }

    fun decode(s: String): SyncMessage {
        // Any parse exception is replaced by a ClipSyncException, so the original cause is not
        // attached.
        val el = try { SyncDefaults.json.parseToJsonElement(s) } catch (_: Exception) { throw ClipSyncException("not JSON") }
        val o = el as? JsonObject ?: throw ClipSyncException("not a JSON object")
        // A "t" that is missing, null or not a JSON string (for example 3) throws; every later
        // field fault is handled inside the when.
        val t = o.getString("t") ?: throw ClipSyncException("no t")
        return when (t) {
            "auth" -> o.getString("nonce")?.let { SyncMessage.AuthMessage(it) }
                ?: SyncMessage.UnknownMessage(t)
            "hello" -> {
                val auth = o["auth"] as? JsonObject
                val want = o.getString("want"); val fp = o.getString("fp"); val spki = o.getString("spki_b64")
                val certDer = auth?.getString("certDer"); val sig = auth?.getString("signature")
                // Missing required fields do not reject the hello: it is built with empty strings
                // and the malformed flag set. A "caps" value that is neither an array nor null,
                // such as a string, also sets the flag, while parseInfo then treats it as no caps.
                val malformed = want == null || fp == null || spki == null || certDer == null || sig == null ||
                    (o["caps"] != null && o["caps"] !is JsonArray && o["caps"] !is kotlinx.serialization.json.JsonNull)
                SyncMessage.HelloMessage(o.getLong("v"), want.orEmpty(), fp.orEmpty(), spki.orEmpty(),
                    parseInfo(o), AuthResponse(certDer.orEmpty(), sig.orEmpty()), malformed)
            }
            "welcome" -> {
                // This return leaves decode itself, yielding UnknownMessage when fp is absent.
                val fp = o.getString("fp") ?: return SyncMessage.UnknownMessage(t)
                SyncMessage.WelcomeMessage(o.getLong("v"), fp, parseInfo(o))
            }
            "refuse" -> SyncMessage.RefuseMessage(o.getString("code").orEmpty())
            "ping" -> SyncMessage.PingMessage
            "pong" -> SyncMessage.PongMessage
            "clip" -> {
                val id = o.getString("id"); val kind = o.getString("kind"); val at = o.getLong("at")
                // Ids must be 1 to 64 characters. The UnknownMessage keeps the id only when it is
                // in that range, so a 70-character id becomes UnknownMessage("clip", null).
                if (id == null || id.isEmpty() || id.length > 64 || kind == null || at == null)
                    SyncMessage.UnknownMessage("clip", id?.takeIf { it.length in 1..64 })
                else
                    SyncMessage.ClipMessage(
                        id, kind, at,
                        o.getString("text"),
                        o.getString("mime"),
                        o.getLong("size"),
                        o.getLong("chunks"),
                        o.getString("sha256"),
                        o.getString("via"),
                    )
            }
            "chunk" -> {
                val id = o.getString("id"); val i = o.getLong("i"); val data = o.getString("data")
                if (id == null || i == null || data == null) SyncMessage.UnknownMessage(t, id)
                else SyncMessage.ChunkMessage(id, i, data)
            }
            "ack" -> o.getString("id")?.let { SyncMessage.AckMessage(it, o.getString("error")) }
                ?: SyncMessage.UnknownMessage(t)
            "addrs" -> {
                val arr = o["lan"] as? JsonArray ?: return SyncMessage.UnknownMessage(t)
                SyncMessage.AddrsMessage(arr.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content })
            }
            "bye" -> SyncMessage.ByeMessage(o.getString("reason").orEmpty())
            "clips" -> {
                val arr = o["ids"] as? JsonArray ?: return SyncMessage.UnknownMessage(t)
                SyncMessage.ClipsMessage(arr.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content })
            }
            else -> SyncMessage.UnknownMessage(t)
        }
    }

    /**
     * Writes the info fields under the snake_case keys that parseInfo reads back, with caps as an
     * array of strings.
     */
    private fun kotlinx.serialization.json.JsonObjectBuilder.putInfo(info: LscInfo) {
        put("name", info.name); put("platform", info.platform); put("form_factor", info.formFactor); put("app_version", info.appVersion)
        putJsonArray("caps") { for (c in info.caps) add(JsonPrimitive(c)) }
    }

    private fun kotlinx.serialization.json.JsonArrayBuilder.putLan(message: SyncMessage.AddrsMessage) {
        for (ip in message.lanAddrs) add(JsonPrimitive(ip))
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.putAuth(message: SyncMessage.HelloMessage) {
        put("certDer", message.auth.certDer); put("signature", message.auth.signature)
    }

    private fun parseInfo(o: JsonObject): LscInfo {
        // A non-array caps value gives null, which LscInfo.create turns into an empty list.
        val caps = (o["caps"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }
        return LscInfo.create(o.getString("name"), o.getString("platform"), o.getString("form_factor"),
            o.getString("app_version"), caps)
    }

    // Only an unquoted JSON integer literal counts: optional leading `-`, leading
    // zeros rejected, no fractions or exponents. Quoted strings and JsonNull are
    // rejected before the content is read.
    private val INTEGER_PATTERN = Regex("^-?(0|[1-9][0-9]*)$")

    private fun JsonObject.getLong(key: String): Long? {
        val p = this[key] as? JsonPrimitive ?: return null
        if (p.isString || p is JsonNull) return null
        // Content passing the pattern can still exceed the Long range, for example 20 nines, and
        // toLongOrNull then yields null; a value like 1.0 or 1e3 fails the pattern first.
        return p.content.takeIf(INTEGER_PATTERN::matches)?.toLongOrNull()
    }

    /**
     * Numbers, booleans, JSON null, arrays and objects under the key all give null, so "id": 5
     * reads as absent.
     */
    private fun JsonObject.getString(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
