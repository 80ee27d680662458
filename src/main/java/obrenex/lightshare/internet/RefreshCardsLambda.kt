/*
 * Three identical suspend wrappers, each only asking the store to refresh cards.
 */
package obrenex.lightshare.internet

private suspend fun RefreshCardsLambda() {
    InternetStore.refreshCards()
}

private suspend fun RefreshCardsLambda2() {
    InternetStore.refreshCards()
}

private suspend fun RefreshCardsLambda3() {
    InternetStore.refreshCards()
}
