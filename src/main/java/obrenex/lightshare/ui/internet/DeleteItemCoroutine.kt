package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class DeleteItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Removes the contact stored under this card's userKey.
        InternetStore.removeContact(item.userKey)
    }
}
