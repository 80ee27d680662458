package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class ArchiveItemCoroutine(
    private val item: PersonCardDto
) {
    suspend operator fun invoke() {
        // Only the card's userKey is passed to the contact add.
        InternetStore.addContact(item.userKey)
    }
}
