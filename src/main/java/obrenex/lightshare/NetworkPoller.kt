/*
 * Repeatedly checks, on the IO dispatcher, whether a usable network interface exists and writes
 * the result into the shared connectedState. Polling happens only when the current connection type
 * is Network.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import obrenex.lightshare.nearby.NetworkSettings

class NetworkPoller(private val connectedState: MutableState<Boolean>) {

  // Only polls in network mode; re-checks every 3 seconds while the scope is active.
  suspend fun poll(scope: CoroutineScope) {
    if (AppState.StatusEvents.AnalyticsTracker.currentConnectionType() != AppState.ConnectionType.Network)
      return
    while (scope.isActive) {
      val connected = withContext(Dispatchers.IO) { NetworkSettings.hasUsableInterface() }
      connectedState.setBooleanState(connected)
      // delay can be cancelled, so cancelling the calling coroutine during the wait also ends the
      // loop.
      delay(3_000)
    }
  }
}
