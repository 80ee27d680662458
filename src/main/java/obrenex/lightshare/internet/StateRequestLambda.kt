package obrenex.lightshare.internet

/**
 * Returns the StateResponse from InternetApi.cancelOffer, passing "user" as the second argument.
 */
suspend fun stateRequestLambda(input: String): StateResponse =
    InternetApi.cancelOffer(input, "user")
