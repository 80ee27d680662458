/*
 * Checks that isNewerVersion compares dotted parts as numbers: 1.10.0 beats 1.9.9, while neither
 * 1.2 over 1.2.0 nor 1.2.3-rc1 over 1.2.3 counts as newer.
 */
package obrenex.lightshare.update

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VersionComparatorTest {
    @Test
    fun `newer release is found part by part, numerically`() {
        assertTrue(VersionComparator.isNewerVersion("1.10.0", "1.9.9"))
        assertFalse(VersionComparator.isNewerVersion("1.2", "1.2.0"))
        assertFalse(VersionComparator.isNewerVersion("1.2.3-rc1", "1.2.3"))
    }
}
