/*
 * Turns each ClipSync event into a TransferNotifier notice made of a kind tag ("pair", "clip" or
 * "ended"), the main text and a secondary line. Pair failures and session ends always notify, with
 * an empty secondary line. Clip notices notify only when ClipSyncUi.setPendingMessage returns a
 * non-null message. In that case the secondary line names the partner device, read from
 * ClipSyncController's current state at the moment of emission.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.flow.FlowCollector
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipFromDevice
import lightshare.composeapp.generated.resources.clipSyncEnded
import obrenex.lightshare.clipsync.ClipEvent
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.integration.TransferNotifier
import obrenex.lightshare.locale.resolveStringRes

/**
 * Forwards ClipSync events to TransferNotifier.
 */
object ClipboardEventCollector: FlowCollector<ClipEvent> {
    override suspend fun emit(value: ClipEvent) {
        // Each branch posts at most one notice and keeps no state between events.
        when (value) {
            is ClipEvent.PairFailedEvent -> TransferNotifier.showClipSyncNotice(
                "pair", ClipSyncUi.pairFailedText(value.failure.name, value.failure.reason), ""
            )

            is ClipEvent.NoticeEvent -> ClipSyncUi.setPendingMessage(value.notice)?.let { it ->
                TransferNotifier.showClipSyncNotice(
                    "clip", it, ClipSyncController.state.value.partner?.deviceName?.let {
                        // The inner `it` is the partner's device name and shadows the outer
                        // message. With no partner or no name the secondary line falls back to an
                        // empty string, so the notice still shows.
                        resolveStringRes(
                            Res.string.clipFromDevice,
                            it
                        )
                    } ?: ""
                )
            }

            is ClipEvent.EndedEvent -> TransferNotifier.showClipSyncNotice(
                "ended", resolveStringRes(
                    Res.string.clipSyncEnded,
                    value.name
                ), ""
            )
        }
    }
}
