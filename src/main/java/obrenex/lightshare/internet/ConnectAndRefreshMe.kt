/*
 * Connects to the hub, attempts registration with any failure ignored, rechecks the session, then
 * refreshes details.
 */
package obrenex.lightshare.internet

suspend fun connectAndRefreshMe() {
    HubConnection.connect()
    runCatching { AuthSessionManager.registerWithRetry() }
    AuthSessionManager.checkAndReconnect()
    InternetStore.refreshMeDetails()
}
