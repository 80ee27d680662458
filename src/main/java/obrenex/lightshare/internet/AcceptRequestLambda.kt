package obrenex.lightshare.internet

internal class AcceptRequestLambda(
  private val text: String,
  private val sentOnce: Boolean
) : suspend (String) -> AcceptResponse {

  /**
   * text and sentOnce are fixed when built; only the accepted path changes per call.
   */
  override suspend fun invoke(acceptedPath: String): AcceptResponse =
    InternetApi.instance.acceptOffer(text, acceptedPath, sentOnce)
}
