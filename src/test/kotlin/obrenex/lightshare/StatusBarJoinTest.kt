package obrenex.lightshare

import obrenex.lightshare.integration.NativeStatusBar
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StatusBarJoinTest {
    private val tracker = AppState.StatusEvents.AnalyticsTracker

    @Test
    fun `the status item's click and dropped text open the tray window, its Open row the main window`() {
        joinStatusBar()
        NativeStatusBar.onPrimaryAction()
        assertTrue(tracker.isSecondActive())
        tracker.setSecondActive(false)
        tracker.setFirstActive(false)
        NativeStatusBar.onMenu(1) // the native menu's Open row
        assertTrue(tracker.isVisible())
        // Dropped text is saved to a file, staged, and the tray window shows it.
        NativeStatusBar.onTextDrop("hello from the menu bar")
        val deadline = System.currentTimeMillis() + 10_000
        while (!tracker.isSecondActive() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("hello from the menu bar", AppState.stagedFiles().single().readText())
        assertTrue(tracker.isSecondActive())
    }
}
