/*
 * Launches a discovery ping to a host on the IO dispatcher at most once per ten seconds. A host is
 * skipped while its earlier ping is still running. The state is process-wide, and reset clears it.
 */
package obrenex.lightshare.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.utils.Logger

internal object PingThrottle {
    private val lastPingTimes = ConcurrentHashMap<String, Long>()
    private val inFlight = ConcurrentHashMap.newKeySet<String>()

    fun ping(scope: CoroutineScope, host: String?, name: String?) {
        if (host.isNullOrBlank() || name.isNullOrBlank()) return
        // Skips a host that matches name, ignoring case, once any % suffix is dropped from both.
        if (host.substringBefore('%').equals(name.substringBefore('%'), ignoreCase = true)) return

        val now = System.currentTimeMillis()
        val lastPing = lastPingTimes[host] ?: 0L
        // Example: pinged at t=5000 and called at t=12000 gives 7000 < 10000, so nothing is sent.
        if (now - lastPing < 10_000) return
        if (!inFlight.add(host)) return

        // The time is recorded even if the ping later fails, so a failed host also waits ten
        // seconds.
        lastPingTimes[host] = now
        scope.launch(Dispatchers.IO) {
            try {
                TransferClient.pingDiscovery(HttpClientProvider.getClient(),host,name)
            } catch (e: Exception) {
                Logger.error("Discovery ping to $host failed", e)
            } finally {
                inFlight.remove(host)
            }
        }
    }

    fun reset() {
        lastPingTimes.clear()
        inFlight.clear()
    }
}
