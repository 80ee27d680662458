/*
 * Loads the USB status on the IO dispatcher, raising the loading flag around the call so observers
 * can see that it is in progress.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.usb.link.UsbStatus

internal suspend fun loadStatusCoroutine(
    loadingState: MutableState<Boolean>,
    resultState: MutableState<UsbStatus.AppStatus>
) {
    loadingState.value = true
    val status = withContext(Dispatchers.IO) { UsbStatus.currentStatus() }
    resultState.value = status
    loadingState.value = false
}
