/*
 * Binds one session to TransferSession.sendAcks(receiver, acks) as a suspending List<Long>
 * function.
 */
package obrenex.lightshare.internet

private class SendAcksRef(
    private val receiver: TransferSession
) : suspend (List<Long>) -> Unit {
    override suspend operator fun invoke(acks: List<Long>) {
        return TransferSession.sendAcks(receiver, acks)
    }
}
