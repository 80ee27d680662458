package obrenex.lightshare.internet

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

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
}
