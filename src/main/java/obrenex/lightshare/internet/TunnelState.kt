package obrenex.lightshare.internet

/** How a [Tunnel] ended: closed here, closed by the peer, a broken connection, a protocol fault, or silent too long. */
enum class TunnelState { LOCAL, PEER_CLOSED, BROKEN, PROTOCOL, DEAD }
