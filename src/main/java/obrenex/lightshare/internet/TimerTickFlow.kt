package obrenex.lightshare.internet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits the given time, then emits a timer tick.
internal class TimerTickFlow(
    private val collector: FlowCollector<LinkUpdater.TickKind>,
    private val delayMillis: Long,
) {
    suspend fun emitTick() {
        // Cancellation during the delay ends the call before any tick is emitted.
        delay(delayMillis)
        collector.emit(LinkUpdater.TickKind.TIMER)
    }
}
