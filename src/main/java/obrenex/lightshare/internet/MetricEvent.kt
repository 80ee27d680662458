/*
 * Serializable record carrying a name, a Long ts and a free-form JSON object of props.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class MetricEvent(
    val name: String,
    val ts: Long,
    val props: JsonObject
)
