package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class ShowLoadingCoroutine(
    private val messageHost: ToasterState,
    private val item: PersonCardDto,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The block-list update runs through runAction with messageHost. loadingState is cleared
        // only once runAction returns.
        runAction(messageHost) {
            InternetStore.updateBlockList(item.userKey)
        }

        clearOption(loadingState)
    }
}
