/*
 * Resets the given Dp state to 0.dp through setDpState whenever the owning DisposableEffect is
 * disposed.
 */
package obrenex.lightshare

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class ResetStateOnDispose(private val timerState: MutableState<Dp>) : DisposableEffectResult {
    override fun dispose() {
        setDpState(timerState, 0.dp)
    }
}
