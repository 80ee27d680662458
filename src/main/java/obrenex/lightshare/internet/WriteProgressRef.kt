package obrenex.lightshare.internet

/** Reference to the owner's writeProgress. */
internal class WriteProgressRef(private val owner: SendTransferSession) {

    /**
     * Passes the caller's timestamp through to the owner without change.
     */
    operator fun invoke(now: Long) = owner.writeProgress(now)
}
