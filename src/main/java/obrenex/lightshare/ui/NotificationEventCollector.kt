package obrenex.lightshare.ui

import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.clipsync.ClipEvent
import lightshare.app.generated.resources.Res
import lightshare.app.generated.resources.clipSyncEnded
import obrenex.lightshare.locale.resolveStringRes
import com.a.a.r
import com.a.a.m

/**
 * Takes the same events as ClipboardEventCollector but posts them through notifier; pair and ended
 * use m.c, clip notices m.d.
 */
class NotificationEventCollector(private val notifier: r) : FlowCollector<ClipEvent> {
    override suspend fun emit(value: ClipEvent) {
        when (value) {
            is ClipEvent.PairFailedEvent -> {
                // Skip failures for the pairing that is currently being prompted.
                if (PairingPrompt.current?.candidate?.fingerprint != value.failure.fingerprint)
                    // Failures for other fingerprints still post.
                    notifier.a(
                        ClipSyncUi.pairFailedText(
                            value.failure.deviceName,
                            value.failure.spkiBase64
                        ),
                        null,
                        m.c
                    )
            }

            is ClipEvent.NoticeEvent -> {
                // Suppress while a file transfer is in progress.
                if (!AppState.sending)
                    // A null from setPendingMessage posts nothing.
                    ClipSyncUi.setPendingMessage(value.notice)
                        ?.let { notifier.a(it, null, m.d) }
            }

            is ClipEvent.EndedEvent -> notifier.a(
                resolveStringRes(Res.string.clipSyncEnded, value.name), null, m.c
            )
        }
    }
}
