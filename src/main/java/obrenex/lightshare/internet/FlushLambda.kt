package obrenex.lightshare.internet

suspend fun flushLambda() {
    // Only refreshes the details; unlike connectAndRefreshMe, it never connects first.
    InternetStore.refreshMeDetails()
}
