package obrenex.lightshare.usb

import app.shared.generated.resources.Res
import app.shared.generated.resources.transferResetMessage
import app.shared.generated.resources.transferResetTitle
import kotlin.jvm.internal.Ref
import obrenex.lightshare.AppState
import obrenex.lightshare.locale.formatStringRes
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.utils.ByteFormat

/**
 * byteCountRef is read when run is called, so it gives the bytes counted so far; byteCount is the
 * fixed total.
 */
class ResetAndLogAction(private val byteCountRef: Ref.LongRef, private val byteCount: Long) {
    fun run() {
        AppState.usbBusy.value = false
        AppState.receiving.value = false
        AppState.transfer.value.percent.value = 0f
        // Report how many bytes had arrived out of the total.
        val sentStr = ByteFormat.format(ByteFormat.toUnits(byteCountRef.element))
        val totalStr = ByteFormat.format(ByteFormat.toUnits(byteCount))
        AppState.StatusEvents.events.tryEmit(
            AppState.StatusEvents.AnalyticsTracker(resolveStringRes(Res.Strings.transferResetTitle), formatStringRes(Res.Strings.transferResetMessage, sentStr, totalStr)).toEvent(),
        )
        // Reset comes last, after the counts above have been read and reported.
        AppState.transfer.value.reset()
    }
}
