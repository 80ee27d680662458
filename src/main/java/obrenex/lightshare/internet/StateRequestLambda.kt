package obrenex.lightshare.internet

/**
 * Returns the OfferState from InternetApi.cancelOffer, passing "user" as the second argument.
 */
suspend fun stateRequestLambda(input: String): OfferState =
    InternetApi.cancelOffer(input, "user")
