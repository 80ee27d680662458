package obrenex.lightshare.internet

/**
 * Signals that the transfer was cancelled from the LAN card.
 */
internal class LanCancelledException : Exception("cancelled from the LAN card")
