/*
 * While the window has focus, ClipboardPaste.refreshBusyState runs every two seconds, and the
 * composable returns ClipboardPaste.isBusy.
 */
package obrenex.lightshare.clipboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun rememberClipboardHasContent(): Boolean {
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    // A focus change cancels the loop and restarts it, so polling stops while unfocused.
    LaunchedEffect(windowFocused) {
        if (!windowFocused) return@LaunchedEffect
        while (isActive) {
            ClipboardPaste.refreshBusyState()
            delay(2000)
        }
    }
    return ClipboardPaste.isBusy
}
