package obrenex.lightshare.internet

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The `error` object of a [WorkerErrorEnvelope]. */
@Serializable
data class WorkerErrorBody(
    val code: String,
    val message: String? = null,
    /** Optional parameters that accompany [code]. */
    val params: JsonObject? = null,
)
