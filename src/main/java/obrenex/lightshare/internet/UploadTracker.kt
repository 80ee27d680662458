/*
 * Collects transfer callbacks into concurrent maps, a synchronized event list and volatile fields,
 * then turns them into one SentRow of timings and throughput. Progress reports keep only the first
 * value per phase. The first peer change or setResultUrl call completes resultDeferred with a URL.
 * buildRow reads phase offsets from the "tap" phase. It falls back to the planned chunk layout
 * when no ChunkStats has arrived, so it gives the fullest row once the phases of interest have
 * been recorded.
 */
package obrenex.lightshare.internet

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadTracker : TransferListener {
    val resultDeferred = CompletableDeferred<String>()
    /**
     * Both maps keep only the first value each phase reports, because onProgress uses putIfAbsent.
     */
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
        // With flushing enabled, the task named by the warning is cancelled on the session
        // manager's scope after half a second; before enableFlush only pendingKey changes.
        if (flushEnabled) AuthSessionManager.scope.launch {
            delay(500)
            AuthSessionManager.cancelTask(warning)
        }
    }

    override fun onProgress(phase: String, bytes: Long, at: Long) {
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
        altKey0?.let { altKey = it }
        completeResult(currentKey)
    }

    fun setResultUrl(url: String) = completeResult(url)

    private fun completeResult(url: String) {
        // Only the first URL is kept in resultUrl; a later complete() on the already completed
        // deferred returns false and changes nothing.
        synchronized(this) { if (resultUrl == null) resultUrl = url }
        resultDeferred.complete(url)
    }

    fun enableFlush() {
        flushEnabled = true
    }

    fun getEndTime(stage: String): Long? = endTimes[stage]

    /**
     * The copy is taken under the list's lock, since iterating a synchronized list needs that lock
     * held.
     */
    fun getEvents(): List<String> = synchronized(events) { events.toList() }

    fun buildRow(
        sessionId: Int,
        repeat: Int,
        suffix: String,
    ): SentRow {
        // repeat counts MiB, so repeat 8 plans 8,388,608 bytes under the current rules.
        val payload = ChunkRules.planFor(ClipboardBridge.callbacks.getRules(), repeat * 1_048_576L)
        val start = (startTimes["tap"] ?: 0L)
        // Time of a recorded phase relative to the tap
        fun s(phase: String): Long? { val t = startTimes[phase] ?: return null; return (t - start) }

        val firstByteUp = s("first_byte_up")
        val uploadDone = s("upload_done")
        val done        = s("done")

        val st = transferStats
        val keySnap  = altKey
        val peerSnap = peerId

        // Integer division gives whole MiB: 5,242,880 bytes becomes 5, and anything under 1 MiB
        // becomes 0.
        val chunkMb  = (st?.chunkSize ?: payload.chunkSize) / (1024 * 1024)
        val chunks   = (st?.count ?: payload.chunkCount)
        val inflight = (st?.inFlight ?: ReportFormatter.countOwn(payload))
        val offerAck = s("offer_ack")
        val accept   = s("accept_seen")

        val upMiBps  = if (firstByteUp != null && uploadDone != null) {
            ReportFormatter.mbPerSecond(payload.totalBytes, uploadDone - firstByteUp)
        } else null
        val endToEndMiBps = ReportFormatter.mbPerSecond(payload.totalBytes, done)

        return SentRow(
            step = sessionId,
            sizeMib = repeat,
            result = suffix,
            path = keySnap,
            bucket = peerSnap,
            chunkMib = chunkMb,
            chunks = chunks,
            puts = inflight,
            offerAckMs = offerAck,
            acceptMs = accept,
            firstByteUpMs = firstByteUp,
            uploadDoneMs = uploadDone,
            doneMs = done,
            uploadMbs = upMiBps,
            e2eMbs = endToEndMiBps,
            stageAvgMs = st?.firstAvgMs,
            putAvgMs  = st?.secondAvgMs
        )
    }
}
