/*
 * Serializable holder of optional figures; every field defaults to null, so omitted keys still
 * decode.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class RawFigures(
    val edge: String? = null,
    val worker: String? = null,
    val down12x1MiB: Double? = null,
    val down25MB: Double? = null,
    val up6x1MiB: Double? = null,
    val up10MB: Double? = null
)
