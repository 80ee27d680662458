/*
 * Wraps pending HubFrame values for serialization; a missing list decodes as empty.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class PendingBody(val pending: List<HubFrame> = emptyList())
