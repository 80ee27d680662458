package obrenex.lightshare.internet

/**
 * Supplies the current byte count to pollChanges in TransferLoopRunner.
 */
private class BytesNowFunction(
    private val receiver: TransferSession
) : Function0<Long> {
    override fun invoke(): Long {
        return TransferSession.bytesNow(receiver)
    }
}
