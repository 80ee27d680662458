/*
 * Defines a peer connection that sends and receives string payloads and can be closed;
 * sendIfAllowed runs its check first and sends only when the check passes.
 */
package obrenex.lightshare.clipsync

import java.net.InetAddress

interface PeerLink {
    val isConnected: Boolean
    val address: InetAddress?
    val alternateAddress: InetAddress? get() = null
    suspend fun send(payload: String)
    suspend fun receive(): String?
    fun setTimeout(timeoutMs: Int)
    fun close()
    suspend fun sendIfAllowed(payload: String, allowed: () -> Boolean): Boolean {
        if (!allowed()) return false
        send(payload)
        return true
    }
}
