package obrenex.lightshare.nearby

/** A Wi-Fi Aware link; desktops answer `wa_unsupported`, so only the connection's interface is known. */
object AwareLink {
    class Connection(val interfaceName: String)
}
