package obrenex.lightshare

import dev.nucleusframework.a.r
import kotlinx.coroutines.CoroutineScope

class ServiceStarter(private val service: r) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While tracking is disabled nothing on service is called; otherwise the calls run in the
        // order a, d, b, c.
        if (AppState.StatusEvents.AnalyticsTracker.isEnabled()) {
            service.a()
            service.d()
            service.b()
            service.c()
        }
    }
}
