package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel

/**
 * One internet transfer, sender side. The peer is reached through hole punch
 * signaling.
 */
class TransferSession2 private constructor() : IceSignaling {

    private lateinit var expectedChannel: String
    private lateinit var key: ByteArray

    private lateinit var chunkPlan: ChunkPlan
    private var chunkSize: Int = 0
    private lateinit var files: List<File>
    private lateinit var tempFiles: List<File>

    private var connection: HolePunch? = null
    @Volatile
    private lateinit var candidates: List<Candidate>

    private val stateChannel = Channel<InboundMessage.AnswerMessage>(Channel.UNLIMITED)

    private lateinit var events: Channel<InboundMessage>

    companion object {

    }

    private suspend fun awaitTransfer(): Tunnel {
        // Blocks until one answer arrives; extra answers stay queued in the unlimited channel.
        stateChannel.receive()

        val peerState = runCatching { InternetApi.getTransferState(getUploadId()) }.getOrNull()
        // Tries the direct path only when no chunk is acked yet. A failed state fetch counts as no
        // state and skips it.
        if (peerState != null && ChunkBitmap
                .fromEncoded(peerState.ackedBitmap, chunkPlan.chunkCount)
                .unsetIndices().size == chunkPlan.chunkCount
        ) {
            sendNatGuess()?.let { return it }
        }

        // Never returns normally. It suspends until the coroutine is cancelled, including when
        // punching yields no tunnel.
        awaitCancellation()
    }

    private suspend fun sendNatGuess(): Tunnel? {
        val connection = connection ?: return null
        val local = connection.getOrDiscoverCandidates()
        // Reads the volatile list once, so the punch and the metric see the same candidates.
        val remote = candidates

        val startTime = System.currentTimeMillis()
        val tunnel = HolePunch.startPunch(connection, PlanCatalog.SENDER, expectedChannel, key, local, remote)

        // Both sides must offer an IPv6 candidate
        val bothIpv6 = local.any { it.token == "v6" } && remote.any { it.token == "v6" }
        AuthSessionManager.logMetric("direct_attempt", mapOf(
            "ipv6_both" to bothIpv6,
            "nat_guess" to connection.getMappingType(),
            "success" to (tunnel != null),
            "ms" to (System.currentTimeMillis() - startTime)
        ))

        return tunnel
    }

}
