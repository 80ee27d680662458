/*
 * Drives the global PopupVisibility object through one sequence. update builds the visible card
 * list from a pending consent and a list of transfers. dismissCard hides cards, and setVisible
 * decides whether system notices are held back. Because the object is shared, the case ends with
 * visibility set back to false.
 */
package obrenex.lightshare.notifications

import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.internet.TransferPhase
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NotificationStackTest {
    @Test
    fun `the stack keeps the consent on top, shows at most three cards and holds back system notices while on screen`() {
        // A consent prompt with no files; its list key uses its identity hash, so only this very
        // object matches it.
        val consent = ConsentPrompt(DeviceInfo("Desk", OsType.Linux, DeviceKind.Desktop, false, false),
            FilesMetaData(0, emptyList()), CompletableDeferred(), TimeSource.Monotonic.markNow())
        // Four transfers, one per phase, named t0 to t3 in list order.
        val transfers = listOf(TransferPhase.Delivered, TransferPhase.Failed, TransferPhase.Received, TransferPhase.Receiving)
            .mapIndexed { i, phase -> InternetTransfer("t$i", false, "Desk", phase) }
        PopupVisibility.update(consent, emptyList(), transfers, showRunning = true)
        // Consent first, then a single "transfers" entry, then only the first finished card; the
        // Failed and Received ones do not fit in three.
        assertEquals(listOf("consent:" + System.identityHashCode(consent), "transfers", "done:t0"), PopupVisibility.items.map { it.key })

        // A dismissed card stays away on the next update and the next one moves up; the consent waits for an answer.
        assertFalse(dismissCard(PopupVisibility.items[0]))
        assertTrue(dismissCard(PopupVisibility.items[2]))
        PopupVisibility.update(consent, emptyList(), transfers, showRunning = true)
        // With done:t0 dismissed, failed:t1 moves up into the third slot.
        assertEquals("failed:t1", PopupVisibility.items[2].key)

        // isSuppressed turns true only while the popup is marked visible.
        assertFalse(PopupVisibility.isSuppressed())
        PopupVisibility.setVisible(true)
        assertTrue(PopupVisibility.isSuppressed())
        PopupVisibility.setVisible(false)
    }
}
