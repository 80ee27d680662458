package obrenex.lightshare.clipsync

import java.net.InetAddress
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import obrenex.lightshare.internet.Candidate

/**
 * One hub session with the partner device [peerId]: its id and key, the candidates each side told, the answer being
 * waited for, and the link the clip session runs over, each line going through [relay] as one signal.
 */
internal class PeerSession(
    val peerId: String,
    val sid: String,
    val key: ByteArray,
    val initiator: Boolean,
    private val relay: suspend (PeerSession, String) -> Unit,
) : PeerLink {
    private val cipher = CipherSession(key, sid, initiator)
    private val lines = Channel<String>(Channel.UNLIMITED)
    // Settled until expectReply, so an answer nobody waits for is turned down.
    @Volatile private var reply = CompletableDeferred<Reply>().apply { cancel() }
    @Volatile private var candidates: List<Candidate> = emptyList()
    // The partner's last word of the handshake (its session or candidates), for a direct path.
    @Volatile private var remote: Reply? = null
    @Volatile private var localId = ""
    @Volatile private var lastSeen = 0L
    @Volatile private var open = false

    /** Without candidates of its own this side can only be reached through the relay. */
    val isCloud: Boolean get() = candidates.isEmpty()

    fun replyDeferred(): CompletableDeferred<Reply> = reply
    fun expectReply() { reply = CompletableDeferred() }

    /** Hands [answer] to the wait for one; false when none waits. */
    fun answer(answer: Reply): Boolean = reply.complete(answer)
    fun seedCandidates(list: List<Candidate>) { candidates = list }
    fun localCandidates(): List<Candidate> = candidates
    fun setLocalId(id: String) { localId = id }
    fun setRemoteBody(body: Reply) { remote = body }
    fun lastSeen(): Long = lastSeen
    fun setLastSeen(at: Long) { lastSeen = at }

    /** Sealed for the partner, bound to this session and to this device as the sender. */
    fun seal(text: String): String = cipher.encrypt(text, localId)
    fun unseal(blob: String): String? = cipher.decrypt(blob, peerId)

    fun openLink() { open = true }
    fun deliver(line: String) { lines.trySend(line) }

    override val isConnected: Boolean get() = open
    override val address: InetAddress? get() = null
    override suspend fun send(payload: String) = relay(this, payload)
    override suspend fun receive(): String? = lines.receiveCatching().getOrNull()
    override fun setTimeout(timeoutMs: Int) = Unit
    override fun close() {
        open = false
        lines.close()
    }
}
