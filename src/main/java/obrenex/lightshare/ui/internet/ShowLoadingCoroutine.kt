package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

internal class ShowLoadingCoroutine(
    private val messageHost: ToasterState,
    private val item: PersonCardDto,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The contact add runs through runApiCall with messageHost. loadingState is cleared
        // only once runAction returns.
        runApiCall(messageHost) {
            InternetStore.addContact(item.userKey)
        }

        loadingState.value = false
    }
}
