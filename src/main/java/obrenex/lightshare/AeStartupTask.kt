/*
 * Runs startPayment inside LicenceManager.runExclusive, which is itself nested inside
 * AccountManager.runExclusive, so the account scope is entered first.
 */
package obrenex.lightshare

import obrenex.lightshare.internet.AccountManager
import obrenex.lightshare.internet.LicenceManager
import obrenex.lightshare.server.startPayment

internal suspend fun aeStartupTask() {
    AccountManager.runExclusive {
        LicenceManager.runExclusive {
            startPayment()
        }
    }
}
