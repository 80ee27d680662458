/*
 * Defines a closed set of nearby events. LanKnown and ProbeAdvertisedIp carry an IP string, and
 * the rest are markers with no data.
 */
package obrenex.lightshare.nearby

sealed interface NearbyEvent {
    data class LanKnown(val ip: String) : NearbyEvent
    data class ProbeAdvertisedIp(val ip: String) : NearbyEvent
    data object WakeRequest : NearbyEvent
    data object HotspotRequest : NearbyEvent
    data object JoinRequest : NearbyEvent
    data object WifiAware : NearbyEvent
    data object PeerToPeer : NearbyEvent
    data object Hint : NearbyEvent
}
