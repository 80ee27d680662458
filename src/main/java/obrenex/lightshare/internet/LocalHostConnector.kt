package obrenex.lightshare.internet

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.local_host
import obrenex.lightshare.bind
import obrenex.lightshare.locale.resolveStringRes

internal class LocalHostConnector {
    suspend fun run() {
        // Binds to loopback only, named with the localized local-host string.
        bind(
            addresses = "127.0.0.1",
            deviceName = resolveStringRes(Res.string.local_host)
        )
    }
}
