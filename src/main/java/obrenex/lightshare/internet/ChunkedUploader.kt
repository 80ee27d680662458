/*
 * Uploads a set of picked files, plus a separate header, as encrypted chunks PUT to presigned
 * URLs, and reports progress while doing so. startTransfer resets the per-run state, counts chunks
 * already marked in the resume bitmap as uploaded, queues the header and the remaining chunks, and
 * hands them to the session workers. Each chunk is read across file boundaries, hashed, checked
 * against its registered hash, encrypted into the PUT body, and then committed in a launched
 * coroutine. The inFlight map, bytesUploaded and the current FlowWindow are shared between the
 * workers and estimateProgress, which may run on another thread.
 */
package obrenex.lightshare.internet

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import obrenex.lightshare.network.SettingsStore

/**
 * startWindow defaults to maxConcurrency, and each FlowWindow gets its last argument as true only
 * when startWindow is below maxConcurrency. stateListener is called with true once per transfer
 * and with false after every buffer written. With no transport, commits go straight to
 * chunkSender.
 */
internal class ChunkedUploader(
    private val uploadId: String,
    private val keyMaterial: ByteArray,
    private val keyId: String,
    private val manifest: Manifest,
    private val header: ByteArray,
    private val files: List<File?>,
    private val knownHashes: (Long) -> String?,
    private val hashRegistrar: suspend (Long, String) -> Unit,
    private val stateListener: (Boolean) -> Unit,
    private val fileTimestamps: List<Long> = emptyList(),
    internal val maxConcurrency: Int = 4,
    internal val onComplete: () -> Unit = {},
    internal val uploadListener: NetworkTimer? = null,
    private val transport: Gate? = null,
    private val chunkSender: suspend (chunkIndex: Long, length: Long, hashHex: String) -> Unit =
        { _, _, _ -> },
    private val startWindow: Int = maxConcurrency
) {
    // progress holds the System.nanoTime at which the current attempt started, or 0 when no
    // attempt is running, and estimateProgress skips a chunk while it is 0.
    private class ChunkState(val length: Long) {
        /**
         * sentCounter counts plaintext bytes written in the current attempt and is reset to 0 on
         * every new attempt and after every failure.
         */
        @Volatile var progress: Long = 0L
        val sentCounter = AtomicLong()
    }

    internal val chunkLayout = manifest.toChunkPlan()
    internal val lock = Mutex()
    // Plaintext bytes of chunks that are committed, were already uploaded on the server, or were
    // set in the resume bitmap; the header is never added.
    val bytesUploaded = AtomicLong()
    // Volatile because estimateProgress reads it from outside the upload coroutines, and
    // startTransfer replaces it on every run.
    @Volatile private var throttle = FlowWindow(
        startWindow, maxConcurrency, chunkLayout.chunkSize, startWindow < maxConcurrency
    )
    // An entry is added after the plaintext hash check and removed when the PUT fails, when the
    // server reports the chunk as uploaded, or after the commit.
    private val inFlight = ConcurrentHashMap<Long, ChunkState>()
    val api = PresignedUrlCache(uploadId)

    // Returns committed bytes plus a credit for in-flight chunks, kept below totalBytes until
    // every chunk is committed.
    fun estimateProgress(): Long {
        val window = throttle
        val now = System.nanoTime()
        var inFlightSum = 0L
        for (state in inFlight.values) {
            val started = state.progress
            if (started == 0L) continue
            val len = state.length
            val sent = state.sentCounter.get()
            val elapsedMs = (now - started) / NS_PER_MS
            val timeout = window.estimateDelay(state.length)
            // With the adaptive setting off, or with chunks over 4 MiB, the credit is just the
            // bytes sent so far, clamped to the chunk length.
            inFlightSum += if (!window.adaptive() || len > INFLIGHT_ESTIMATE_MAX_BYTES) {
                sent.coerceIn(0, len.coerceAtLeast(0))
            } else {
                // The credit is also capped by time: for a 4,194,304-byte chunk fully written
                // after 500 ms, with an estimateDelay of 1000, the fraction is 0.5 and the cap is
                // 4,194,304 × 0.9 × 0.5, which gives 1,887,436.
                val fraction = (
                    elapsedMs.coerceAtLeast(0).toDouble() / timeout.coerceAtLeast(1)
                    ).coerceAtMost(1.0)
                minOf(
                    sent.coerceIn(0, len.coerceAtLeast(0)),
                    (len * INFLIGHT_ESTIMATE_CAP * fraction).toLong()
                )
            }
        }
        val committed = bytesUploaded.get()
        if (committed >= chunkLayout.totalBytes) return chunkLayout.totalBytes
        // Capping at totalBytes − 1 means 100% is only shown once commits reach totalBytes; the
        // coerceAtLeast keeps the range valid when totalBytes is 0.
        return (committed + inFlightSum).coerceIn(0, (chunkLayout.totalBytes - 1).coerceAtLeast(0))
    }

    suspend fun startTransfer(state: TransferState?) {
        // Clears entries left over from an earlier run so they are not counted by
        // estimateProgress.
        inFlight.clear()
        val window = FlowWindow(
            startWindow, maxConcurrency, chunkLayout.chunkSize, startWindow < maxConcurrency
        )
        throttle = window
        val bitmap = ChunkBitmap.fromEncoded(
            state?.uploadedBitmap ?: "", chunkLayout.chunkCount
        )
        // A resumed transfer starts with the plaintext lengths of every chunk set in the bitmap
        // already counted.
        bytesUploaded.set(
            (0 until chunkLayout.chunkCount).filter { bitmap.isSet(it) }
                .sumOf { chunkLayout.lengthAt(it) }
        )
        stateListener(true)
        val measureStarted = System.currentTimeMillis()
        val measureBytes = bytesUploaded.get()
        val pending = bitmap.unsetIndices()
        val queue = Channel<Long>(Channel.UNLIMITED)
        val manifestDone = state?.manifestUploaded ?: false
        // When manifestFirst is true the header is not queued and runSession takes care of it.
        // Otherwise it goes into the queue ahead of the pending chunks, unless it was already
        // uploaded.
        val manifestFirst = maxConcurrency != 4 && !manifestDone
        if (!manifestDone && !manifestFirst) queue.trySend(MANIFEST_CHUNK)
        for (index in pending) queue.trySend(index)
        // Closing the queue lets the workers stop once it is drained.
        queue.close()
        // coroutineScope returns only after every coroutine launched in it has finished.
        coroutineScope {
            runSession(manifestFirst, this, window, pending, queue, bitmap)
        }
        val elapsedMs = System.currentTimeMillis() - measureStarted
        // Counts every byte not uploaded before this run. For example, 100,000,000 total bytes
        // with 40,000,000 resumed, taking 20,000 ms, gives 60,000,000 × 1000 / 20,000 = 3,000,000
        // bytes per second.
        val newBytes = chunkLayout.totalBytes - measureBytes
        if (elapsedMs >= MIN_MEASURE_MS && newBytes >= MIN_MEASURE_BYTES) {
            // remembers the upload rate of a long enough transfer
            SettingsStore.internetUploadBytesPerSecond = newBytes * 1000 / elapsedMs
        }
    }

    /** Uploads the manifest first when asked to, then drains the queue with [maxConcurrency] workers. */
    private suspend fun runSession(
        manifestFirst: Boolean,
        scope: CoroutineScope,
        window: FlowWindow,
        pending: List<Long>,
        queue: Channel<Long>,
        bitmap: ChunkBitmap
    ) {
        scope.sessionRunner(manifestFirst, this, window, pending, queue, bitmap)
    }

    /** The header as one PUT of its own, committed once it is uploaded. */
    internal suspend fun uploadWholeFile(scope: CoroutineScope) {
        val len = header.size.toLong()
        // The header gets no window and no ChunkState, so it is neither throttled nor counted by
        // estimateProgress. A null attempt means it is already on the server and is not committed
        // again.
        val attempt = putWithRetry(MANIFEST_CHUNK, len, ::noEntries, null, null) { out ->
            out.write(header)
        }
        if (attempt != null) scope.launch { commitChunk(MANIFEST_CHUNK, len, CryptoUtil.sha256Hex(header)) }
    }

    internal suspend fun uploadChunk(
        chunk: Long,
        window: FlowWindow,
        scope: CoroutineScope,
        fileEntriesOf: () -> List<Long>
    ) {
        // Plaintext length; the PUT body is TAG_BYTES longer, so an 8,388,608-byte chunk is sent
        // as 8,388,624 bytes.
        val length = chunkLayout.lengthAt(chunk)
        val hashStarted = System.nanoTime()
        val plainHash = try {
            computeChunkHash(chunk)
        } catch (e: Throwable) {
            // Tells the window the chunk is dropped before the error propagates, because no PUT
            // was started for it.
            window.cancel(chunk); throw e
        }
        // The time spent hashing the plaintext, reported later to uploadListener together with the
        // PUT duration.
        val sealNanos = System.nanoTime() - hashStarted
        val encodedSize = length + TAG_BYTES
        // Set from inside the body writer, which putWithRetry runs during the upload.
        val cipherHash = AtomicReference<String>()
        val state = ChunkState(length)
        inFlight[chunk] = state
        val attempt = try {
            putWithRetry(chunk, encodedSize, fileEntriesOf, window, state) { out ->
                cipherHash.set(uploadChunkData(chunk, plainHash, out, state.sentCounter))
            }
        } catch (e: Throwable) { inFlight.remove(chunk); throw e }
        // The server already has this chunk, so its length is credited without a commit.
        if (attempt == null) {
            inFlight.remove(chunk)
            bytesUploaded.addAndGet(length)
            return
        }
        uploadListener?.addSample(sealNanos, attempt)
        val hash = cipherHash.get()
        // The commit runs in its own coroutine so the worker can take the next chunk. The chunk
        // stays in inFlight, and its length is only credited, after the commit returns.
        scope.launch {
            commitChunk(chunk, encodedSize, hash!!)
            inFlight.remove(chunk)
            bytesUploaded.addAndGet(length)
        }
    }

    /**
     * PUTs a body through a presigned URL, retrying failed attempts.
     *
     * @param fileEntriesOf passed on to the URL lookup
     * @param window the window a successful PUT records its throughput sample into, or null for the
     *   manifest upload
     * @param state per-attempt progress, or null for the manifest upload
     * @return the nanoseconds the attempt that succeeded took, or null when the chunk was already uploaded
     */
    private suspend fun putWithRetry(
        chunk: Long,
        encodedSize: Long,
        fileEntriesOf: () -> List<Long>,
        window: FlowWindow?,
        state: ChunkState?,
        sender: (OutputStream) -> Unit
    ): Long? {
        // True while this call holds a window slot, so the catch block gives back a slot exactly
        // when one is still held.
        var occupied = false
        try {
            var attempt = 0
            while (true) {
                // Each attempt, including each retry, waits for a slot of its own.
                window?.awaitChunk(chunk)
                occupied = true
                val attemptStarted = System.nanoTime()
                val (resolvedUrl, status) = api.resolveUrl(chunk, fileEntriesOf)
                val target = when {
                    status == null -> resolvedUrl!!
                    status == "uploaded" -> {
                        if (occupied && window != null) window.release()
                        occupied = false
                        return null
                    }
                    status == "not_entitled" -> throw InternetException(
                        ErrorCode.NOT_SUBSCRIBED, "account blocked"
                    )
                    else -> throw InternetException(
                        ErrorCode.BAD_STATE, "no PUT URL: $status"
                    )
                }
                // The URL must be for a PUT of exactly the encoded size, the plaintext length plus
                // TAG_BYTES for chunks or the header length for the header.
                if (target.method != "PUT" || target.size != encodedSize) {
                    throw InternetException(ErrorCode.BAD_STATE, "PUT URL of the wrong size")
                }
                uploadListener?.reportFinished(target.url)
                // the attempt starts its progress from zero
                state?.sentCounter?.set(0)
                state?.progress = System.nanoTime()
                val result = try {
                    InternetApi.upload(target.url, encodedSize, sender) { uploadListener?.setLabel(it) }
                } catch (e: InternetException) {
                    // Only network failures are retried, as result −1; any other InternetException
                    // ends the upload.
                    if (e.errorCode != ErrorCode.NETWORK) throw e
                    -1
                }
                // Every outcome below reports to the window, so the catch block must not release
                // the slot again.
                occupied = false
                val attemptNanos = System.nanoTime() - attemptStarted
                val elapsed = attemptNanos / 1_000_000_000.0
                // 2xx records a throughput sample. Any other status below 500 releases the slot
                // without shrinking the window. Server errors and the −1 of a network failure
                // shrink the window.
                if (result in 200..299) {
                    window?.recordSample(encodedSize, elapsed, chunkLayout.chunkSizeAt(chunk))
                } else if (result in 0..499) {
                    // a client error gives the slot back without shrinking the window
                    window?.release()
                } else {
                    val change = window?.shrinkWindow()
                    if (change != null) {
                        uploadListener?.logMessage(
                            FlowWindow.describeFailure(result, elapsed, change.first, change.second)
                        )
                    }
                }
                // For 400 or 403 the cached URL is dropped, so the next attempt resolves a fresh
                // one.
                if (result == 400 || result == 403) api.removeUrl(chunk)
                if (result in 200..299) return System.nanoTime() - attemptStarted
                // Resetting progress keeps estimateProgress from crediting the chunk during the
                // backoff delay.
                state?.progress = 0
                state?.sentCounter?.set(0)
                // The sixth failed attempt throws with the last status instead of waiting again.
                attempt++
                if (attempt >= MAX_PUT_ATTEMPTS) {
                    throw InternetException(ErrorCode.NETWORK, "PUT failed ($result)")
                }
                delay(backoffDelay(attempt))
            }
        } catch (e: Throwable) {
            // gives back a slot still held by the failed attempt
            if (occupied) window?.release()
            throw e
        }
    }

    /** Hashes a chunk's plaintext and checks it against the hash registered for that chunk. */
    private suspend fun computeChunkHash(chunkIndex: Long): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        // The files are read on the IO dispatcher, while the digest is finished back on the
        // caller's context.
        withContext(Dispatchers.IO) {
            forEachChunkBytes(chunkIndex) { bytes, read -> digest.update(bytes, 0, read) }
        }
        val hash = digest.digest()
        // a chunk without a known hash has its hash registered
        val known = knownHashes(chunkIndex)
        if (known == null) {
            hashRegistrar(chunkIndex, CryptoUtil.toHex(hash))
        } else if (known != CryptoUtil.toHex(hash)) {
            // The hash is also returned so uploadChunkData can check the bytes it actually
            // encrypts against it.
            throw RestartableIOException("chunk changed since it was first encrypted")
        }
        return hash
    }

    private fun uploadChunkData(
        chunkIndex: Long,
        expectedHash: ByteArray,
        out: OutputStream,
        sentCounter: AtomicLong
    ): String {
        // A cipher is built for each chunk index, and on each attempt.
        val cipher = StreamCipher(keyMaterial, keyId, chunkIndex, true)
        val plainDigest = MessageDigest.getInstance("SHA-256")
        val cipherDigest = MessageDigest.getInstance("SHA-256")
        forEachChunkBytes(chunkIndex) { bytes, read ->
            plainDigest.update(bytes, 0, read)
            val encrypted = cipher.update(bytes, 0, read)
            cipherDigest.update(encrypted)
            out.write(encrypted)
            // Counts plaintext bytes, which is the unit estimateProgress compares against the
            // chunk length.
            sentCounter.addAndGet(read.toLong())
            stateListener(false)
        }
        // Checked only after the whole chunk has been written, so a file that changes mid-read
        // fails before the final block is written.
        if (!Arrays.equals(plainDigest.digest(), expectedHash)) {
            throw RestartableIOException("chunk changed while uploading")
        }
        // The final block is part of the body, and its bytes are included in the ciphertext hash
        // that the commit sends.
        val tail = cipher.doFinal()
        cipherDigest.update(tail)
        out.write(tail)
        return CryptoUtil.toHex(cipherDigest.digest())
    }

    // Treats the files as one stream laid end to end. With chunkOffsets [0, 10, 30] and a chunk
    // from 5 to 25, it reads 5 bytes from file 0 after skipping 5, then 15 bytes from file 1 after
    // skipping 0.
    private fun forEachChunkBytes(
        chunkIndex: Long,
        block: (bytes: ByteArray, read: Int) -> Unit
    ) {
        // One buffer is reused for every read, so block must consume the bytes before it returns.
        val buffer = ByteArray(READ_BUFFER_BYTES)
        val begin = chunkLayout.offsetOf(chunkIndex)
        val end = begin + chunkLayout.lengthAt(chunkIndex)
        val offsets = manifest.chunkOffsets
        for (i in manifest.files.indices) {
            val fileStart = offsets[i]
            val fileEnd = offsets[i + 1]
            // Files that end before the chunk starts, or start after it ends, are skipped.
            if (fileEnd <= begin || fileStart >= end) continue
            val skip = maxOf(begin, fileStart) - fileStart
            val toRead = minOf(end, fileEnd) - fileStart - skip
            val file = files[i]
            try {
                (file?.let { FileInputStream(it) } ?: throw FileNotFoundException())
            } catch (e: IOException) {
                throw RestartableIOException("a picked file can no longer be read", false)
            }.use { stream ->
                if (CacheFileUtils.isStale(file, manifest.files[i].size, fileTimestamps.getOrNull(i))) {
                    throw RestartableIOException("a picked file changed since it was picked")
                }
                try {
                    // skipNBytes throws when the file is shorter than skip, which is reported as
                    // the file having changed.
                    stream.skipNBytes(skip)
                } catch (e: IOException) {
                    throw RestartableIOException("a picked file changed", false)
                }
                var remaining = toRead
                while (remaining > 0) {
                    val read = try {
                        // Never reads past the end of this file's part of the chunk.
                        stream.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                    } catch (e: IOException) {
                        throw RestartableIOException("a picked file changed", false)
                    }
                    // Reaching end of file before toRead bytes means the file shrank.
                    if (read < 0) throw RestartableIOException("a file is shorter than when it was picked")
                    block(buffer, read)
                    remaining -= read
                }
            }
        }
    }

    private suspend fun commitChunk(chunkIndex: Long, length: Long, hashHex: String) {
        val gate = transport
        // Both paths wrap chunkSender in retry; with a gate, the call waits until gate.runWhenOpen
        // runs it.
        if (gate == null) retry { chunkSender(chunkIndex, length, hashHex) }
        else gate.runWhenOpen { retry { chunkSender(chunkIndex, length, hashHex) } }
    }

    // Used for the header upload, which has no file entries to pass to the URL lookup.
    private fun noEntries(): List<Long> = emptyList()

    companion object {
        /** The key under which the header is uploaded and queued. */
        private const val MANIFEST_CHUNK = 4294967295L
        /** Bytes the cipher appends to every chunk. */
        private const val TAG_BYTES = 16L
        // 256 KiB, the most each block call and each sentCounter step can cover.
        private const val READ_BUFFER_BYTES = 256 * 1024
        // Counts every PUT attempt, the first one included.
        internal const val MAX_PUT_ATTEMPTS = 6
        private const val NS_PER_MS = 1_000_000L
        /** Chunks up to this size have their in-flight credit capped by elapsed time. */
        private const val INFLIGHT_ESTIMATE_MAX_BYTES = 4 * 1024 * 1024L
        // The most of an in-flight chunk's length that the time-based cap can credit.
        private const val INFLIGHT_ESTIMATE_CAP = 0.9
        /** The fewest newly uploaded bytes for which an upload rate is recorded. */
        private const val MIN_MEASURE_BYTES = 10_000_000L
        // Transfers shorter than this many milliseconds do not update the stored upload rate.
        private const val MIN_MEASURE_MS = 5000L
    }
}
