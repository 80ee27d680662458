package obrenex.lightshare.internet

/**
 * What is known about the other party of a transfer: user key, device id,
 * platform and form factor.
 */
data class TransferPeer(
    val userKey: String? = null,
    val deviceId: String? = null,
    val platform: String? = null,
    val formFactor: String? = null,
) {
    companion object {
        /** From a journal record. */
        fun fromJournalRecord(record: JournalRecord): TransferPeer {
            // peerDeviceId wins. Otherwise only an "own" record with exactly one wraps key
            // supplies a device id. Otherwise it stays null.
            val deviceId = record.peerDeviceId ?: record.wraps.keys.singleOrNull()
                ?.takeIf { record.kind == "own" }
            // platform and formFactor are null when the record has no meta.
            return TransferPeer(
                userKey = record.peerUserKey,
                deviceId = deviceId,
                platform = record.meta?.senderPlatform,
                formFactor = record.meta?.senderFormFactor,
            )
        }

        /** From an identity. */
        fun fromOwner(owner: Identity): TransferPeer = when (owner) {
            is Identity.Device -> TransferPeer(
                deviceId = owner.deviceId,
            )
            is Identity.Person -> TransferPeer(
                userKey = owner.userKey,
            )
        }

        /** From an incoming offer. */
        fun fromOffer(offer: IncomingOffer): TransferPeer = TransferPeer(
            userKey = offer.meta.senderUserKey,
            deviceId = offer.from,
            platform = offer.senderPlatform,
            formFactor = offer.senderFormFactor,
        )
    }
}
