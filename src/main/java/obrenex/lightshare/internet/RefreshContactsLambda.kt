/*
 * Three identical suspend wrappers, each only asking the store to refresh contacts.
 */
package obrenex.lightshare.internet

private suspend fun RefreshContactsLambda() {
    InternetStore.refreshContacts()
}

private suspend fun RefreshContactsLambda2() {
    InternetStore.refreshContacts()
}

private suspend fun RefreshContactsLambda3() {
    InternetStore.refreshContacts()
}
