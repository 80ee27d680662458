package obrenex.lightshare.internet

/** Sends a wrapped key for the offer to the hub and returns the ack. */
internal class SendKeyAction(
    private val id: String,
    private val owner: SendTransferSession,
    private val name: String,
    private val key: WrappedKey,
) {

    suspend fun run(): AckBody {
        // The offer id is read at send time, so the key targets the owner's current offer.
        val body = KeyBody(id, owner.getOfferId(), name, key)
        return HubConnection.instance.sendBody("key", KeyBody.serializer(), body)
    }
}
