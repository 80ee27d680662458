/*
 * Checks the pure helpers behind share links: the per-link key and token derived from a 32-byte
 * secret, how the share URL is laid out, and InviteRepository's state and preview rules. The tests
 * share only the fixed secret and need no server.
 */
package obrenex.lightshare.internet

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The rules share links rest on: the key and token from the secret, the share URL, and which links are live. */
class LinkRulesTest {
    /**
     * A deterministic secret, so derivations can be repeated and compared across calls.
     */
    private val secret = ByteArray(32) { it.toByte() }

    @Test
    fun keyAndTokenComeApartAndDependOnTheLink() {
        val key = KeyUtil.deriveLinkKey(secret, "link-a")
        val token = KeyUtil.deriveLinkToken(secret, "link-a")
        assertEquals(32, key.size)
        assertFalse(key.contentEquals(token))
        // The same secret with a different link id must give a different key.
        assertFalse(key.contentEquals(KeyUtil.deriveLinkKey(secret, "link-b")))
        // A copy of the secret gives the same key, so the result depends only on the bytes and not
        // on the array instance.
        assertArrayEquals(key, KeyUtil.deriveLinkKey(secret.copyOf(), "link-a"))
        // What the worker keeps of the token: its lowercase hex SHA-256.
        assertTrue(Regex("[0-9a-f]{64}").matches(KeyUtil.sha256Hex(token)))
    }

    @Test
    fun theShareUrlCarriesTheSecretOnlyAfterTheHash() {
        // The base ends in a slash and the path starts with one; the expected URL has a single
        // slash between them.
        val url = LinkInfo("http://127.0.0.1:8787/", "/l/abc", 0, 1).buildShareUrl(secret)
        assertEquals("http://127.0.0.1:8787/l/abc", url.substringBefore('#'))
        // The base64url secret sits in the fragment, which HTTP clients do not send to the server.
        assertArrayEquals(secret, CryptoUtil.fromBase64Url(url.substringAfter('#')))
    }

    @Test
    fun onlyLiveLinksOfferDeleteAndThePreviewShowsTheFirstThree() {
        // isTakenDown is true for uploading, active and suspended and false for every ended state,
        // so only links in those three states offer Delete.
        listOf("uploading", "active", "suspended").forEach { assertTrue(InviteRepository.isTakenDown(it), it) }
        listOf("revoked", "expired", "exhausted", "taken_down").forEach { assertFalse(InviteRepository.isTakenDown(it), it) }
        val links = (1..5).map { LinkState("l$it", state = "active") }
        // With five links, the preview keeps the first three in their order.
        assertEquals(links.take(3), InviteRepository.previewLinks(links))
        assertNotEquals(links, InviteRepository.previewLinks(links))
    }
}
