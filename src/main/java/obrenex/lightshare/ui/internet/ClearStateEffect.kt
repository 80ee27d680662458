/*
 * When its effect is disposed, clears both the selected and the pending person in SessionState.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.DisposableEffectResult

internal class ClearStateEffect : DisposableEffectResult {
    override fun dispose() {
        SessionState.setSelectedItem(null)
        SessionState.setPendingItem(null)
    }
}
