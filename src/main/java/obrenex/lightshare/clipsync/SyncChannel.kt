package obrenex.lightshare.clipsync

import obrenex.lightshare.internet.Candidate
import obrenex.lightshare.internet.SyncSignalBody
import obrenex.lightshare.internet.Tunnel
import obrenex.lightshare.internet.WrappedKey

/** Signalling, key handling and connection setup used by clip sync. */
internal interface SyncChannel {
    val localName: String
    val isConnected: Boolean
    val isActive: Boolean
    suspend fun checkReady(): Boolean
    fun wrapKey(key: ByteArray, payload: ByteArray): WrappedKey
    fun unwrapKey(wrapped: WrappedKey): ByteArray
    /**
     * Callers that pass nothing get force = false.
     */
    suspend fun gatherCandidates(force: Boolean = false): List<Candidate>
    suspend fun sendSignal(body: SyncSignalBody): DeliveryState
    val remoteName: String
    /**
     * The result is nullable, so callers must treat null apart from false.
     */
    fun isPeerKnown(peer: String): Boolean?
    fun getKey(peer: String): ByteArray
    suspend fun negotiate(initiator: Boolean, peer: String, key: ByteArray, meta: List<Candidate>, data: List<Candidate>): Tunnel
}
