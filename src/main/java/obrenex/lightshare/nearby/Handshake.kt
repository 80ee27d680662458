/*
 * Turns handshake messages into UTF-8 JSON payloads and parses them back for the Nearby byte
 * channel. Each subclass supplies its wire tag and writes its own extra fields. The shared encode
 * method puts the `t` and `rid` keys first. The companion codec mints request ids and maps a
 * payload back to a subclass by switching on `t`. Decoding returns null rather than throwing, so
 * callers treat null as a frame to drop.
 */
package obrenex.lightshare.nearby

import java.security.SecureRandom
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Typed handshake message over the Nearby byte[] channel.
 *
 * Every message carries a `rid` (request id) so replies can be matched to the
 * originating request.
 *
 * Wire format is JSON over UTF-8 bytes; the `t` field names the message type.
 *
 * All payload classes implement [encode] and are produced by [decode]. Unknown wire
 * values, missing required fields and unparseable payloads return null instead of
 * throwing.
 */
sealed class WireMessage {

    /**
     * Wire tag written under `t`; each subclass's constant must match a branch in parseJson, or
     * messages of that type encode fine but decode to null.
     */
    abstract val type: String
    /**
     * Copied verbatim into every reply so the peer can pair it with its request; ids come from
     * generateId.
     */
    abstract val rid: String

    /** Encode to UTF-8 JSON bytes for one Nearby Connections payload. */
    fun encode(): ByteArray {
        val obj = buildJsonObject {
            put("t", type)
            put("rid", rid)
            writeFields()
        }
        // Compact JSON text becomes one byte array; decode reverses this with decodeToString, so
        // both sides assume UTF-8.
        return obj.toString().encodeToByteArray()
    }

    /**
     * Runs inside buildJsonObject after `t` and `rid` are written, so a subclass only adds its own
     * keys; an empty body yields a message with just those two.
     */
    protected abstract fun JsonObjectBuilder.writeFields()

    // region Data classes

    data class P2pRequest(override val rid: String, val from: NearbyInfo) : WireMessage() {
        override val type = "p2p_req"
        override fun JsonObjectBuilder.writeFields() { put("from", MessageCodec.toJson(from)) }
    }

    data class P2pReady(override val rid: String, val svc: String) : WireMessage() {
        override val type = "p2p_ready"
        override fun JsonObjectBuilder.writeFields() { put("svc", svc) }
    }

    data class WaRequest(override val rid: String, val from: NearbyInfo) : WireMessage() {
        override val type = "wa_req"
        override fun JsonObjectBuilder.writeFields() { put("from", MessageCodec.toJson(from)) }
    }

    data class WaReady(override val rid: String) : WireMessage() {
        override val type = "wa_ready"
        override fun JsonObjectBuilder.writeFields() {}
    }

    data class JoinRequest(
        override val rid: String,
        val from: NearbyInfo,
        val ssid: String,
        val psk: String,
        val sec: String,
        val ip: String,
        val fp: String,
    ) : WireMessage() {
        override val type = "join_req"
        override fun JsonObjectBuilder.writeFields() {
            put("from", MessageCodec.toJson(from))
            put("ssid", ssid)
            put("psk", psk)
            put("sec", sec)
            put("ip", ip)
            put("fp", fp)
        }
    }

    data class Handshake(
        override val rid: String,
        val ssid: String,
        val psk: String,
        val sec: String,
        val ip: String,
        val fp: String,
    ) : WireMessage() {
        override val type = "hs"
        override fun JsonObjectBuilder.writeFields() {
            put("ssid", ssid); put("psk", psk); put("sec", sec); put("ip", ip); put("fp", fp)
        }
    }

    data class Joined(override val rid: String, val ip: String) : WireMessage() {
        override val type = "joined"
        override fun JsonObjectBuilder.writeFields() { put("ip", ip) }
    }

    data class HandshakeRequest(override val rid: String, val from: NearbyInfo, val restart: Boolean) : WireMessage() {
        override val type = "hs_req"
        override fun JsonObjectBuilder.writeFields() {
            put("from", MessageCodec.toJson(from))
            // The key is written only when true, so an absent key decodes back to false and old
            // peers see no extra field.
            if (restart) put("restart", true)
        }
    }

    data class Ok(override val rid: String) : WireMessage() {
        override val type = "ok"
        override fun JsonObjectBuilder.writeFields() {}
    }

    /** Error reply. */
    data class Error(override val rid: String, val code: String, val msg: String? = null) : WireMessage() {
        override val type = "err"
        override fun JsonObjectBuilder.writeFields() {
            put("code", code)
            // A null message leaves the key out entirely; decoding a missing `msg` gives null
            // again, so the round trip keeps null.
            if (msg != null) put("msg", msg)
        }
    }

    data class Progress(override val rid: String, val stage: String) : WireMessage() {
        override val type = "progress"
        override fun JsonObjectBuilder.writeFields() { put("stage", stage) }
    }

    data class WakeRequest(override val rid: String, val from: NearbyInfo) : WireMessage() {
        override val type = "wake_req"
        override fun JsonObjectBuilder.writeFields() { put("from", MessageCodec.toJson(from)) }
    }

    data class WaPair(override val rid: String, val from: NearbyInfo) : WireMessage() {
        override val type = "wa_pair"
        override fun JsonObjectBuilder.writeFields() { put("from", MessageCodec.toJson(from)) }
    }

    data class Awake(override val rid: String, val ip: String) : WireMessage() {
        override val type = "awake"
        override fun JsonObjectBuilder.writeFields() { put("ip", ip) }
    }

    // endregion

    companion object MessageCodec {
        /**
         * One shared generator backs every id.
         */
        private val random = SecureRandom()

        /** Generates a 10-char lowercase alphanumeric request id. */
        fun generateId(): String {
            val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
            val sb = StringBuilder(10)
            // Ten independent picks from 36 symbols give 36^10, about 3.66e15 possible ids.
            repeat(10) { sb.append(chars[random.nextInt(chars.length)]) }
            return sb.toString()
        }

        /**
         * Decode a payload. Returns null on invalid input so the caller does not crash
         * on a malformed frame.
         */
        fun decode(bytes: ByteArray): WireMessage? {
            // decodeToString does not throw on malformed UTF-8 by default; bad bytes become
            // replacement characters and are then rejected or kept by the JSON checks below.
            return parseJson(bytes.decodeToString())
        }

        private fun parseJson(s: String): WireMessage? {
            // A syntax error and a valid top-level value that is not an object, such as an array,
            // both end in null here.
            val obj = try {
                JsonConfig.json.parseToJsonElement(s) as? JsonObject
            } catch (e: Exception) {
                null
            } ?: return null

            // Both keys must be JSON strings; a numeric rid like 5 is refused by getString, so the
            // whole frame is dropped.
            val t = obj.getString("t") ?: return null
            val rid = obj.getString("rid") ?: return null
            return when (t) {
                "p2p_req" -> {
                    val from = parseInfo(obj) ?: return null
                    P2pRequest(rid, from)
                }
                "p2p_ready" -> {
                    val svc = obj.getString("svc") ?: return null
                    // An empty or whitespace-only service name is refused rather than passed on as
                    // a P2pReady.
                    if (svc.isBlank()) return null
                    P2pReady(rid, svc)
                }
                "wa_req" -> {
                    val from = parseInfo(obj) ?: return null
                    WaRequest(rid, from)
                }
                "wa_ready" -> WaReady(rid)
                "join_req" -> {
                    val from = parseInfo(obj) ?: return null
                    val ssid = obj.getString("ssid") ?: return null
                    // ssid, ip and fp are required, but a missing psk becomes an empty string and
                    // a missing sec becomes "WPA", so a minimal frame still decodes.
                    val psk = obj.getString("psk") ?: ""
                    val sec = obj.getString("sec") ?: "WPA"
                    val ip = obj.getString("ip") ?: return null
                    val fp = obj.getString("fp") ?: return null
                    JoinRequest(rid, from, ssid, psk, sec, ip, fp)
                }
                "hs" -> {
                    // The elvis returns inside the argument list leave parseJson itself with null,
                    // before Handshake is constructed.
                    Handshake(
                        rid = rid,
                        ssid = obj.getString("ssid") ?: return null,
                        psk = obj.getString("psk") ?: "",
                        sec = obj.getString("sec") ?: "WPA",
                        ip = obj.getString("ip") ?: return null,
                        fp = obj.getString("fp") ?: return null,
                    )
                }
                "joined" -> Joined(rid, obj.getString("ip") ?: return null)
                "hs_req" -> {
                    val from = parseInfo(obj) ?: return null
                    // `restart` is encoded as a JSON bool; only a non-string primitive
                    // with content "true" counts, a string "true" is ignored.
                    val restartPrim = obj["restart"] as? JsonPrimitive
                    // Traces: {"restart":true} gives content "true" and true; {"restart":"true"}
                    // is a string and gives null and false; {"restart":null} is JsonNull with
                    // content "null" and gives false; a missing key gives false.
                    val restart = restartPrim?.let { if (it.isString) null else it.content } == "true"
                    HandshakeRequest(rid, from, restart)
                }
                "ok" -> Ok(rid)
                "err" -> Error(rid, obj.getString("code") ?: "failed", obj.getString("msg"))
                "progress" -> Progress(rid, obj.getString("stage") ?: "")
                "wake_req" -> {
                    val from = parseInfo(obj) ?: return null
                    WakeRequest(rid, from)
                }
                "wa_pair" -> {
                    val from = parseInfo(obj) ?: return null
                    WaPair(rid, from)
                }
                "awake" -> Awake(rid, obj.getString("ip") ?: return null)
                else -> null
            }
        }

        private fun JsonObject.getString(key: String): String? {
            // A missing key, an object or an array all fail this cast and return null. JsonNull
            // passes the cast but is not a string, so the check below rejects it.
            val prim = this[key] as? JsonPrimitive ?: return null
            // Reject numbers/booleans; only JSON strings are accepted.
            if (!prim.isString) return null
            return prim.content
        }

        private fun parseInfo(obj: JsonObject): NearbyInfo? {
            val fromObj = obj["from"] as? JsonObject ?: return null
            // Only an Ok result yields a value; any other ParseResult makes the enclosing message
            // undecodable.
            return (NearbyInfo.fromJsonObject(fromObj) as? ParseResult.Ok)?.info
        }

        /**
         * Counterpart of parseInfo, used by each writeFields that sends `from`; the result is
         * hard-cast to JsonObject rather than checked.
         */
        fun toJson(info: NearbyInfo): JsonObject =
            JsonConfig.json.encodeToJsonElement(NearbyInfo.serializer(), info) as JsonObject
    }
}
