package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class ResendItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Blocks the person under this card's userKey.
        InternetStore.blockUser(item.userKey)
    }
}
