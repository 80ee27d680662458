package obrenex.lightshare

/**
 * Binds the LAN side to one local address. The address is what the other device types in, so it
 * is also the access code; [deviceName] names the address's network. The LAN servers move to it.
 */
fun bind(addresses: String, deviceName: String) {
    if (AppState.hostState.value != addresses) shutdownLanServers()
    AppState.hostState.value = addresses
    AppState.Settings.accessCode = addresses
    launchLanServers()
}

/** Drops the current binding and stops the LAN servers. */
fun disconnect() {
    shutdownLanServers()
    AppState.hostState.value = ""
    AppState.Settings.accessCode = ""
}
