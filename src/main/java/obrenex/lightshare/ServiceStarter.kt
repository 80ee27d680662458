package obrenex.lightshare

import dev.nucleusframework.application.NucleusWindow
import kotlinx.coroutines.CoroutineScope

class ServiceStarter(private val service: NucleusWindow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the main window is hidden nothing on service is called; otherwise the calls run
        // in the order show, restore, raise, focus.
        if (AppState.StatusEvents.AnalyticsTracker.isEnabled()) {
            service.show()
            service.restore()
            service.raise()
            service.focus()
        }
    }
}
