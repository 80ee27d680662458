/*
 * Ends a USB receive. It clears the busy and receiving flags, sets the shown percent to zero,
 * emits a status event giving the bytes received out of the expected total, and then resets the
 * transfer state.
 */
package obrenex.lightshare.usb

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.transferResetMessage
import lightshare.composeapp.generated.resources.transferResetTitle
import kotlin.jvm.internal.Ref
import obrenex.lightshare.AppState
import obrenex.lightshare.locale.resolveStringRes as formatStringRes
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.pickers.MimeTypes

/**
 * byteCountRef is read only when run is called, so the message uses the count at that moment.
 * byteCount is the total fixed when the action is built.
 */
class ResetAndLogAction(private val byteCountRef: Ref.LongRef, private val byteCount: Long) {
    fun run() {
        AppState.usbBusy.value = false
        AppState.receiving.value = false
        AppState.transfer.value.percent.value = 0f
        // Report how many bytes had arrived out of the total.
        val sentStr = MimeTypes.formatFileSize(byteCountRef.element)
        val totalStr = MimeTypes.formatFileSize(byteCount)
        AppState.StatusEvents.events.tryEmit(
            AppState.StatusEvents.AnalyticsTracker(resolveStringRes(Res.string.transferResetTitle), formatStringRes(Res.string.transferResetMessage, sentStr, totalStr)).toEvent(),
        )
        AppState.transfer.value.reset()
    }
}
