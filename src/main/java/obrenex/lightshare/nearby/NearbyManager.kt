package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.LanDiscovery
import obrenex.lightshare.nearby.ble.BleController
import obrenex.lightshare.nearby.ble.BleReply
import obrenex.lightshare.nearby.ble.BleState
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore

/**
 * Nearby coordinator: mirrors BLE state, reacts to hotspot control events and keeps
 * the LAN device list in step with the links it owns.
 */
object NearbyManager {
    private lateinit var hotspot: HotspotController

    private val bleState = MutableStateFlow(BleState())

    /** Wall clock handed to timing helpers. */
    val clock: () -> Long = System::currentTimeMillis

    fun bleRequester(controller: BleController): suspend (String, Long) -> BleReply =
        { address, timeoutMs -> controller.request(address, timeoutMs) }

    fun consentCheck(settings: SettingsStore): (String) -> Boolean = settings::isConsentAllowed

    /**
     * hotspot is lateinit, so it must be assigned before this runs or the second collector fails
     * on first access.
     */
    fun observe(scope: CoroutineScope, controller: BleController) {
        scope.launch { controller.state.collect { bleState.value = it } }
        scope.launch { hotspot.notices.collect { onControlEvent(it) } }
    }

    /** Drops every resolved LAN device whose address belongs to [link]. */
    fun forgetDevicesOnLink(scope: CoroutineScope, link: NetworkLink): Job =
        scope.launch {
            var forgotten = 0
            // Counting inside the predicate lets one pass both remove and tally; devices with a
            // null host are always kept.
            LanDiscovery.Registry.resolvedDevices.removeAll { device ->
                val host = device.endpoint.host
                // Strip the IPv6 zone suffix before matching.
                val onLink = if (host != null) link.owns(host.substringBefore('%')) else false
                if (onLink) forgotten++
                onLink
            }
            if (forgotten > 0) {
                LogStore.write(
                    'D',
                    "DEBUG",
                    "Nearby: forgot $forgotten LAN device(s) that were on the torn-down link",
                )
            }
        }

    /** Re-reports the hotspot start every 10 s while [scope] is active; failures are ignored. */
    fun keepHotspotAlive(scope: CoroutineScope, onStatus: suspend (String) -> Unit): Job =
        scope.launch {
            while (isActive) {
                // The delay comes first, so the first re-report goes out 10 s after launch, not
                // immediately.
                delay(10_000L)
                // Swallowing a failed report keeps the loop running for the next tick.
                runCatching { onStatus("starting_hotspot") }
            }
        }

    /** Polls [host] once a second until it answers or [timeoutMs] runs out. */
    suspend fun awaitReachable(host: String, connection: AwareLink.Connection, timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) {
            // Each probe may take up to 2.5 s plus the 1 s pause, so a 5 000 ms budget allows
            // about two probes.
            while (!isReachable(host, connection.interfaceName, 2_500L)) {
                delay(1_000L)
            }
            // On timeout withTimeoutOrNull yields null, which the elvis turns into false.
            true
        } ?: false

    private suspend fun isReachable(host: String, interfaceName: String, timeoutMs: Long): Boolean = false

    private fun onControlEvent(event: HotspotController.NoticeEvent) = Unit
}
