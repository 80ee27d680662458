/*
 * Adapts the session's writeProgress into the Long callback the progress poller invokes.
 */
package obrenex.lightshare.internet

internal class WriteProgressFunction(
    private val receiver: TransferSession
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        receiver.writeProgress(p1)
    }
}
