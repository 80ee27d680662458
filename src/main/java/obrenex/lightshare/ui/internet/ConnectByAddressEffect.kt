package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.internet.InternetStore

private class ConnectByAddressEffect(
    val viewModel: ToasterState,
    val serverConfig: AccountDeviceDto,
    val busyState: MutableState<Boolean>
) {
    /**
     * Trusts the device (pins it) by deviceId, then updates busyState once runApiCall
     * returns.
     */
    suspend operator fun invoke() {
        runApiCall(viewModel) { InternetStore.setSelfPin(this.serverConfig.deviceId) }
        this.busyState.value = false
    }
}
