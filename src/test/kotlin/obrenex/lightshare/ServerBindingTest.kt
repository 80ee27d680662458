/*
 * Binding an address makes it both the LAN host and the access code; disconnecting leaves
 * hostState empty.
 */
package obrenex.lightshare

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ServerBindingTest {
    @Test
    fun `binding to an address makes it the host and the access code, disconnect drops it`() {
        bind("192.168.1.20", "Wi-Fi")
        assertEquals("192.168.1.20", AppState.lanHost().value)
        assertEquals("192.168.1.20", AppState.Settings.accessCode)
        disconnect()
        assertEquals("", AppState.hostState.value)
    }
}
