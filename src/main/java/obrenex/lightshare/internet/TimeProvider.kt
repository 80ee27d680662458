package obrenex.lightshare.internet

/** The clock internet times (link expiry, last download) are read against: the server's, in seconds. */
object TimeProvider {
    fun now(): Long = InternetApi.serverTimeSeconds
}
