package obrenex.lightshare.internet

/** State of the hub connection, as the internet status row shows it. */
enum class ConnectionState { Offline, Connecting, Backoff, Connected }
