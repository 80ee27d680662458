/*
 * Collects successive snapshots of internet transfers keyed by id and compares each transfer with
 * its entry in the previous snapshot, held in the shared ref, to fire per-transfer notifications.
 * It then stores the new snapshot and derives one overall feedback state from the in-flight
 * transfers. Finally it updates the upload and download entries with the newest in-flight transfer
 * of each direction. Errors are logged by class name only.
 */
package obrenex.lightshare.integration

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.integration.TransferFeedback.FeedbackState.HiddenState
import obrenex.lightshare.integration.TransferFeedback.FeedbackState.IndeterminateState
import obrenex.lightshare.integration.TransferFeedback.FeedbackState.ProgressState
import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.ui.internet.DeliveryEvent
import obrenex.lightshare.utils.Logger

/**
 * Mirrors internet transfers into the progress state and the per-direction notifications.
 */
internal class InternetStateCollector(
    private val state: Ref.ObjectRef<Map<String, InternetTransfer>>,
) : FlowCollector<Map<String, InternetTransfer>> {
    override suspend fun emit(value: Map<String, InternetTransfer>) {
        try {
            val now = System.currentTimeMillis()
            // Read before the ref is overwritten below; a transfer absent from the previous
            // snapshot gets null here.
            val prev = state.element
            for (t in value.values) {
                DeliveryEvent.stateFor(prev[t.id], t)?.let {
                    TransferFeedback.notifyTransfer(t, it, now)
                }
            }
            state.element = value
            val active = value.values.filter { TransferFeedback.isInFlight(it) }
            val totalProgress =
                active.maxByOrNull { it.startedAtMs }?.takeIf { it.bytesDone > 0L && !it.waitingForAccept && !it.waitingForKey }
                    ?.let { it.progress }
            TransferFeedback.setState(
                when {
                    active.isEmpty() -> HiddenState

                    // Truncates to three decimals, e.g. 0.12345 gives 123.45, then 123, then
                    // 0.123.
                    totalProgress != null -> ProgressState((totalProgress * 1000f).toInt() / 1000.0)
                    else -> IndeterminateState
                },
            )
            TransferFeedback.refreshNow()
            // Null when no outgoing transfer is in flight; that null is passed on as is.
            val up = active.filter { it.outgoing }.maxByOrNull { it.startedAtMs }
            TransferFeedback.updateInternet(true, up, now)
            TransferFeedback.updateInternet(false,
                active.filter { !it.outgoing }.maxByOrNull { it.startedAtMs },
                now,
            )
        } catch (x: Throwable) {
            Logger.error("TransferFeedback.watchInternet failed: " + (x::class.simpleName))
        }
    }
}
