/*
 * Declares, without an implementation, what clip sync needs from the transport layer: signal
 * delivery, per-device key wrapping, and candidate gathering to open a direct tunnel.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.internet.Candidate
import obrenex.lightshare.internet.SyncSignalBody
import obrenex.lightshare.internet.Tunnel
import obrenex.lightshare.internet.WrappedKey

/** Signalling, key handling and connection setup used by clip sync. */
internal interface SyncChannel {
    fun localName(): String?
    fun isActive(): Boolean
    fun spkiOf(peerId: String): ByteArray?
    suspend fun sendSignal(body: SyncSignalBody): DeliveryState
    fun isPaired(): Boolean
    fun accountId(): String
    suspend fun ensureReady(): Boolean
    fun wrapForDevice(sessionKey: ByteArray, peerSpki: ByteArray): WrappedKey
    fun unwrapForDevice(wk: WrappedKey): ByteArray?
    suspend fun gatherCandidates(isSender: Boolean): List<Candidate>
    /**
     * Takes the locally gathered and remote candidates for one session. A null result means no
     * tunnel was opened.
     */
    suspend fun openDirect(isSender: Boolean, sessionId: String, sessionKey: ByteArray, local: List<Candidate>, remote: List<Candidate>): Tunnel?
    fun devicePresent(deviceId: String): Boolean?
}
