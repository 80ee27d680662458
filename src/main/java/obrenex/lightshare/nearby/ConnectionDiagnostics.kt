package obrenex.lightshare.nearby

/**
 * Works out why a link could not be formed and what the user can do about it.
 */
object ConnectionDiagnostics {
    // Peers on these systems that lack p2p while we have it are told to update
    private val appleOperatingSystems = setOf("Ios", "Macos")

    /**
     * The first matching branch wins, so the update advice is given before any capability gap.
     */
    fun diagnose(info: NearbyInfo, ourCapabilities: Collection<String>, hotspotFailed: Boolean): ConnectionIssue = when {
        "p2p" in ourCapabilities && !info.hasCapability("p2p") && info.os in appleOperatingSystems ->
            ConnectionIssue.PeerNeedsUpdate
        // The peer can neither host nor join, so no link is possible whatever we support.
        !info.hasCapability("hotspot") && !info.hasCapability("join") ->
            ConnectionIssue.PeerCannot
        info.hasCapability("hotspot") && "join" !in ourCapabilities -> ConnectionIssue.NoWifi
        // hotspotFailed only matters here, separating a failed attempt from a missing capability.
        info.hasCapability("join") && "hotspot" !in ourCapabilities ->
            if (hotspotFailed) ConnectionIssue.OurHotspotFailed
            else ConnectionIssue.WeCannotHost
        else -> ConnectionIssue.Unknown
    }

    /**
     * The distinct usable addresses of the services whose [LanService.txtFp]
     * is [controlKey], without any zone suffix and other than [localIp].
     */
    fun collectMatchingNames(controlKey: String, services: List<LanService>, localIp: String?): List<String> =
        services.asSequence()
            .filter { hasSameKey(controlKey, it) }
            .mapNotNull { extractKey(it) }
            // drop unusable addresses and the local one
            .filter { isOtherName(localIp, it) }
            .distinct()
            .toList()

    /**
     * A null controlKey never matches, because txtFp must be non-null.
     */
    private fun hasSameKey(controlKey: String?, service: LanService): Boolean {
        return service.txtFp != null && service.txtFp == controlKey
    }

    private fun extractKey(service: LanService): String? {
        // A zone suffix is dropped, e.g. "fe80::1%wlan0" becomes "fe80::1".
        return service.ip?.substringBefore('%')?.trim()
    }

    private fun isOtherName(localIp: String?, name: String): Boolean =
        NearbyInfo.isUsableIp(name) && name != localIp

    /**
     * The choices to offer for reaching the peer: only [knownIp] when it is
     * given, otherwise a probe for each usable address, a wake request when the
     * peer's own address is probed, and the best link both sides support.
     */
    fun buildChoices(
        info: NearbyInfo, ourCapabilities: Collection<String>, knownIp: String?, probeOwnIp: Boolean,
        localIps: List<String>
    ): List<NearbyEvent> {
        // A known address replaces every probe and link request.
        if (knownIp != null) {
            return listOf(
                NearbyEvent.LanKnown(knownIp)
            )
        }
        val choices = ArrayList<NearbyEvent>(4)
        // Keeps the local addresses in order and drops the peer's address when it equals a local
        // one.
        val ips = LinkedHashSet<String>()
        for (ip in localIps) {
            if (NearbyInfo.isUsableIp(ip)) ips.add(ip)
        }
        val own = info.ipAddress?.takeIf { probeOwnIp && NearbyInfo.isUsableIp(it) }
        if (own != null) ips.add(own)
        for (ip in ips) choices.add(NearbyEvent.ProbeAdvertisedIp(ip))
        // The wake request is offered only when the peer's own address is probed.
        if (own != null) choices.add(NearbyEvent.WakeRequest)
        // Exactly one link choice is always added last, with Hint when no link is shared. Hosting
        // on the peer is tried first, then hosting here, Wi-Fi Aware and p2p.
        choices.add(
            when {
                info.hasCapability("hotspot") && ourCapabilities.contains("join") -> NearbyEvent.HotspotRequest
                ourCapabilities.contains("hotspot") && info.hasCapability("join") -> NearbyEvent.JoinRequest
                info.hasCapability("wa") && ourCapabilities.contains("wa") -> NearbyEvent.WifiAware
                info.hasCapability("p2p") && ourCapabilities.contains("p2p") -> NearbyEvent.PeerToPeer
                else -> NearbyEvent.Hint
            }
        )
        return choices
    }
}
