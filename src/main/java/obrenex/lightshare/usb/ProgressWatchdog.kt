package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import obrenex.lightshare.AppState
import obrenex.lightshare.utils.LogStore

class ProgressWatchdog(private val connection: ByteReadChannel) {
    // Checks every 10 s whether received bytes changed; gives up after 60 s without progress.
    suspend fun run(scope: CoroutineScope) {
        // Starting at -1 makes the first sample count as movement and restart the timer.
        var accountedBytes = -1L
        var lastMovement = 0L
        while (scope.isActive) {
            delay(10_000)
            val cur = AppState.transfer.value.totalCompletedFileSizeInBytes.value
            // Any change, even a decrease, restarts the stall count.
            if (cur != accountedBytes) { accountedBytes = cur; lastMovement = 0 } else {
                lastMovement += 10_000
                // This takes six unchanged samples after the last change, so at least 70 s from
                // start.
                if (lastMovement >= 60_000) {
                    LogStore.append('D', "DEBUG", "USB receive made no progress for 60s, cancelling the link")
                    // Close the link with an error; failures while closing are ignored.
                    try { connection.cancel(IOException("USB receive made no progress for 60s")) } catch (e: Exception) {}
                    break
                }
            }
        }
    }
}
