package obrenex.lightshare.internet

import kotlinx.serialization.json.Json

/**
 * Shared JSON configuration for the Internet transport JSON parsing.
 *
 * - lenientJson: ignores unknown keys, omits nulls, encodes defaults
 * - strictJson: the same as lenientJson, but writes nulls explicitly
 */

object JsonConfig2 {
/** Relay statuses that are terminal. */
val terminalStatuses = setOf("done", "expired", "abandoned", "cancelled")

val lenientJson = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

/**
 * Copies every lenientJson setting; only null properties differ, being written as explicit JSON
 * nulls.
 */
val strictJson = Json(lenientJson) { explicitNulls = true }
}
