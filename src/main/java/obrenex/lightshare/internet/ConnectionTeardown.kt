package obrenex.lightshare.internet

import kotlin.jvm.internal.Ref
import obrenex.lightshare.AppState
import obrenex.lightshare.nearby.p2p.PortMapper

internal class ConnectionTeardown(
    private val loopback: LoopbackServers,
    private val closed: Ref.BooleanRef,
) {
    suspend fun teardown() {
        val mappedPort = PortMapper.mapPort("127.0.0.1", 2291)
        if (loopback.localPorts[2291] == mappedPort) {
            PortMapper.clearPortMappings()
        }
        loopback.close()

        // The servers are closed even when the flag is set; only the app-state reset below is
        // skipped.
        if (closed.element) return

        AppState.transferState.value.cancelCallback.value?.let { runCatching { it() } }
        AppState.connectionActive.value = false
        AppState.transferState.value.reset()
        AppState.AnalyticsTracker.setEnabled(true)
    }
}
