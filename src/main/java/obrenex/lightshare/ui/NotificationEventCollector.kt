package obrenex.lightshare.ui

import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipsync.ClipEvent
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipSyncEnded
import obrenex.lightshare.locale.resolveStringRes
import com.dokar.sonner.ToasterState
import com.dokar.sonner.ToastType

/**
 * Takes the same events as ClipboardEventCollector but posts them through notifier; pair and ended
 * use ToastType.Info, clip notices ToastType.Warning.
 */
class NotificationEventCollector(private val notifier: ToasterState) : FlowCollector<ClipEvent> {
    override suspend fun emit(value: ClipEvent) {
        when (value) {
            is ClipEvent.PairFailedEvent -> {
                // Skip failures for the pairing that is currently being prompted.
                if (PairingPrompt.current?.candidate?.fp != value.failure.fp)
                    // Failures for other fingerprints still post.
                    notifier.show(
                        ClipSyncUi.pairFailedText(
                            value.failure.name,
                            value.failure.reason
                        ),
                        type = ToastType.Info
                    )
            }

            is ClipEvent.NoticeEvent -> {
                // Suppress while a file transfer is in progress.
                if (!AppState.sending)
                    // A null from setPendingMessage posts nothing.
                    ClipSyncUi.setPendingMessage(value.notice)
                        ?.let { notifier.show(it, type = ToastType.Warning) }
            }

            is ClipEvent.EndedEvent -> notifier.show(
                resolveStringRes(Res.string.clipSyncEnded, value.name), type = ToastType.Info
            )
        }
    }
}
