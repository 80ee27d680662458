package obrenex.lightshare

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.InternetTransfer

/**
 * The transfers that transfer feedback follows, under one shape: the LAN and USB directions of
 * [AppState], and the internet transfers and offers the internet session keeps in [Internet].
 */
object AppTransfers {
    /** One LAN or USB direction; active from the consent wait to the return to Idle. */
    class Channel(
        val percent: State<Float>,
        val status: State<ConnectionState>,
        val peer: State<DeviceInfo?>,
        val batch: State<FileMetaIndex?>,
        val totalBytes: State<Long>,
        val doneBytes: State<Long>,
        val speedMBps: State<Double>,
        val suppressFinishNotify: State<Boolean>,
        val resumeParked: State<Boolean>,
    ) {
        val active: Boolean get() = status.value != ConnectionState.Idle
    }

    private fun of(s: TransferState) = Channel(
        s.percent, s.transferStatus, s.receivingFrom, s.filesMetaData, s.totalFileSizeInBytes,
        s.totalCompletedFileSizeInBytes, s.speed, s.suppressFinishNotify, s.resumeParked,
    )

    private fun of(s: SendTransferState) = Channel(
        derivedStateOf { s.percent.value ?: 0f }, s.transferStatus, s.sendingTo, s.filesMetaData,
        s.totalFileSizeInBytes, s.totalCompletedFileSizeInBytes, derivedStateOf { s.speed.value ?: 0.0 },
        s.suppressFinishNotify, s.resumeParked,
    )

    val networkSend = derivedStateOf { of(AppState.pcToAndroidStatePc.value) }
    val networkSendActive = derivedStateOf { networkSend.value.active }
    val networkReceive = derivedStateOf { of(AppState.androidToPcStatePc.value) }
    val networkReceiveActive = derivedStateOf { networkReceive.value.active }
    val usbSend = derivedStateOf { of(AppState.pcToAndroidStateUsb.value) }
    val usbSendActive = derivedStateOf { usbSend.value.active }
    val usbReceive = derivedStateOf { of(AppState.androidToPcStateUsb.value) }
    val usbReceiveActive = derivedStateOf { usbReceive.value.active }

    /** Kept by the internet session; tunnelled is set while a LAN direction runs over the internet path. */
    object Internet {
        val transfers = mutableStateMapOf<String, InternetTransfer>()
        val offers = mutableStateListOf<IncomingOffer>()
        val sendTunnelled = mutableStateOf(false)
        val receiveTunnelled = mutableStateOf(false)

        fun transfers(): Map<String, InternetTransfer> = transfers.toMap()
        fun offers(): List<IncomingOffer> = offers.toList()
        fun isSendTunnelled() = sendTunnelled.value
        fun isReceiveTunnelled() = receiveTunnelled.value
    }
}
