package obrenex.lightshare.notifications

import androidx.compose.runtime.DisposableEffectResult

class PopupHideOnDispose : DisposableEffectResult {
    /**
     * Leaving composition always lifts suppression, whatever state it held before.
     */
    override fun dispose() { PopupStore.suppressed = false }
}
