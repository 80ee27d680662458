package obrenex.lightshare.internet

private suspend fun RefreshCardsLambda() {
    // Suspending wrapper; any exception from the card refresh reaches the caller.
    InternetStore.refreshCards()
}
