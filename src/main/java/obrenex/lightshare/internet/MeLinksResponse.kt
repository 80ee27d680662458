/*
 * Serializable holder for a list of LinkState values, decoded as empty when the field is absent.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class MeLinksResponse(
    val links: List<LinkState> = emptyList()
)
