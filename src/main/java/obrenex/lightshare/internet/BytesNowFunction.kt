/*
 * Adapts the session's bytesNow call into a no-argument Long function.
 */
package obrenex.lightshare.internet

internal class BytesNowFunction(
    private val receiver: TransferSession
) : Function0<Long> {
    override fun invoke(): Long {
        return receiver.bytesNow()
    }
}
