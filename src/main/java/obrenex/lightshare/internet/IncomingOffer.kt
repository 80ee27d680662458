/*
 * Holds one received offer with its sender details and local arrival timestamps, and exposes
 * chosen fields of its body and meta through read-only getters.
 */
package obrenex.lightshare.internet

/**
 * An offer received from another user, decrypted and parsed.
 */
data class IncomingOffer(
    val from: String,
    val senderName: String,
    val body: OfferBody,
    val meta: OfferMeta,
    val kT: ByteArray?,
    val username: String? = null,
    val firstName: String? = null,
    val memberSince: Long? = null,
    val newDevice: Boolean = false,
    val notice: Boolean = false,
    val snoozed: Boolean = false,
    val ended: String? = null,
    val endedOn: String? = null,
    val askedWhy: String? = null,
    /** Local epoch-ms receipt time. */
    val receivedAtMs: Long = System.currentTimeMillis(),
    /** Local monotonic arrival time (`System.nanoTime()`). */
    val seenAtNs: Long = System.nanoTime(),
) {
    /**
     * Each getter re-reads body or meta on every access instead of holding its own field.
     */
    val bodyId: String get() = body.offerId
    val fileCount: Long get() = meta.fileCount
    val totalBytes: Long get() = meta.totalBytes
    val type: String get() = meta.kind
    /**
     * Kind and payer checks compare against exact lowercase literals, so any other value or casing
     * yields false.
     */
    val isOwn: Boolean get() = meta.kind == "own"
    val isRequest: Boolean get() = meta.kind == "request"
    val isReceiver: Boolean get() = meta.payer == "receiver"
    val senderPlatform: String? get() = meta.senderPlatform
    val senderFormFactor: String? get() = meta.senderFormFactor
    val expiresAt: Long get() = meta.expiresAt
}
