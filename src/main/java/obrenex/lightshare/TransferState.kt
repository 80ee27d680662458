/*
 * Holds the observable state of one file transfer as Compose state holders, so UI that reads these
 * values recomposes when transfer code writes them. The no-arg constructor builds each holder with
 * its idle default. reset writes defaults back into the same holders instead of replacing them, so
 * references held elsewhere stay valid.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.client.DeviceInfo

class TransferState private constructor(
    val filesMetaData: MutableState<FileMetaIndex?>,
    val currentlyTransferringFileUid: MutableState<String?>,
    val receivingFrom: MutableState<DeviceInfo?>,
    val percent: MutableState<Float>,
    val speed: MutableState<Double>,
    val totalFileSizeInBytes: MutableLongState,
    val totalCompletedFileSizeInBytes: MutableLongState,
    val transferStatus: MutableState<ConnectionState>,
    val cancelCallback: MutableState<(suspend () -> Unit)?>,
    val isSecure: MutableState<Boolean>,
    val suppressFinishNotify: MutableState<Boolean>,
    val resumeParked: MutableState<Boolean>
) {
    /**
     * This is the only public way to build an instance. Arguments bind by position to the primary
     * constructor, and the three trailing Boolean holders would accept a swapped order without a
     * compile error.
     */
    constructor() : this(
        mutableStateOf(null),
        mutableStateOf(null),
        mutableStateOf(null),
        mutableStateOf(0f),
        mutableStateOf(0.0),
        mutableLongStateOf(0L),
        mutableLongStateOf(0L),
        mutableStateOf(ConnectionState.Idle),
        mutableStateOf(null),
        mutableStateOf(false),
        mutableStateOf(false),
        mutableStateOf(false)
    )

    /**
     * Every field except cancelCallback returns to its constructor default; cancelCallback keeps
     * whatever callback was last stored.
     */
    fun reset() {
        filesMetaData.value = null
        currentlyTransferringFileUid.value = null
        receivingFrom.value = null
        percent.value = 0f
        speed.value = 0.0
        totalFileSizeInBytes.value = 0L        
        totalCompletedFileSizeInBytes.value = 0L
        transferStatus.value = ConnectionState.Idle
        isSecure.value = false
        suppressFinishNotify.value = false
        resumeParked.value = false
    }
}
