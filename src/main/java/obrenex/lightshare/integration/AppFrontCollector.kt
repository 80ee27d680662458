package obrenex.lightshare.integration

import kotlinx.coroutines.flow.FlowCollector

// Forwards the app-in-front flag to the native popup
internal object AppFrontCollector : FlowCollector<Boolean> {

    /**
     * Every emitted value is forwarded unchanged, including repeats of the same flag.
     */
    override suspend fun emit(value: Boolean) {
        NativePopup.setAppInFront(value)
    }
}
