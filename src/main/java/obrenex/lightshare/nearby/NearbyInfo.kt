package obrenex.lightshare.nearby

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

// Tiny JSON metadata about the sharer:
//
//   {"v":1, "fp":"...", "name":"...", "os":"...", "ff":"...",
//    "caps":[...], "ip":"..."}
//
// Keep keys short.
@Serializable
data class NearbyInfo(
    @SerialName("v") val version: Int = 1,
    @SerialName("fp") val fingerprint: String,
    val name: String,
    val os: String,
    @SerialName("ff") val fileFormat: String,
    // Capability tags.
    @SerialName("caps") val capabilities: List<String> = emptyList(),
    // Optional address of the sender; only usable addresses are published.
    @SerialName("ip") val ipAddress: String? = null,
) {
    fun hasCapability(tag: String) = tag in capabilities

    override fun toString() =
        "NearbyInfo(v=$version, fp=$fingerprint, name=$name, os=$os, ff=$fileFormat, caps=$capabilities, ip=$ipAddress)"

    companion object {
        /**
         * Names over 48 chars are cut to 48, or to 47 when index 47 is a high surrogate.
         */
        fun create(
            fingerprint: String,
            name: String,
            os: String,
            fileFormat: String,
            capabilities: List<String>,
            ipAddress: String? = null,
        ) = NearbyInfo(
            fingerprint = fingerprint,
            // Cut to 48 chars without splitting a surrogate pair.
            name = if (name.length <= 48) name
                   else name.substring(0, if (Character.isHighSurrogate(name[47])) 47 else 48),
            os = os,
            fileFormat = fileFormat,
            capabilities = capabilities,
            // Addresses that are not usable are dropped.
            ipAddress = ipAddress?.takeIf(::isUsableIp),
        )

        // An `ip` worth advertising: not empty, not an unspecified, loopback or
        // link-local address. A `%zone` suffix is ignored.
        fun isUsableIp(ip: String): Boolean {
            // The `%zone` suffix is cut before checks, so "fe80::1%eth0" is tested as "fe80::1"
            // and rejected; lowercasing lets "FE80" match too.
            val a = ip.substringBefore('%').trim()
            if (a.isEmpty()) return false
            val lower = a.lowercase()
            return when (lower) {
                "::", "::1", "0.0.0.0" -> false
                else -> !(lower.startsWith("127.") || lower.startsWith("169.254.") || lower.startsWith("fe80"))
            }
        }

        // Parses the UTF-8 JSON bytes of an info record.
        fun parseBytes(bytes: ByteArray): ParseResult = parseJson(bytes.decodeToString())

        fun fromJsonObject(obj: JsonObject): ParseResult {
            // A missing, non-numeric or non-primitive "v" becomes null, because jsonPrimitive
            // throws on objects and arrays.
            val version = runCatching { obj["v"]?.jsonPrimitive?.intOrNull }.getOrNull()
            // The version is checked before the full decode, so a record of another version
            // reports WrongVersion, not a decode failure.
            if (version != 1) return ParseResult.WrongVersion(version)
            return try {
                val info = JsonConfig.json.decodeFromJsonElement<NearbyInfo>(obj)
                // Decoding succeeds with an empty or whitespace fingerprint, so it is rejected
                // here.
                if (info.fingerprint.isBlank()) ParseResult.Invalid("blank fp")
                else ParseResult.Ok(info)
            }
            catch (e: Exception) { ParseResult.Invalid("decode failed: ${e.message}") }
        }

        private fun parseJson(json: String): ParseResult {
            val el = try { JsonConfig.json.parseToJsonElement(json) }
                     catch (e: Exception) { return ParseResult.Invalid("bad json: ${e.message}") }
            // Arrays and primitives parse as valid JSON but are not info records.
            val obj = el as? JsonObject ?: return ParseResult.Invalid("not an object")
            return fromJsonObject(obj)
        }
    }
}
