/*
 * Suspending lambda that calls InternetStore.refreshContacts each time a caller invokes it.
 */
package obrenex.lightshare.internet

internal val InternetSuspendStepTwo: suspend () -> Unit = {
    InternetStore.refreshContacts()
}
