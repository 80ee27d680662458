/*
 * Runs as a suspend action that asks the owner for network access, passing a callback that hands
 * the captured visible-state flag to clearFlag.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.permission.LocalNetworkPermission

class ClipboardSyncAction(
    private val owner: LocalNetworkPermission,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    private fun resetFlag(state: MutableState<Boolean>) {
        clearFlag(state)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val state = visibleState
        owner.requestNetworkAccess { resetFlag(state) }
    }
}
