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
     * Marks the device as seen by deviceId, then updates busyState once ActionRunner.execute
     * returns.
     */
    suspend operator fun invoke() {
        ActionRunner.execute(viewModel) { InternetStore.markAsSeen(this.serverConfig.deviceId) }
        this.busyState.clearThirdFlag()
    }
}
