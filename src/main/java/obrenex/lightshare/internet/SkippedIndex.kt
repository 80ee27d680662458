package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/** An index a URL request got no URL for, and why ("uploaded", "direct", "acked", "not_uploaded"). */
@Serializable
data class SkippedIndex(val i: Long, val reason: String)
