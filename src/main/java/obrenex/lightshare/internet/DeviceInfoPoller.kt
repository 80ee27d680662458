/*
 * Keeps trying to verify the peer while the tunnel stays open, allowing each attempt three seconds
 * and waiting 500 ms after a failed one.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.client.DeviceInfo

internal class DeviceInfoPoller(
    private val tunnel: Tunnel,
    private val certFp: String
) {
    suspend fun poll(): DeviceInfo? {
        while (tunnel.isOpen) {
            val result = withTimeoutOrNull(3_000) {
                DeviceInfoVerifier(certFp).verify()
            }
            if (result != null) return result
            delay(500)
        }
        // Reached only once the tunnel has closed without any attempt succeeding.
        return null
    }
}
