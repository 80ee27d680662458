/*
 * Sends the fixed payload to the named peer through NearbyManager.sendToPeer, passing the toaster
 * state along.
 */
package obrenex.lightshare.nearby

class SendRequestLambda(private val request: com.dokar.sonner.ToasterState, private val payload:String) : suspend (String) -> Unit {
    override suspend fun invoke(name:String)=NearbyManager.sendToPeer(name,request,payload)
}
