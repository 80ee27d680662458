/*
 * On disposal, stops the USB pipeline unless the current connection type is USB, leaving that
 * running.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.DisposableEffectResult
import obrenex.lightshare.AppState
import obrenex.lightshare.usb.UsbPipeline

private class UsbDisposable : DisposableEffectResult {
  override fun dispose() {
    if (AppState.StatusEvents.AnalyticsTracker.connectionType() != AppState.ConnectionType.Usb)
      UsbPipeline.stop()
  }
}
