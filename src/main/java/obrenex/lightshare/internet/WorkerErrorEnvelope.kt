/*
 * Wraps a WorkerErrorBody under a single top-level JSON `error` key.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class WorkerErrorEnvelope(val error: WorkerErrorBody)
