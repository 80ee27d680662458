package obrenex.lightshare.internetdemo

import java.util.prefs.Preferences
import java.util.prefs.PreferencesFactory

// Preferences factory whose user and system roots are the same in-memory node.
class PeerPreferencesFactory : PreferencesFactory {
    /**
     * Every factory instance shares this one root for the lifetime of the process.
     */
    companion object { private val root = PeerTransport(null, "") }
    override fun userRoot(): Preferences = root
    override fun systemRoot(): Preferences = root
}
