package obrenex.lightshare.driver

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import obrenex.lightshare.AppState
import obrenex.lightshare.usb2.AccessoryConnector

/**
 * The phone's USB driver as libusb reports it (Windows only): null while nothing is wrong.
 */
object DriverCheck {
    sealed class Status {
        /** [installed] when a driver holds the phone but libusb cannot use it. */
        data class Problem(val installed: Boolean) : Status()
    }

    val status: StateFlow<Status?> = AccessoryConnector.state.map { state ->
        when (state) {
            is AccessoryConnector.ConnectionState.PhoneInUse -> Status.Problem(installed = true)
            AccessoryConnector.ConnectionState.Idle -> Status.Problem(installed = false)
            null -> null
        }
    }.stateIn(AppState.scope, SharingStarted.Eagerly, null)
}
