package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class CancelItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Unblocks the person under this card's userKey.
        InternetStore.unblockUser(item.userKey)
    }
}
