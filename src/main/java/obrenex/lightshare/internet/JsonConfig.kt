package obrenex.lightshare.internet

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared JSON configuration for the Internet transport JSON parsing.
 *
 * - lenientJson: ignores unknown keys, omits nulls, encodes defaults
 * - strictJson: the same as lenientJson, but writes nulls explicitly
 */

object JsonConfig {
    val json: Json = Json { configureJson(this) }
    /**
     * Properties that still hold their default values are written out. Null properties are
     * omitted, and missing nullable fields decode as null.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.explicitNulls = false
    }

    /** Relay statuses that are terminal. */
    val terminalStatuses = setOf("done", "expired", "abandoned", "cancelled")

    val lenientJson = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    /**
     * Copies every lenientJson setting; only null properties differ, being written as explicit JSON
     * nulls.
     */
    val strictJson = Json(lenientJson) { explicitNulls = true }
}
