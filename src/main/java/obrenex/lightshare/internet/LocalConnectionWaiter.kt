package obrenex.lightshare.internet

import kotlinx.coroutines.delay
import obrenex.lightshare.AppState
import obrenex.lightshare.getServerConfig

internal class LocalConnectionWaiter {
    suspend fun await(): Boolean {
        // Only ever returns true; rechecks every 250 ms until loopback hosting has a server
        // config.
        while (true) {
            val hostState = AppState.hostState.value
            if (hostState == "127.0.0.1" && getServerConfig() != null) return true
            delay(250)
        }
    }
}
