package obrenex.lightshare.internet

/** Sends the encoded offer to the hub and returns the ack. */
internal class SendOfferAction(private val body: OfferBody) {

    suspend fun run(): AckBody {
        // Encoded before sending, so a serialization failure means no request goes out.
        val payload = JsonConfig.strictJson.encodeToString(OfferBody.serializer(), body)
        return HubConnection.instance.sendRequest("offer", payload)
    }
}
