package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class CancelItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Deletes the contact stored under this card's userKey.
        InternetStore.deleteContact(item.userKey)
    }
}
