/*
 * Passes the given base menu straight to the native status bar.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.NativeStatusBar

internal suspend fun CoroutineScope.baseMenuUpdate(menu: NativeStatusBar.BaseMenu) {
    NativeStatusBar.setBaseMenu(menu)
}
