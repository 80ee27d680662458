/*
 * Shows the pairing prompt for a candidate under a given title, and hands over the callback to run
 * on confirmation.
 */
package obrenex.lightshare

import obrenex.lightshare.ui.PairingPrompt
import obrenex.lightshare.ui.SyncCandidate

class ItemActionRunner(
    private val name: String,
    private val candidate: SyncCandidate,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        PairingPrompt.show(name, candidate, onConfirm)
    }
}
