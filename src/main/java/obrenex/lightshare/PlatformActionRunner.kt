/*
 * Opens the pairing confirm prompt with ScanEnabledCheck as its enable test, preselecting the
 * candidate unless its platform is "ios", in which case null is passed.
 */
package obrenex.lightshare

import obrenex.lightshare.ui.PairingPrompt
import obrenex.lightshare.ui.SyncCandidate

class PlatformActionRunner(
    private val name: String,
    private val candidate: SyncCandidate,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val preselected = candidate.takeIf { it.platform != "ios" }
        PairingPrompt.showConfirm(
            name,
            preselected,
            ScanEnabledCheck,
            onConfirm,
        )
    }
}
