/*
 * Clears the active and dialog flags, zeroes the progress percent and resets the current transfer,
 * then emits a status event reporting the megabytes received out of the total.
 */
package obrenex.lightshare.server

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.progressNoticeMessage
import lightshare.composeapp.generated.resources.progressNoticeTitle
import kotlin.jvm.internal.Ref
import obrenex.lightshare.AppState
import obrenex.lightshare.AppState.StatusEvents
import obrenex.lightshare.locale.resolveStringRes as resolveString
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.utils.ByteFormat

class EmitProgressNotice(
    private val receivedBytes: Ref.LongRef,
    private val totalBytes: Long
) {
    suspend fun run(): Boolean {
        AppState.transferActive().value = false
        AppState.transferDialogVisible().value = false
        AppState.currentTransfer().value.percent.value = 0f
        AppState.currentTransfer().value.reset()
        // Reads receivedBytes.element at call time, so the message uses the byte count reached so
        // far.
        val completedFileSizeInMB = ByteFormat.format(ByteFormat.toMegabytes(receivedBytes.element))
        val totalFileSizeInMB = ByteFormat.format(ByteFormat.toMegabytes(totalBytes))
        // Returns the tryEmit result, so the caller can see whether the event was accepted.
        return StatusEvents.events().tryEmit(
            StatusEvents.AnalyticsTracker(
                title = resolveString(Res.string.progressNoticeTitle),
                msg = resolveStringRes(Res.string.progressNoticeMessage, completedFileSizeInMB, totalFileSizeInMB)
            ).toEvent()
        )
    }
}
