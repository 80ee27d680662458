/*
 * Forwards the given internet status text to the native status bar unchanged.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.NativeStatusBar

internal suspend fun CoroutineScope.internetStatusUpdate(status: String) {
    NativeStatusBar.setInternetStatus(status)
}
