/*
 * Destroys the native status bar when the owning DisposableEffect is disposed.
 */
package obrenex.lightshare

import androidx.compose.runtime.DisposableEffectResult
import obrenex.lightshare.integration.NativeStatusBar

internal class StatusBarDisposable : DisposableEffectResult {
    override fun dispose() {
        NativeStatusBar.destroy()
    }
}
