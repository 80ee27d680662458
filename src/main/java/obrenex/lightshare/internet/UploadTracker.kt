package obrenex.lightshare.internet

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadTracker : TransferListener {
    val resultDeferred = CompletableDeferred<String>()
    private val startTimes = ConcurrentHashMap<String, Long>()
    private val endTimes = ConcurrentHashMap<String, Long>()
    private val events = Collections.synchronizedList(mutableListOf<String>())
    @Volatile var resultUrl: String? = null
        private set
    @Volatile var pendingKey: String? = null
        private set
    @Volatile private var altKey: String? = null
    @Volatile private var peerId: String? = null
    @Volatile private var transferStats: ChunkStats? = null

    fun hasPendingKey(): Boolean = pendingKey != null

    @Volatile private var flushEnabled = false

    override fun onMessage(message: String) {
        events += message
    }

    override fun onWarning(warning: String) {
        pendingKey = warning
        // Once flushing is enabled (it is never turned off), the warned task is cancelled after
        // 500 ms.
        if (flushEnabled) AuthSessionManager.scope.launch {
            delay(500)
            AuthSessionManager.cancelTask(warning)
        }
    }

    override fun onProgress(phase: String, bytes: Long, at: Long) {
        // Only the first report of each phase is kept, so repeats do not move its timing.
        startTimes.putIfAbsent(phase, bytes)
        endTimes.putIfAbsent(phase, at)
    }

    override fun onState(state: ChunkStats) {
        transferStats = state
    }

    override fun onFileDone(fileId: String) {
        peerId = fileId
    }

    override fun onPeerChanged(currentKey: String, altKey0: String?) {
        // A null alternative keeps the previous key.
        altKey0?.let { altKey = it }
        completeResult(currentKey)
    }

    fun setResultUrl(url: String) = completeResult(url)

    private fun completeResult(url: String) {
        // The first result wins. Later URLs change neither resultUrl nor the already completed
        // deferred.
        synchronized(this) { if (resultUrl == null) resultUrl = url }
        resultDeferred.complete(url)
    }

    fun enableFlush() {
        flushEnabled = true
    }

    fun getEndTime(stage: String): Long? = endTimes[stage]

    /**
     * Iterating a synchronized list needs its lock, so the copy is taken under it.
     */
    fun getEvents(): List<String> = synchronized(events) { events.toList() }

    fun buildRow(
        sessionId: Int,
        repeat: Int,
        suffix: String,
    ): SentRow {
        val payload = PayloadPlanner.newPayload(repeat, Report.current.settings)
        // With no recorded tap, phases are measured from zero. With tap at 1000 and done at 4000,
        // done reads 3000.
        val start = (startTimes["tap"] ?: 0L)
        // Time of a recorded phase relative to the tap
        fun s(phase: String): Long? { val t = startTimes[phase] ?: return null; return (t - start) }

        val firstByteUp = s("first_byte_up")
        val uploadDone = s("upload_done")
        val done        = s("done")

        // Each volatile field is read once so the row uses a single value of each.
        val st = transferStats
        val keySnap  = altKey
        val peerSnap = peerId

        // Integer division: 5_242_880 bytes gives 5, and anything under 1 MiB gives 0.
        val chunkMb  = (st?.sink ?: payload.chunkSize) / (1024 * 1024)
        val chunks   = (st?.chunkCount ?: payload.chunkCount.toLong())
        val inflight = (st?.inFlight ?: PayloadPlanner.countOwn(payload))
        val offerAck = s("offer_ack")
        val accept   = s("accept_seen")

        // The upload rate needs both phases. Otherwise it stays null.
        val upMiBps  = if (firstByteUp != null && uploadDone != null) {
            PayloadPlanner.mbPerSecond(payload.totalBytes, uploadDone - firstByteUp)
        } else null
        val endToEndMiBps = PayloadPlanner.mbPerSecond(payload.totalBytes, done)

        return SentRow(
            sessionId = sessionId,
            iteration = repeat,
            suffix = suffix,
            event = keySnap,
            peerId = peerSnap,
            chunkMb = chunkMb,
            chunks = chunks,
            inflight = inflight,
            offerAckMs = offerAck,
            acceptSeenMs = accept,
            firstByteUpMs = firstByteUp,
            uploadMs = uploadDone,
            endToEndMs = done,
            upMiBps = upMiBps,
            endToEndMiBps = endToEndMiBps,
            sendMs = st?.firstAvgMs,
            ackMs  = st?.secondAvgMs
        )
    }
}
