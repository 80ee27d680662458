package obrenex.lightshare.internet

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells listeners that this device's entry in the account (its name) changed. */
object OwnDeviceSync {
    private val mutableChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val changes: SharedFlow<Unit> get() = mutableChanges

    fun notifyChanged() {
        mutableChanges.tryEmit(Unit)
    }
}
