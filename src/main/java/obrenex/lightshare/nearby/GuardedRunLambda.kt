/*
 * Wraps an action so that it runs only after a LinkContext built on the same transport has started
 * receiving.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.BleException
import obrenex.lightshare.nearby.ble.BleTransport

class GuardedRunLambda(private val action: suspend (LinkContext, BleTransport) -> Any?) : suspend (BleTransport) -> Any? {
        override suspend fun invoke(it: BleTransport): Any? {
           val link  = LinkContext(it)
            // A BleException here is rethrown as NotifyFailedException with the same message, so
            // the action never runs.
            try { link.startReceiving() } catch (e: BleException) {throw NearbyManager.NotifyFailedException(e.message)}
            return action(link, it)

        }
}
