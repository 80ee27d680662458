package obrenex.lightshare.internet

internal class AcceptRequestLambda(
  private val text: String,
  private val sentOnce: Boolean
) : suspend () -> AcceptResponse {

  /**
   * text and sentOnce are fixed when built, so every retry accepts the same offer the same way.
   */
  override suspend fun invoke(): AcceptResponse =
    InternetApi.instance.acceptOffer(text, sentOnce)
}
