package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val RECEIPT_TIMEOUT_MS = 60_000L

class TransferSession2(
    private val client: NetworkTimer,
    private val key: ByteArray,
    @Volatile private var journal2: JournalRecord,
    private val transferId: String,
    private val files: List<File>,
    private val chunkSize: Int,
    private val channelId: String,
    private val peerName: String,
    private val containerName: String,
    private val enabled: Boolean,
    tempFiles: List<File>,
) : IceSignaling {

    @Volatile
    private var cancelled = false

    private var paused = false

    private val startTime = System.currentTimeMillis()
    private val acceptSignal = CompletableDeferred<Unit>()

    // URLs handed over when the receiver accepts, with the long that goes with them.
    @Volatile
    private var acceptedUrls: Pair<List<PresignedUrl>, Long>? = null

    private val tempFiles = tempFiles

    private suspend fun runTransfer(scope: CoroutineScope, urls: List<PresignedUrl>, expiresAt: Long) {
        while (true) {
            if (deliverVia(route, true)) {
                // Completion is signalled by throwing, so the loop ends normally only through the
                // return when no route is left.
                throw TransferCompleteException("delivered")
            }
        }
    }

    companion object
}
