/*
 * Collecting a flow of absolute positions with this collector moves the window to each emitted
 * position, in emission order.
 */
package obrenex.lightshare.notifications

import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState

import kotlinx.coroutines.flow.FlowCollector

/** Applies each emitted absolute position to the [WindowState]. */
private class WindowPositionCollector(private val windowState: WindowState) :
    FlowCollector<WindowPosition.Absolute> {
    override suspend fun emit(value: WindowPosition.Absolute) {
        // Later emissions overwrite earlier ones.
        windowState.position = value
    }
}
