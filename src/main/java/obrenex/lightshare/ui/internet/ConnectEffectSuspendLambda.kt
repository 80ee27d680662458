package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.internet.InternetStore

private class ConnectEffectSuspendLambda(
    val viewModel: ToasterState,
    val address: String,
    val busyState: MutableState<Boolean>
) {
    /**
     * busyState is updated only after ActionRunner.execute returns from the username fetch.
     */
    suspend operator fun invoke() {
        ActionRunner.execute(viewModel) { InternetStore.fetchMeByUsername(address) }
        this.busyState.clearSecondFlag()
    }
}
