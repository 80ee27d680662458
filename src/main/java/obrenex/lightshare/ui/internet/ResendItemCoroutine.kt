package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class ResendItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Clears the pending request stored under this card's userKey.
        InternetStore.clearPendingRequest(item.userKey)
    }
}
