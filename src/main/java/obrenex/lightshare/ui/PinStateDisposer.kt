/*
 * Returned from a DisposableEffect, so leaving composition resets pairing and then clears the
 * paired peer.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.DisposableEffectResult
import obrenex.lightshare.security.PairingManager

class PinStateDisposer(
    private val pairingManager: PairingManager,
) : DisposableEffectResult {
    override fun dispose() {
        pairingManager.reset()
        pairingManager.pairedPeer.value = null
    }
}
