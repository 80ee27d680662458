/*
 * Runs the licence startup steps in order: a silent login-server check, then LicenceManager start,
 * refresh and key verification.
 */
package obrenex.lightshare

internal suspend fun networkStartupTask() {
    obrenex.lightshare.server.LoginServer.checkLicenseSilently()
    obrenex.lightshare.internet.LicenceManager.start()
    obrenex.lightshare.internet.LicenceManager.refresh()
    obrenex.lightshare.internet.LicenceManager.verifyKey()
}
