package obrenex.lightshare.internet

/**
 * One tracked Internet-mode transfer.
 */
data class InternetTransfer(
    val id: String,
    val outgoing: Boolean,
    val peerName: String?,
    val phase: TransferPhase,
    val bytesDone: Long = 0,
    val totalBytes: Long = 0,
    val waitingForReceiver: Boolean = false,
    val kind: String? = null,
    val waitingForAccept: Boolean = false,
    val needsSubscription: Boolean = false,
    val receiverMayPay: Boolean = false,
    val uploaded: Boolean = false,
    val waitingForKey: Boolean = false,
    val receiverPaysRetry: Boolean = false,
    val supersededOn: String? = null,
    val error: InternetError? = null,
    val startedAtMs: Long = System.currentTimeMillis(),
    val direct: Boolean = false,
    /** Number of files in the batch. */
    val fileCount: Int = 0,
    val peer: TransferPeer? = null,
    val parked: Boolean = false,
    val files: List<TransferFile> = emptyList(),
    val finishedAtMs: Long? = null,
    val clipboard: Boolean = false,
    val auto: Boolean = false,
) {
    /** True for a row in a terminal phase. A parked row is never terminal, whatever its phase. */
    val isTerminal: Boolean
        get() = !parked && (
            phase == TransferPhase.Uploaded ||
                phase == TransferPhase.Delivered ||
                phase == TransferPhase.Received ||
                phase == TransferPhase.Failed ||
                phase == TransferPhase.Cancelled
            )

    /** Fraction of [totalBytes] done, clamped to 0..1; 0 while the total is unknown. */
    val progress: Float
        get() = if (totalBytes <= 0L) 0f else (bytesDone.toFloat() / totalBytes).coerceIn(0f, 1f)
}
