/*
 * Joins a Wi-Fi network for Nearby and reports the adapter's new IPv4 address, or a failure code
 * with a message. isSupported caches a cheap adapter check. joinNetwork runs on the IO dispatcher
 * and goes in order: adapter check, switch-on, profile check, scan for the SSID, connect, then
 * poll for an address with one reconnect. leave deletes the profile the join added. Clock and
 * sleep are injected, so the polling loops can run against a fake clock.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger

/**
 * Joins a Nearby host's Wi-Fi network and waits until the adapter has an address on it.
 */
class WifiNearbyJoiner(
    private val wifi: WifiAdapter = WifiController,
    private val ipResolver: (String) -> String? = ::adapterIpv4,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val sleep: suspend (Long) -> Unit = { delay(it) },
) : NearbyWifi {

    // Zero means no check has been made yet, so the first isSupported call always queries the
    // adapter.
    @Volatile
    private var lastSupportCheck: Long = 0L

    @Volatile
    private var supported: Boolean = false

    override fun isSupported(): Boolean {
        val now = clock()
        // The adapter check is cached for 30 s.
        if (lastSupportCheck == 0L || now - lastSupportCheck >= 30_000) {
            supported = wifi.isEnabled && wifi.state != null
            lastSupportCheck = now
        }
        return supported
    }

    override suspend fun joinNetwork(
        ssid: String,
        secret: String,
        security: String,
        expectedHostIp: String?,
    ): NearbyWifi.JoinResult = withContext(Dispatchers.IO) {
        val state = wifi.state
            ?: return@withContext NearbyWifi.JoinResult.Failed("unsupported", "No Wi-Fi adapter")

        // When the adapter reports status 0, switch it on and give it time to come up.
        if (wifi.statusCode == 0) {
            wifi.setEnabled(true)
            delay(2_000)
        }

        val profile = WlanProfiles.title(ssid)
        // Only the null test is used here: it rejects an unsupported security type before any
        // scanning starts.
        WlanProfiles.buildProfileXml(profile, ssid, secret, security)
            ?: return@withContext NearbyWifi.JoinResult.Failed("unsupported", "Unsupported Wi-Fi security '$security'")

        // Only a definite false fails the join; null (visibility unknown) falls through and the
        // connect is tried anyway.
        if (waitForSsid(ssid) == false) {
            return@withContext NearbyWifi.JoinResult.Failed("ap_not_visible", "'$ssid' did not show up in 20 s of scanning")
        }

        // Read before connecting so that waitForAddress can tell a newly assigned address from one
        // left over from the previous network.
        val addressBefore = ipResolver(state.adapter)
        LogStore.log('D', "DEBUG", "Nearby: joining Wi-Fi '$ssid' on ${state.adapter}")

        wifi.addNetwork(profile, ssid, secret, security)?.let { error ->
            Logger.error("Nearby: WLAN connect failed: $error")
            return@withContext NearbyWifi.JoinResult.Failed("failed", error)
        }

        // A missing or malformed host IP becomes null, which turns off subnet matching in
        // waitForAddress.
        val hostIp = expectedHostIp?.takeIf { Ipv4Address.isValid(it) }
        // The reconnect lambda calls onStop, waits 2.5 s and adds the network again; it returns an
        // error string or null.
        val result = waitForAddress(state.adapter, profile, hostIp, addressBefore) {
            wifi.onStop()
            sleep(2_500)
            wifi.addNetwork(profile, ssid, secret, security)
        }

        when {
            // No address but some poll saw the target connection gives "timeout"; a connection
            // never seen gives "ap_not_visible".
            result.ip != null -> NearbyWifi.JoinResult.Joined(ip = result.ip, networkName = state.adapter)
            !result.associated -> NearbyWifi.JoinResult.Failed("ap_not_visible", "Could not connect to '$ssid'")
            else -> NearbyWifi.JoinResult.Failed("timeout", "Joined '$ssid' but got no IP address on it")
        }
    }

    override fun leave(ssid: String) {
        if (wifi.isEnabled) {
            // Removing the profile the join added takes the card off the network, so it returns to its own Wi-Fi.
            wifi.deleteProfile(WlanProfiles.title(ssid))
        }
    }

    /**
     * Polls for up to 20 s until [ssid] is visible. Returns null when visibility cannot be
     * determined.
     */
    private suspend fun waitForSsid(ssid: String): Boolean? {
        val deadline = clock() + 20_000
        var polls = 0
        while (true) {
            when (wifi.getProfileState(ssid)) {
                true -> return true
                null -> return null
                false -> Unit
            }
            if (clock() >= deadline) {
                return false
            }
            // The counter starts at 0, so onStop runs on the first poll and then on every fourth
            // one (polls 0, 4, 8…), about every 4 s at 1 s sleeps.
            if (polls++ % 4 == 0) {
                wifi.onStop()
            }
            sleep(1_000)
        }
    }

    /**
     * Waits up to 30 s for [adapter] to get an address on the network of [profile]. When still not
     * connected after 6 s, [reconnect] is run once.
     */
    private suspend fun waitForAddress(
        adapter: String,
        profile: String,
        hostIp: String?,
        addressBefore: String?,
        reconnect: suspend () -> String?,
    ): AddressResult {
        val start = clock()
        val deadline = start + ADDRESS_WAIT_MS
        var repeated = false
        var wasDisconnected = false
        var associated = false
        var state: WlanState? = null
        while (true) {
            if (clock() >= deadline) {
                Logger.error(
                    "Nearby: no address on the joined network after 30 s: " + describe(state) +
                        ", address " + (ipResolver(adapter) ?: "none") +
                        ", before " + (addressBefore ?: "none") +
                        (if (repeated) ", connect was repeated" else "")
                )
                return AddressResult(null, associated)
            }
            val elapsed = clock() - start
            state = wifi.state
            val current = state
            // A null state gives a null onTarget, which the next check treats as on target. A
            // connected state with a hidden SSID also counts, whatever its profile.
            val onTarget = current?.let { it.connected && (it.ssid == null || it.profile == profile) }
            if (onTarget != false) {
                associated = true
                val ip = ipResolver(adapter)
                // An unchanged address only counts once the adapter was seen disconnected or some time has passed.
                if (ip != null && (ip != addressBefore || wasDisconnected || elapsed >= 1_500)) {
                    // An address in the host's subnet is accepted at once, even when it is the
                    // same as the address before the join.
                    if (hostIp != null && Ipv4Address.isSameSubnet(ip, hostIp)) {
                        return AddressResult(ip, true)
                    }
                    // fresh is false only when the address is unchanged and the state names a
                    // different profile, which points to the old network.
                    val fresh = !(ip == addressBefore && current?.profile != profile)
                    // With a host IP given, a fresh address outside its subnet is held back until
                    // 8 s have passed. Example: a new address at 3 s keeps polling, and the same
                    // address at 8.5 s is returned.
                    if (fresh && (hostIp == null || elapsed > 8_000)) {
                        return AddressResult(ip, true)
                    }
                }
                sleep(500)
                continue
            }
            if (current?.connected != true) {
                wasDisconnected = true
            }
            // Only reached while off target; the repeated flag limits the reconnect to one run, at
            // the first poll at or after 6 s.
            if (!repeated && elapsed >= 6_000) {
                repeated = true
                Logger.error(
                    "Nearby: not connected ${elapsed / 1000} s after the Wi-Fi connect (${describe(current)}) - scanning and connecting once more"
                )
                reconnect()?.let { error ->
                    Logger.error("Nearby: second WLAN connect failed: $error")
                }
            }
            sleep(500)
        }
    }

    // associated is true once any poll saw the target connection, even if no address followed.
    private class AddressResult(val ip: String?, val associated: Boolean)

    companion object {
        /** How long a join waits for its address on the card. */
        const val ADDRESS_WAIT_MS = 30_000L

        private fun describe(state: WlanState?): String {
            if (state == null) {
                return "no WLAN state"
            }
            if (!state.connected) {
                return "not connected"
            }
            val network = state.ssid ?: return "connected, network not disclosed"
            // The prefix check only picks the wording of log messages; it does not affect any join
            // decision.
            if (network.startsWith("LightShare Nearby - ")) {
                return "connected on a Nearby profile"
            }
            return "connected on another network"
        }
    }
}
