package obrenex.lightshare

/**
 * Binds the LAN side to one local address. The address is what the other device types in, so it
 * is also the access code; [deviceName] names the address's network.
 */
fun bind(addresses: String, deviceName: String) {
    AppState.hostState.value = addresses
    AppState.Settings.accessCode = addresses
}

/** Drops the current binding. */
fun disconnect() {
    AppState.hostState.value = ""
    AppState.Settings.accessCode = ""
}
