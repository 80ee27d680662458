/*
 * Serializable request body holding a path and optional acks of Long values.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * A missing acks field decodes as null because of its default.
 */
@Serializable
data class DoneRequest(val path: String, val acks: List<Long>? = null)
