/*
 * Has the auth session manager reload its state, suspending until that returns.
 */
package obrenex.lightshare.internet

internal suspend fun refreshAuthState() {
    AuthSessionManager.reloadState()
}
