/*
 * Serializable signal addressed by to and sid and tagged by kind; wrap, blob and code default to
 * null when absent.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class SyncSignalBody(
    val to: String,
    val sid: String,
    val kind: String,
    val wrap: WrappedKey? = null,
    val blob: String? = null,
    val code: String? = null,
)
