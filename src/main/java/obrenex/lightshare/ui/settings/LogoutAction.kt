/*
 * Logs the user out. It first settles any pending session. If a uid, login token and logout token
 * are all stored, it sends a logout request. The local session is cleared on every path, even when
 * the request fails or throws.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.runtime.MutableState
import obrenex.lightshare.api.SessionApi
import obrenex.lightshare.api.api_dtos.UserLogoutReq
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.state.ApiRequestHandler

class LogoutAction(
    private val loggingOut: MutableState<Boolean>,
) {
    private val api: SessionApi by org.koin.java.KoinJavaComponent.inject(SessionApi::class.java)

    suspend operator fun invoke() {
        try {
            AuthSessionManager.processPendingSession()

            val uid = SettingsStore.uid
            val loginToken = SettingsStore.loginToken
            val logoutToken = SettingsStore.logoutToken

            // If any one of the three values is missing, no request is sent.
            if (uid == null || loginToken == null || logoutToken == null) {
                // No server-side identity to invalidate, just clear the local session.
                LoginServer.clearSession()
                return
            }

            // Only uid and logoutToken go into the request, and loginToken is used only in the
            // null check above.
            val response = ApiRequestHandler.performRequest(api.logoutUser(UserLogoutReq(
                uid = uid,
                logoutToken = logoutToken,
            ))) {
                // The lambda passed to performRequest hides the logging-out progress.
                loggingOut.hideProgress()
            }

            // A null response counts as a failure, the same as false.
            if (response != true) {
                Logger.warn("Logout request failed (response=$response), clearing local session anyway")

            }
            LoginServer.clearSession()
        }catch (exception: Exception){
            Logger.error("Logout threw, clearing local session anyway", exception)
            // This is nested so that a second failure while clearing does not escape. The progress
            // indicator is still hidden afterwards.
            try {
                LoginServer.clearSession()
            } catch (_: Exception) {}
            loggingOut.hideProgress()
        }
    }
}
