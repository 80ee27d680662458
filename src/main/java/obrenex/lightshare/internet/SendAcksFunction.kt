package obrenex.lightshare.internet

private class SendAcksFunction(
    private val receiver: TransferSession
) : suspend (List<Long>) -> Unit {
    /**
     * Same as SendAcksRef: forwards each ack list to sendAcks.
     */
    override suspend operator fun invoke(acks: List<Long>) {
        return TransferSession.sendAcks(receiver, acks)
    }
}
