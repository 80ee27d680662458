package obrenex.lightshare.internet

/** Whether the account may use internet features, judging by the session state. */
object UserModes {
    fun isNormal(): Boolean = AuthSessionManager.authState.let {
        it != AuthState.SessionExpiredState && it != AuthState.SuspendedState &&
            it != AuthState.DeviceRevokedState && it != AuthState.SignedOutState
    }
}
