/*
 * Checks LicenceResolver, LicenceStore and VerhoeffChecker on small fixed inputs. The tests share
 * only the marker below, which belongs to user-1, carries key-sub and expires at 1_000. The store
 * test writes to a fresh temporary directory and reads it back.
 */
package obrenex.lightshare.internet

import java.nio.file.Files
import obrenex.lightshare.utils.VerhoeffChecker
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The licence marker's rules: expiry, which key wins, the stored marker, and the key check. */
class LicenceRulesTest {
    /**
     * The expiry 1_000 is compared with the time argument: at 999 the key still holds, and at
     * 1_000 it no longer does.
     */
    private val marker = LicenceMarker("user-1", "key-sub", 1_000)

    @Test
    fun markerKeyHoldsUntilItsExpiryForItsOwnAccountOnly() {
        // The marker's key comes back only when no key is passed in, the account matches and the
        // time is below the expiry; a wrong account or a null account gives null.
        assertEquals("key-sub", LicenceResolver.findExpiredKey(null, marker, "user-1", 999))
        assertNull(LicenceResolver.findExpiredKey(null, marker, "user-1", 1_000))
        assertNull(LicenceResolver.findExpiredKey(null, marker, "user-2", 999))
        assertNull(LicenceResolver.findExpiredKey(null, marker, null, 999))
        assertNull(LicenceResolver.findExpiredKey("key-life", marker, "user-1", 999))
    }

    @Test
    fun aLifetimeKeyWinsOverTheSubscriptionAndAnExpiredSubscriptionKeyGoes() {
        assertEquals(LicenceResolver.Outcome("key-life", null), LicenceResolver.resolveLicence("key-life", marker, "user-1", "key-new", 50))
        // A subscription key being replaced yields a new marker for key-new that expires at 50 +
        // MARKER_TTL_SECONDS, counted from the time passed in.
        val renewed = LicenceResolver.resolveLicence("key-sub", marker, "user-1", "key-new", 50)
        assertEquals(LicenceMarker("user-1", "key-new", 50 + LicenceResolver.MARKER_TTL_SECONDS), renewed.marker)
        // keepIfChanged yields no key and no marker when the key equals the marker's key, and
        // keeps a different key while dropping the marker.
        assertEquals(LicenceResolver.Outcome(null, null), LicenceResolver.keepIfChanged("key-sub", marker))
        assertEquals(LicenceResolver.Outcome("key-life", null), LicenceResolver.keepIfChanged("key-life", marker))
        assertTrue(LicenceResolver.isDifferent("key-life", "key-sub"))
        assertFalse(LicenceResolver.isDifferent(null, "key-sub"))
    }

    @Test
    fun theStoredMarkerIsDroppedForAnotherAccount() {
        val store = LicenceStore(Files.createTempDirectory("ls-licence").toFile())
        store.save(marker)
        // After this first load returns the marker, load("user-2") drops it from disk, so the
        // later load(null) finds nothing.
        assertEquals(marker, store.load(null))
        assertNull(store.load("user-2"))
        assertNull(store.load(null))
    }

    @Test
    fun aKeyFailingTheVerhoeffCheckIsRefused() {
        // The last digit is the check digit: changing it or swapping two adjacent digits makes the
        // check fail.
        assertTrue(VerhoeffChecker.isVerhoeffValid("2363"))
        assertFalse(VerhoeffChecker.isVerhoeffValid("2364"))
        assertFalse(VerhoeffChecker.isVerhoeffValid("2336"))
    }
}
