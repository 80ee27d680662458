package obrenex.lightshare.internet

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import obrenex.lightshare.internet.ChannelException.ListenState

/** One relayed byte stream of a [Tunnel]; [port] names the local server it reaches. */
class TunnelStream(private val tunnel: Tunnel, val streamId: Int, val port: Int, incoming: Boolean) {
    val isIncoming: Boolean = incoming
    /** The answer to the open: 2 accepted, 3 nothing listening, 4 refused, -1 the tunnel ended. */
    val completion = CompletableDeferred<Int>()
    val dataQueue = Channel<ByteArray>(16)
    val priority: Int get() = port

    @Volatile
    var isLocalFinished = false
        private set

    @Volatile
    var isAborted = false
        private set

    @Volatile
    private var sentFinish = false

    fun setLocalFinished() {
        isLocalFinished = true
    }

    /** Answers an incoming open once; false when it is already answered. */
    fun tryOpen(reply: Int): Boolean = completion.complete(reply)

    /** Accepts the incoming open: its local connection is up. */
    suspend fun refuse() {
        if (!tryOpen(2)) throw ChannelException(ListenState.CLOSED, "stream $streamId already answered")
        tunnel.sendPacket(2, streamId)
    }

    /** Refuses the incoming open: nothing to connect it to. */
    suspend fun deny() {
        if (tryOpen(4)) runCatching { tunnel.sendPacket(4, streamId) }
        tunnel.removeStream(streamId)
    }

    suspend fun send(buffer: ByteArray, offset: Int, length: Int) {
        var at = offset
        while (at < offset + length) {
            val n = minOf(FrameCodec.MAX_PAYLOAD, offset + length - at)
            tunnel.sendPacket(5, streamId, buffer.copyOfRange(at, at + n))
            at += n
        }
    }

    suspend fun sendFinish() {
        sentFinish = true
        tunnel.sendPacket(6, streamId)
        finishIfDone()
    }

    /** The next data block, or null once the peer finished sending. */
    suspend fun receive(): ByteArray? = dataQueue.receiveCatching().getOrThrow()

    fun abort() {
        isAborted = true
        dataQueue.close()
        tunnel.blockStream(streamId)
        tunnel.sendAsyncAbort(streamId)
    }

    /** Both directions finished: the id is retired. */
    fun finishIfDone() {
        if (isLocalFinished && sentFinish) tunnel.blockStream(streamId)
    }

    fun reset(reason: String) {
        isAborted = true
        dataQueue.close(ChannelException(ListenState.CLOSED, reason))
    }
}
