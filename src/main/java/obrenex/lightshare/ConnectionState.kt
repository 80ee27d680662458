package obrenex.lightshare

// Phase of a LAN or USB transfer, as shown by the progress panels.
enum class ConnectionState {
    Idle,
    WaitingForConsent,
    Transferring,
    Reconnecting,
}
