/*
 * Adapts the session's sendAcks into a suspending function over a List<Long> of acks.
 */
package obrenex.lightshare.internet

internal class SendAcksFunction(
    private val receiver: TransferSession
) : suspend (List<Long>) -> Unit {
    override suspend operator fun invoke(acks: List<Long>) {
        return receiver.sendAcks(acks)
    }
}
