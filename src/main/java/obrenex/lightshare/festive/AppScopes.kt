package obrenex.lightshare.festive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Process-wide coroutine scope for fire-and-forget IO work that must outlive any composable.
// The SupervisorJob keeps one failed child from cancelling the scope or its siblings.
object AppScopes {
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
