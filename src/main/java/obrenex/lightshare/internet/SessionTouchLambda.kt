/*
 * Calls waitForReconnect for the input, passing zero as its second argument.
 */
package obrenex.lightshare.internet

suspend fun sessionTouchLambda(input: String) {
    LanSender.waitForReconnect(input, 0L)
}
