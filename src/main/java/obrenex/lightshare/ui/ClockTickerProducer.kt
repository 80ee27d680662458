package obrenex.lightshare.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/**
 * Publishes the current time to the produced state every 15 seconds.
 */
class ClockTickerProducer(private val producerScope: ProduceStateScope<Long>) {
    suspend fun run() {
        while (true) {
            // Waits before publishing, so the first update arrives 15 seconds in; loops until the
            // scope is cancelled.
            delay(15_000)
            producerScope.value = System.currentTimeMillis()
        }
    }
}
