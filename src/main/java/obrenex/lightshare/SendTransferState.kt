package obrenex.lightshare

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

import obrenex.lightshare.client.DeviceInfo

/**
 * Compose state for one transfer. Every field except cancelCallback starts at the value reset()
 * restores, so a reset holder matches a fresh one.
 */
class SendTransferState {
    val filesMetaData: MutableState<FileMetaIndex?> = mutableStateOf(null)
    val currentlyTransferringFileUid: MutableState<String?> = mutableStateOf(null)
    val sendingTo: MutableState<DeviceInfo?> = mutableStateOf(null)
    /**
     * Nullable, yet both the initial value and reset() use 0F, never null.
     */
    val percent:  MutableState<Float?> = mutableStateOf(0F)
    val speed:  MutableState<Double?> = mutableStateOf(0.0)
    val totalFileSizeInBytes: MutableLongState = mutableLongStateOf(0L)
    val totalCompletedFileSizeInBytes: MutableLongState = mutableLongStateOf(0L)
    val transferStatus:  MutableState<ConnectionState> = mutableStateOf(ConnectionState.Idle)
    // Invoked to cancel the transfer in progress; not cleared by [reset].
    var cancelCallback: MutableState<(suspend () -> Unit)?> = mutableStateOf(null)
    // Whether the transfer in progress runs over a secure channel.
    val isSecure: MutableState<Boolean> = mutableStateOf(false)

    val suppressFinishNotify: MutableState<Boolean> = mutableStateOf(false)

    // Whether the current transfer is parked, waiting to resume.
    val resumeParked: MutableState<Boolean> = mutableStateOf(false)


    // reset() deliberately does NOT touch [cancelCallback].
    fun reset() {
        filesMetaData.value = null
        currentlyTransferringFileUid.value = null
        sendingTo.value = null
        percent.value = 0F
        speed.value = 0.0
        totalFileSizeInBytes.value = 0
        totalCompletedFileSizeInBytes.value = 0
        transferStatus.value = ConnectionState.Idle
        isSecure.value = false
        resumeParked.value = false
        // Both flags are cleared too, so neither carries over into the next transfer.
        suppressFinishNotify.value = false
    }
}
