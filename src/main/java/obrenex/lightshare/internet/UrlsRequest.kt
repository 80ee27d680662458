/*
 * Serializable payload wrapping a list of Long indices, encoded under the JSON key indices.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class UrlsRequest(
    val indices: List<Long>
)
