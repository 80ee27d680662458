/*
 * Routes a nearby event for one peer. HotspotRequest, JoinRequest and PeerToPeer each start a
 * different NearbyManager connect call with the toaster state. Any other event emits a
 * ConnectionDetails result instead.
 */
package obrenex.lightshare.nearby

class StateHandlerLambda(private val peer:BlePeer,private val client:com.dokar.sonner.ToasterState,private val name:String,private val info: NearbyInfo): suspend (NearbyEvent) -> Unit   {
    override suspend fun invoke(state: NearbyEvent) {
            if (state == NearbyEvent.HotspotRequest) NearbyManager.connectToPeer(peer, client)
            else if (state == NearbyEvent.JoinRequest) NearbyManager.connectPeer(peer,client)
          else  if (state == NearbyEvent.PeerToPeer) NearbyManager.connectPeer2(peer,client)
            else {
                // The diagnosis is computed from this peer's info, the current link types and
                // whether the hotspot attempt failed.
                NearbyManager.emitResult(
                    ConnectionDetails(
                    name,
                    ConnectionDiagnostics.diagnose(info, NearbyManager.getLinkTypes(), NearbyManager.hotspotFailed())
                ))
            }
    }

}
