package obrenex.lightshare.ui.internet

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.internet.InternetStore

/** Suspending action that calls [InternetStore.setSelfPin] with the device id of [request]. */
internal class RequestLambda(private val request: AccountDeviceDto) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope receiver is unused; only the device id captured at construction is passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        InternetStore.setSelfPin(request.deviceId)
    }
}
