/*
 * Asks the internet store to refresh presence, suspending until that call returns.
 */
package obrenex.lightshare.internet

internal suspend fun refreshPresenceNow() {
    InternetStore.refreshPresence()
}
