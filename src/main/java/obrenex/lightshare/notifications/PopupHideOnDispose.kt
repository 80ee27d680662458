package obrenex.lightshare.notifications

import androidx.compose.runtime.DisposableEffectResult

class PopupHideOnDispose : DisposableEffectResult {
    /**
     * Leaving composition always marks the host gone, whatever state it held before.
     */
    override fun dispose() { PopupStore.hostShown = false }
}
