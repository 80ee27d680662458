/*
 * Passes the value to LanSender.waitForReconnect with a second argument of zero.
 */
package obrenex.lightshare.internet

internal suspend fun sendStringValue(value: String) {
    LanSender.waitForReconnect(value, 0L)
}
