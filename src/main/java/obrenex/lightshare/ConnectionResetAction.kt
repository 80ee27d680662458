package obrenex.lightshare

import app.resources.strings.ComposeResources
import app.resources.strings.FallbackResources
import obrenex.lightshare.locale.resolveStringRes

class ConnectionResetAction(
  private val skipUpdate: Boolean,
  private val info: IpInfo,
) : () -> Unit {
  override fun invoke() {
    AppState.StatusEvents.AnalyticsTracker.setConnecting(false)
    // Tracker flag clears even when the update is skipped.
    if (skipUpdate) return
    AppState.connectingState().value = false
    val ip = info.ip
    // USB links get a fixed label instead of their name.
    val host: String = if (info.isUsbLink) "USB Cable Link"
      else (info.name ?: resolveStringRes(FallbackResources.unnamedServer(ComposeResources.StringKey)))
    bind(ip, host)
  }
}
