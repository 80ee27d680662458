/*
 * Holds an error code with an optional JSON parameter object and exposes typed accessors for known
 * parameter keys. A companion formatter renders byte counts as GB or TB.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

data class InternetError(
    val code: ErrorCode,
    val params: JsonObject? = null,
    val requiredBytes: Long? = null,
    val availableBytes: Long? = null
) {
    /**
     * Each accessor returns null when params is null, when the key is absent, when the value is
     * not a primitive, or when the value does not parse as the expected type.
     */
    val quotaBytes: Long? get() =
        (params?.get("quota_bytes") as? JsonPrimitive)?.longOrNull
    val resetsAt: Long? get() =
        (params?.get("resets_at") as? JsonPrimitive)?.longOrNull
    val retryAfterSeconds: Long? get() =
        (params?.get("retry_after_s") as? JsonPrimitive)?.longOrNull
    val retryAt: Long? get() =
        (params?.get("retryAt") as? JsonPrimitive)?.longOrNull
    val reason: String? get() =
        (params?.get("reason") as? JsonPrimitive)?.contentOrNull
    val chunkRules: JsonElement? get() =
        params?.get("chunk_rules")
    /**
     * This is false unless the value parses as true, so a missing or unparseable entry counts as
     * not blocked.
     */
    val isBlocked: Boolean get() =
        (params?.get("blocked") as? JsonPrimitive)?.booleanOrNull == true

    companion object SizeFormat {
        fun formatBytes(quotaBytes: Long): String {
            val units = 1_000_000_000L
            // Values of 10^12 bytes or more use TB and smaller ones use GB, so 999_999_999_999
            // bytes shows as 999.9 GB.
            return if (quotaBytes >= units * 1_000) {
                ratio(quotaBytes, 1_000_000_000_000L, "TB")
            } else {
                ratio(quotaBytes, units, "GB")
            }
        }

        // Whole units plus one truncated decimal digit, omitted when zero.
        private fun ratio(bytes: Long, divisor: Long, unit: String): String {
            // For 1_500_000_000 bytes over 10^9, the remainder 500_000_000 gives d = 5 and the
            // result "1.5 GB". For 2_000_000_000 bytes, d = 0 and the result is "2 GB".
            val d = (bytes % divisor) * 10 / divisor
            return if (d == 0L) "${bytes / divisor} $unit" else "${bytes / divisor}.${d} $unit"
        }
    }
}
