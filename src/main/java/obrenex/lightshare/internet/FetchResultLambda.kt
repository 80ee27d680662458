/*
 * Runs pending-session processing, turning any thrown exception into a failed Result.
 */
package obrenex.lightshare.internet

suspend fun fetchResultLambda(): Result<String> = runCatching { AuthSessionManager.processPendingSession() }
