/*
 * Binds one session to TransferSession.bytesNow(receiver) as a no-argument Long function.
 */
package obrenex.lightshare.internet

private class BytesNowRef(
    private val receiver: TransferSession
) : Function0<Long> {
    override fun invoke(): Long {
        return TransferSession.bytesNow(receiver)
    }
}
