/*
 * Applies releases to an installed 4.5.0 through VersionGate.applyReleaseGates and reads back the
 * app update-required flag and the internet-mode flag as a pair.
 */
package obrenex.lightshare.update

import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.DesktopReleaseDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class VersionGateTest {
    /**
     * Internet enforcement is on exactly when an internet minimum is given; the fields in between
     * are null.
     */
    private fun release(latest: String, min: String, enforcing: Boolean, internetMin: String? = null) =
        DesktopReleaseDto("linux", latest, min, enforcing, "DIRECT", null, null, null, null, null, null, null,
            internetMin, internetMin != null)

    // The two gates after applying [dto] to an installed 4.5.0: app, Internet mode.
    private fun gates(dto: DesktopReleaseDto?): Pair<Boolean, Boolean> {
        // The gates are global state, and each call overwrites both of them.
        VersionGate.applyReleaseGates(dto, "4.5.0")
        return AppState.StatusEvents.AnalyticsTracker.isUpdateRequired() to AppState.Session.updateStatus.internetUpdateRequired.value
    }

    @Test
    fun `an enforced floor above the installed version requires the update`() {
        // A floor above 4.5.0 sets only its own gate. A floor equal to 4.5.0 sets neither.
        assertEquals(true to false, gates(release("4.7.0", "4.6.0", enforcing = true)))
        assertEquals(false to true, gates(release("4.7.0", "4.0.0", enforcing = true, internetMin = "4.6.0")))
        assertEquals(false to false, gates(release("4.7.0", "4.5.0", enforcing = true, internetMin = "4.5.0")))
    }

    @Test
    fun `no enforcement, a floor above the latest release, a bad version or no release require nothing`() {
        assertEquals(false to false, gates(release("4.7.0", "4.6.0", enforcing = false)))
        // A floor of 5.0.0 is above the latest release, 4.7.0, and is ignored.
        assertEquals(false to false, gates(release("4.7.0", "5.0.0", enforcing = true, internetMin = "5.0.0")))
        // An unparsable floor requires nothing.
        assertEquals(false to false, gates(release("4.7.0", "4.x", enforcing = true)))
        // Sets the app gate first, so the next line shows that null clears it.
        gates(release("4.7.0", "4.6.0", enforcing = true))
        assertEquals(false to false, gates(null))
    }
}
