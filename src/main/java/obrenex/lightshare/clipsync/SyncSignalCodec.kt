/*
 * Converts device descriptions and connection candidates to and from JSON text for signalling.
 * Encoders fill a JsonObject through the shared writeDevice and writeCandidates helpers and
 * serialize it with SyncDefaults.json. Parsers first go through parseObject, which maps
 * unparseable text or a non-object root to null, and then read fields leniently, so missing or
 * mistyped fields become null, false or an empty list. Device objects carry version 1, which
 * parseVersion reads back, and incoming candidate lists are filtered and capped by readCandidates.
 */
package obrenex.lightshare.clipsync

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import obrenex.lightshare.internet.Candidate

object SyncSignalCodec {

    class SyncSession(val device: LscInfo, val candidates: List<Candidate>, val cloud: Boolean)

    fun encodeDevice(self: LscInfo): String = serialize(buildJsonObject { writeDevice(self) })

    fun encodeSession(self: LscInfo, candidates: List<Candidate>, cloud: Boolean): String =
        serialize(
            buildJsonObject {
                writeDevice(self)
                writeCandidates(candidates)
                put("cloud", cloud)
            },
        )

    fun encodeCandidates(candidates: List<Candidate>): String =
        serialize(buildJsonObject { writeCandidates(candidates) })

    fun encodeReason(reason: String): String = serialize(buildJsonObject { put("reason", reason) })

    private fun serialize(obj: JsonObject): String =
        SyncDefaults.json.encodeToString(JsonObject.serializer(), obj)

    private fun parseObject(text: String): JsonObject? =
        runCatching { SyncDefaults.json.parseToJsonElement(text) as? JsonObject }.getOrNull()

    /**
     * Only string primitives count, so a number or a JSON null under the key gives null rather
     * than its text.
     */
    private fun JsonObject.getString(key: String): String? =
        (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    fun parseDevice(text: String): LscInfo? {
        val obj = parseObject(text) ?: return null
        return obj.readDevice()
    }

    /**
     * Missing or mistyped fields reach LscInfo.create as null; non-string caps entries are
     * dropped, and a missing caps array passes null.
     */
    private fun JsonObject.readDevice(): LscInfo {
        val capsArray = (this["caps"] as? JsonArray)
        val caps = capsArray?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }
        return LscInfo.create(
            name = getString("name"),
            platform = getString("platform"),
            formFactor = getString("form_factor"),
            appVersion = getString("app_version"),
            caps = caps,
        )
    }

    fun parseVersion(text: String): Long? {
        val obj = parseObject(text) ?: return null
        val p = obj["v"] as? JsonPrimitive ?: return null
        // A quoted "1" is rejected, and JsonNull is checked explicitly because its content is the
        // text null; a fractional value such as 1.5 fails toLongOrNull and also yields null.
        if (p.isString || p is JsonNull) return null
        return p.content.toLongOrNull()
    }

    fun parseSession(text: String): SyncSession? {
        val obj = parseObject(text) ?: return null
        return SyncSession(
            device = obj.readDevice(),
            candidates = obj.readCandidates(),
            cloud = (obj["cloud"] as? JsonPrimitive)?.booleanOrNull == true,
        )
    }

    fun parseCandidates(text: String): List<Candidate>? {
        val obj = parseObject(text) ?: return null
        return obj.readCandidates()
    }

    fun parseReason(text: String): String? {
        val obj = parseObject(text) ?: return null
        return obj.getString("reason")
    }

    private fun JsonObject.readCandidates(): List<Candidate> {
        // A missing or non-array cand field reads as an empty list.
        val array = (this["cand"] as? JsonArray) ?: JsonArray(emptyList())
        val parsed = array.mapNotNull { element ->
            val o = element as? JsonObject ?: return@mapNotNull null
            val token = o.getString("t") ?: return@mapNotNull null
            val ip = o.getString("ip")
            // 45 characters is the longest textual IPv6 address, including the form with an
            // embedded IPv4 part.
            if (ip == null || ip.length > 45) return@mapNotNull null
            // The port must be an unquoted number that fits in an Int; a quoted port drops the
            // candidate.
            val port = (o["port"] as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull
                ?: return@mapNotNull null
            Candidate(token, ip, port)
        }
        // At most four v6, one srflx and four lan candidates, in that order.
        val v6 = parsed.filter { it.t == "v6" }.take(4)
        val srflx = parsed.filter { it.t == "srflx" }.take(1)
        val lan = parsed.filter { it.t == "lan" }.take(4)
        // For example, one v6, two srflx and six lan entries come out as one v6, one srflx and
        // four lan, six in all; any other t value is dropped.
        return v6 + srflx + lan
    }

    private fun JsonObjectBuilder.writeDevice(self: LscInfo) {
        // Written first so every encoded device or session carries the version that parseVersion
        // reads.
        put("v", 1)
        put("name", self.name)
        put("platform", self.platform)
        put("form_factor", self.formFactor)
        put("app_version", self.appVersion)
        putJsonArray("caps") {
            for (cap in self.caps) add(JsonPrimitive(cap))
        }
    }

    private fun JsonObjectBuilder.writeCandidates(candidates: List<Candidate>) {
        putJsonArray("cand") {
            for (c in candidates) {
                add(
                    buildJsonObject {
                        put("t", c.t)
                        put("ip", c.ip)
                        put("port", c.port)
                    },
                )
            }
        }
    }
}
