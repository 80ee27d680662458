package obrenex.lightshare.nearby

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.nearby.ble.BleException
import obrenex.lightshare.nearby.ble.BleTransport

/** The nearby exchange on one BLE link. */
typealias LinkContext = BleMessenger

// Sends and receives messages over a BLE transport: outgoing messages are
// split into sequence-numbered chunks, incoming chunks are reassembled and
// decoded into an inbox.
class BleMessenger(private val transport: BleTransport) {
    private val assembler = ChunkReassembler()
    private val codec = SequenceCounter()
    /**
     * Unlimited capacity, so trySend in onFrame fails only after close.
     */
    private val inbox = Channel<WireMessage>(Channel.UNLIMITED)

    suspend fun startReceiving() {
        // Closing with a cause makes pending and later receives throw that BleException.
        transport.setDisconnectListener { inbox.close(BleException("disconnected")) }
        transport.subscribe { raw -> onFrame(raw) }
    }

    suspend fun sendMessage(msg: WireMessage) {
        val payloadSize = ChunkCodec.payloadSize(transport.mtu)
        // One sequence number is drawn per message, not per chunk.
        val chunks = ChunkCodec.splitIntoChunks(
            msg.encode(),
            codec.next(),
            payloadSize
        )
        chunks.forEach { chunk -> transport.writeValue(chunk) }
    }

    // Await the next message whose rid equals `rid`, passing every Progress
    // stage to the deadline timer and to `onProgress` along the way. Returns
    // null once the timer's deadline has passed. If `stallMs` is set and a
    // stage other than "waiting_user" has been reported, a silence of
    // `stallMs` (when shorter than the remaining time) throws
    // StallTimeoutException. A closed connection throws BleException.
    suspend fun awaitMessage(
        rid: String,
        timeoutMs: Long,
        stallMs: Long? = null,
        onProgress: (String) -> Unit = { waiting -> }
    ): WireMessage? {
        val timer = DeadlineTimer(timeoutMs)
        var waitingUser = false
        while (true) {
            val remainingMs = timer.remainingMs()
            if (remainingMs <= 0L) {
                return null
            }

            // The stall limit applies only after a non-"waiting_user" stage and only when shorter:
            // 20000 ms left with stallMs 5000 waits 5000.
            val stall = stallMs?.takeIf {
                waitingUser && it < remainingMs
            }
            val budgetMs = stall ?: remainingMs
            val message = try {
                withTimeoutOrNull(budgetMs) { inbox.receive() }
            } catch (e: ClosedReceiveChannelException) {
                throw BleException("disconnected")
            }
            if (message == null) {
                if (stall != null) {
                    throw StallTimeoutException(stall)
                }
                return null
            } // expired

            // Messages for another rid are consumed and discarded here.
            if (message.rid == rid) {
                if (message is WireMessage.Progress) {
                    timer.onStateChanged(message.stage)
                    // A "waiting_user" stage turns stall detection back off.
                    waitingUser = message.stage != "waiting_user"
                    onProgress(message.stage)
                    continue
                }

                return message
            }
        }
    }

    private fun onFrame(raw: ByteArray) {
        val payload = assembler.feed(raw) ?: return
        // Payloads that fail to decode are dropped silently.
        val message = WireMessage.decode(payload) ?: return
        inbox.trySend(message)
    }
}
