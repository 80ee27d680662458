/*
 * Serializable location record with index i; its public constructor always sets done to false.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Destination private constructor(
    @SerialName("i") val i: Int,
    val location: String,
    val owned: Boolean = false,
    val done: Boolean = false
) {
    constructor(i: Int, location: String, owned: Boolean) : this(i, location, owned, false)
}
