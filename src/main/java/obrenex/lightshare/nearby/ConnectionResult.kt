package obrenex.lightshare.nearby

/** Where the outgoing nearby connection stands; the device list disables its rows while one runs. */
sealed interface ConnectionResult {
    data object Idle : ConnectionResult

    data class StatusInfo(val peerId: String, val status: PeerStatus) : ConnectionResult

    enum class PeerStatus {
        Probing, Connecting, AskingHotspot, PeerWaitingUser, PeerStartingHotspot, JoiningHotspot,
        StartingOwnHotspot, PeerJoining, Sending,
    }

    /** Why a connection attempt ended. */
    enum class Reason { OwnHotspot, Declined, Busy, Unsupported, Unreachable, Failed }
}

/** Why no link to a peer can be made ([ConnectionDiagnostics.diagnose]). */
enum class ConnectionIssue { PeerNeedsUpdate, PeerCannot, NoWifi, OurHotspotFailed, WeCannotHost, Unknown }

/** The diagnosis shown for [name]. */
data class ConnectionDetails(val name: String, val issue: ConnectionIssue)
