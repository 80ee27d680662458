/*
 * Checks three pure rules: which message an error code maps to, how search input parses into a
 * contact, and how favourites are sorted, moved and capped. Each test calls MessageFormatter,
 * IdentityParser or CartItemUtils directly on constructed values.
 */
package obrenex.lightshare.ui.internet

import java.nio.file.Files
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.username_check_rules
import lightshare.composeapp.generated.resources.username_taken
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.CartItemUtils
import obrenex.lightshare.internet.Contact
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.IdentityParser
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.locale.resolveStringRes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** The rules the people, account and own-devices screens rest on: their messages, the search input and the favourites' order. */
class PeopleRulesTest {
    init {
        // JUnit creates a new instance per test by default, so each test gets its own temporary
        // home.
        System.setProperty("user.home", Files.createTempDirectory("ls-people").toString())
        // java.util.prefs picks its factory once per JVM, so this property only takes effect if
        // set before the first Preferences use.
        System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
    }

    @Test
    fun refusalsShowTheirOwnMessageNotUnknownError() {
        // USERNAME_UNAVAILABLE is described with the same text as the username_taken resource.
        assertEquals(resolveStringRes(Res.string.username_taken), MessageFormatter.describeError(InternetError(ErrorCode.USERNAME_UNAVAILABLE)))
        // The strings "taken" and "invalid" map to their own resources.
        assertEquals(Res.string.username_taken, MessageFormatter.usernameErrorResource("taken"))
        assertEquals(Res.string.username_check_rules, MessageFormatter.usernameErrorResource("invalid"))
        val unknown = MessageFormatter.unknownText()
        // Each of these 13 codes must have a message of its own; the code name becomes the failure
        // message.
        listOf(
            ErrorCode.SESSION_EXPIRED, ErrorCode.USER_SUSPENDED, ErrorCode.RECIPIENT_UNAVAILABLE, ErrorCode.NOT_SUBSCRIBED,
            ErrorCode.EXPIRED, ErrorCode.FORBIDDEN, ErrorCode.DEVICE_REVOKED, ErrorCode.QUOTA_EXCEEDED, ErrorCode.PLAN_OUTDATED,
            ErrorCode.USERNAME_REQUIRED, ErrorCode.IN_PROGRESS, ErrorCode.RECEIVER_DECLINED, ErrorCode.USERNAME_INVALID,
        ).forEach { assertNotEquals(unknown, MessageFormatter.describeError(InternetError(it)), it.name) }
        // INTERNAL has no specific message and falls back to the unknown text.
        assertEquals(unknown, MessageFormatter.describeError(InternetError(ErrorCode.INTERNAL)))
    }

    @Test
    fun searchTakesAUsernameOrAnEmailAndRefusesOtherInput() {
        // Surrounding spaces and the leading @ are dropped, and the name is lowercased.
        assertEquals(Contact.Name("bob.b"), IdentityParser.parseIdentity(" @Bob.B "))
        // The email is lowercased as a whole.
        assertEquals(Contact.Email("bob@example.test"), IdentityParser.parseIdentity("Bob@Example.test"))
        // "bo" and a name containing a space are both rejected as Invalid.
        assertEquals(Contact.Invalid, IdentityParser.parseIdentity("bo"))
        assertEquals(Contact.Invalid, IdentityParser.parseIdentity("bob smith"))
    }

    @Test
    fun favouritesComeFirstInTheirOrderMoveWithinItAndStopAtFifty() {
        // Builds a contact where rank marks a favourite and lastTransfer orders the rest.
        fun contact(key: String, rank: Int?, lastTransfer: Long?) = ContactDto(PersonCardDto(key), favoriteRank = rank, lastTransferAt = lastTransfer)
        val contacts = listOf(contact("a", null, 30), contact("b", 2, 10), contact("c", 1, null), contact("d", null, 50))
        // Favourites come first by rank (c at 1, then b at 2). The rest follow by latest transfer,
        // newest first: d at 50, then a at 30.
        assertEquals(listOf("c", "b", "d", "a"), CartItemUtils.sortItems(contacts).map { it.card.userKey })
        // The favourites in rank order, [c, b], as the moves below rely on.
        val favourites = CartItemUtils.positiveItemIds(contacts)
        // Moving b by -1 swaps it above c.
        assertEquals(listOf("b", "c"), CartItemUtils.moveItem(favourites, "b", -1))
        // A move past either end leaves the list unchanged: c is already first and b already last.
        assertEquals(favourites, CartItemUtils.moveItem(favourites, "c", -1))
        assertEquals(favourites, CartItemUtils.moveItem(favourites, "b", 1))
        // A list already holding 50 keys refuses the addition with null.
        assertNull(CartItemUtils.addUniqueCapped((1..50).map { "k$it" }, "new"))
        // A new key is appended at the end.
        assertEquals(listOf("c", "b", "a"), CartItemUtils.addUniqueCapped(favourites, "a"))
    }
}
