package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.internet.InternetStore

internal class ConnectEffectSuspendLambda(
    val viewModel: ToasterState,
    val address: String,
    val busyState: MutableState<Boolean>
) {
    /**
     * busyState is updated only after runApiCall returns from the username change.
     */
    suspend operator fun invoke() {
        runApiCall(viewModel) { InternetStore.setUsername(address) }
        this.busyState.value = false
    }
}
