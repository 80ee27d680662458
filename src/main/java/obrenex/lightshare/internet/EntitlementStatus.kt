package obrenex.lightshare.internet

/** Whether the account is subscribed, with its tier and seat count if known. */
data class EntitlementStatus(val subscribed: Boolean, val tier: String?, val seats: Long?)
