/*
 * Suspending lambda that calls InternetStore.refreshCards each time a caller invokes it.
 */
package obrenex.lightshare.internet

internal val InternetSuspendStepOne: suspend () -> Unit = {
    InternetStore.refreshCards()
}
