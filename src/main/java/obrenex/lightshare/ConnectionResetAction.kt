/*
 * Runs as a no-argument callback. It always clears the tracker's connecting flag. Unless
 * skipUpdate is set, it also clears connectingState and calls bind with the server's ip and a
 * display name.
 */
package obrenex.lightshare

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.unnamedServer
import obrenex.lightshare.locale.resolveStringRes

class ConnectionResetAction(
  private val skipUpdate: Boolean,
  private val info: IpInfo,
) : () -> Unit {
  override fun invoke() {
    AppState.StatusEvents.AnalyticsTracker.setConnecting(false)
    if (skipUpdate) return
    AppState.connectingState().value = false
    val ip = info.ip
    // USB links get a fixed label, other servers their name, and an unnamed server gets the
    // localized fallback string.
    val host: String = if (info.isUsbLink) "USB Cable Link"
      else (info.name ?: resolveStringRes(Res.string.unnamedServer))
    bind(ip, host)
  }
}
