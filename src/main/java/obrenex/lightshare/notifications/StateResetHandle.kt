/*
 * Effect disposal result that resets the shared `PopupVisibility` flag to false when the effect
 * leaves composition.
 */
package obrenex.lightshare.notifications

import androidx.compose.runtime.DisposableEffectResult

class StateResetHandle(private val owner: PopupVisibility) : DisposableEffectResult {
    override fun dispose() {
        PopupVisibility.setVisible(false)
    }
}
