/*
 * Hands the clip-sync menu, which may be null, unchanged to the native status bar.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.NativeStatusBar

internal suspend fun CoroutineScope.clipSyncMenuUpdate(menu: NativeStatusBar.ClipSyncMenu?) {
    NativeStatusBar.setClipSyncMenu(menu)
}
