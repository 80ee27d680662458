/*
 * Runs one pairing attempt from values held in Compose state, then writes the outcome back into
 * state. It takes a salt or the normalized typed address, the current values of two other states,
 * and the "pin" label, and passes them to PairingClient.pair. Any exception becomes a Failure. The
 * pair call runs on the caller's dispatcher, and only the state updates are moved to the Main
 * dispatcher.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.MutableState
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.pairing_failed
import lightshare.composeapp.generated.resources.pairing_success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.security.PairResult
import obrenex.lightshare.security.PairingClient
import obrenex.lightshare.clipsync.NetworkAddresses

internal class PinSubmitCoroutine(
    private val saltState: MutableState<String?>,
    private val codeState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    private val usbFlag: MutableState<Boolean>,
    private val pairedFlag: MutableState<String>
) {
    suspend operator fun invoke() {
        val result: PairResult = try {
            // saltState wins when non-null; otherwise the typed address, trimmed, an IP literal in its normal form.
            val salt: String = saltState.value ?: codeState.value.trim().let { NetworkAddresses.parseIpLiteral(it)?.hostAddress ?: it }
            PairingClient.pair(salt, errorState.value, statusState.value.toByteArray(Charsets.UTF_8), "pin")
        } catch (ex: Exception) {
            // An exception with a null message falls back to the localized pairing_failed text.
            PairResult.Failure(ex.message ?: resolveStringRes(Res.string.pairing_failed))
        }

        withContext(Dispatchers.Main) {
            // The saving flag is cleared before the result is examined, so it is reset after both
            // success and failure.
            savingState.value = false
            when (result) {
                is PairResult.Success -> {
                    usbFlag.value = true
                    // On success, the localized message is formatted with the peer name that the
                    // result reports.
                    pairedFlag.value = resolveStringRes(Res.string.pairing_success, result.peerName)
                }
                is PairResult.Failure -> {
                    // On failure, the same state receives the failure text, so it holds a
                    // user-facing message in both cases.
                    pairedFlag.value = result.message
                }
            }
        }
    }
}
