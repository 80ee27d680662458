package obrenex.lightshare.internet

// Refreshes what the key names: the entitlement, the profile, or otherwise a store section.
internal suspend fun refreshEntitlement(key: String) {
    when (key) {
        "entitlement" -> {
            LicenceManager.verifyKey()
            // Hello is resent only if the token fetch succeeds; verifyKey failures propagate.
            runCatching { AuthSessionManager.fetchAccessToken(true) }
                .onSuccess { HubConnection.resendHello() }
        }
        "profile" -> AuthSessionManager.checkSession()
        else -> InternetStore.refresh(key)
    }
}
