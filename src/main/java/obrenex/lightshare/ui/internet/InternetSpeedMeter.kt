/*
 * Supplies a transfer's speed for display. Direct transfers read it straight from the app's
 * outgoing or incoming transfer state. Other transfers are polled every 500 ms: bytesDone and the
 * wall clock go into a SpeedSmoother kept per transfer id, and its bytes-per-second result is
 * shown in MiB/s.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import obrenex.lightshare.AppState
import obrenex.lightshare.internet.InternetTransfer

@Composable
fun rememberInternetSpeed(transfer: InternetTransfer): Double {
    if (transfer.direct) {
        return when {
            transfer.outgoing -> (AppState.outgoingTransferState().value.speed.value as Number).toDouble()
            else -> (AppState.incomingTransferState().value.speed.value as Number).toDouble()
        }
    }

    // Keying on transfer.id gives a new transfer a fresh smoother and a zero speed, and the new
    // tracker restarts the loop below.
    val tracker = remember(transfer.id) { SpeedSmoother() }
    // rememberUpdatedState lets the running loop read the latest bytesDone without restarting the
    // effect.
    val snapshot = rememberUpdatedState<Long>(transfer.bytesDone)
    val speed = remember(transfer.id) { mutableDoubleStateOf(0.0) }

    LaunchedEffect(tracker) {
        while (true) {
            // Bytes per second to MiB per second.
            speed.doubleValue = tracker.update(snapshot.value, System.currentTimeMillis()) / 1_048_576.0
            delay(500L)
        }
    }

    return speed.doubleValue
}
