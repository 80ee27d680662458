package obrenex.lightshare.internet

suspend fun flushLambda() {
    // Only refreshes the details; unlike syncLambda2, it never connects first.
    InternetStore.refreshMeDetails()
}
