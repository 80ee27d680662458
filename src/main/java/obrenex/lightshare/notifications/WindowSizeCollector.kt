package obrenex.lightshare.notifications

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowState

import kotlinx.coroutines.flow.FlowCollector

/** Resizes the window to a fixed width of 372dp and the emitted height. */
private class WindowSizeCollector(private val windowState: WindowState) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Width stays 372dp whatever is emitted; e.g. 120f gives 372 by 120 dp.
        windowState.size = DpSize(372.dp, value.dp)
    }
}
