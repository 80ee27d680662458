package obrenex.lightshare.internet

/** Key of a ticket: account, device, target and worker environment. */
data class TicketKey(
    private val account: String,
    private val device: String,
    val target: String,
    private val workerEnv: String,
) {
    /**
     * The prefixes keep a device and a user with the same id from mapping to the same target.
     */
    companion object {
        /** The target string of an identity. */
        fun targetOf(identity: Identity): String = when (identity) {
            is Identity.Device -> "device:" + identity.deviceId
            is Identity.Person -> "user:" + identity.userKey
        }
    }
}
