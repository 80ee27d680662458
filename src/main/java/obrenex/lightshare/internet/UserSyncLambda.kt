/*
 * Cancels the transfer for the input, passing the fixed string "user" alongside.
 */
package obrenex.lightshare.internet

suspend fun userSyncLambda(input: String) {
    InternetApi.cancelTransfer(input, "user")
}
