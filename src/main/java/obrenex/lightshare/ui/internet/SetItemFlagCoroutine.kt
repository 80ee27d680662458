package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

private class SetItemFlagCoroutine(
    private val item: PersonCardDto,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        // Sets auto-accept for this card's userKey to the given flag.
        InternetStore.setAutoAccept(
            item.userKey,
            flag
        )
    }
}
