/*
 * Shows the TooltipState it was built with when invoked and ignores the scope; the opt-in covers
 * experimental TooltipState.
 */
package obrenex.lightshare.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

/**
 * A functional class that shows a Material3 tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class TooltipShowAction(private val state: TooltipState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
