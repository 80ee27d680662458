/*
 * Shows the TooltipState passed at construction when invoked; the scope argument is unused.
 */
package obrenex.lightshare.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

/**
 * TooltipState is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class TooltipShowLambda(private val state: TooltipState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
    }
}
