package obrenex.lightshare.nearby

import kotlinx.serialization.json.Json

/**
 * The JSON configuration shared by the nearby exchanges: unknown keys are
 * ignored, defaults and nulls are written and lenient parsing is off.
 */
object JsonConfig {
    val json: Json = Json {
        // Lets a peer send fields this side does not know without failing the parse.
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = true
        isLenient = false
    }
}
