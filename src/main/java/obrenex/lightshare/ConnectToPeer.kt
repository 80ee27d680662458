package obrenex.lightshare

/**
 * Uses the cable's network link between two computers: binds the LAN side to this computer's
 * address on it and goes back to the network page, where the other computer shows up.
 */
fun connectToPeer(address: String) {
    bind(address, "USB Cable Link")
    AppState.Settings.connectionType = AppState.ConnectionType.Network
}
