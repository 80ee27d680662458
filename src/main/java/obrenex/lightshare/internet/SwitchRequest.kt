/*
 * Serializable request body carrying one string, the target named in to.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class SwitchRequest(val to: String)
