/*
 * Loads the current session's state when one exists, then always resends the hello.
 */
package obrenex.lightshare.internet

suspend fun drainQueueLambda() {
    AuthSessionManager.session?.loadState()
    HubConnection.resendHello()
}
