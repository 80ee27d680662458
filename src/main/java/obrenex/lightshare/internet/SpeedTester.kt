package obrenex.lightshare.internet

import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.ApiConfig
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * The internet half of the speed test - the download and upload transfers run against
 * speed.cloudflare.com, Cloudflare's public measurement endpoint, from the user's device.
 */
internal object SpeedTester {

    private val mediaType = "application/octet-stream".toMediaType()

    private val client by lazy { createClient() }

    /**
     * Runs the parallel and single-request download and upload phases, then asks for the Worker's
     * location, reporting each phase through [onStatus].
     */
    suspend fun measure(onStatus: (String) -> Unit): RawFigures {
        // The first country any response names: from `cf-meta-colo`, with `cf-ray` as the fallback.
        val coloCountry = AtomicReference<String?>()
        val rayCountry = AtomicReference<String?>()
        // Responses arrive on several IO threads at once; compareAndSet keeps only the first
        // value.
        val onResponse = { response: Response -> captureHeaders(coloCountry, rayCountry, response) }

        // Random bytes do not compress, and the same payload is reused by every upload.
        val payload = ByteArray(UPLOAD_BYTES.toInt()).also { SecureRandom().nextBytes(it) }

        onStatus("Download, 12 × 1 MiB in flight…")
        val downloadParallel = timeTransfer { runParallel(DOWNLOAD_TRANSFERS, DOWNLOAD_CONCURRENCY) { downloadBytes(DOWNLOAD_BYTES, it, onResponse) } }

        onStatus("Download, 25 MB in one request…")
        val downloadFull = timeTransfer { downloadBytes(FULL_DOWNLOAD_BYTES, it, onResponse) }

        onStatus("Upload, 6 × 1 MiB in flight…")
        val uploadParallel = timeTransfer { runParallel(UPLOAD_TRANSFERS, UPLOAD_CONCURRENCY) { uploadBytes(UPLOAD_BYTES, payload, it, onResponse) } }

        onStatus("Upload, 10 MB in one request…")
        val uploadFull = timeTransfer { uploadBytes(FULL_UPLOAD_BYTES, payload, it, onResponse) }

        onStatus("The Worker's location…")
        val coloCode = runCatching { executeRequest(Request.Builder().url(ApiConfig.workerUrl()).build(), ::readRay) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()

        return RawFigures(
            edge = coloCountry.get() ?: rayCountry.get(),
            worker = coloCode,
            down12x1MiB = downloadParallel,
            down25MB = downloadFull,
            up6x1MiB = uploadParallel,
            up10MB = uploadFull,
        )
    }

    /**
     * Runs [block] for at most [TRANSFER_BUDGET_MS] and rates the bytes it moved over the elapsed
     * wall time - null when no bytes were moved. Failures other than cancellation are ignored.
     */
    private suspend fun timeTransfer(block: suspend (AtomicLong) -> Unit): Double? {
        val counter = AtomicLong()
        val start = System.nanoTime()
        try {
            // On timeout this returns null instead of throwing, so the bytes counted by the
            // cut-off are still rated over roughly the 20 s budget.
            withTimeoutOrNull(TRANSFER_BUDGET_MS) { block(counter) }
        } catch (cancelled: CancellationException) {
            // Rethrown so that cancelling the caller stops the test; any other failure keeps the
            // partial count.
            throw cancelled
        } catch (_: Exception) {
        }
        // Measured after success, timeout or failure alike: 5,000,000 bytes moved before a failure
        // at 2,500 ms are rated over 2,500 ms.
        val elapsedMs = (System.nanoTime() - start) / 1_000_000
        val bytes = counter.get()
        return if (bytes > 0) ReportFormatter.mbPerSecond(bytes, elapsedMs) else null
    }

    private fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .dispatcher(Dispatcher().apply {
            maxRequests = MAX_REQUESTS
            maxRequestsPerHost = MAX_REQUESTS
        })
        .connectionPool(ConnectionPool(CONNECTION_POOL_SIZE, 1, TimeUnit.MINUTES))
        .build()

    private fun readRay(response: Response): String? = ReportFormatter.coloFromSuffix(response.header("cf-ray"))

    private fun countBody(observer: (Response) -> Unit, counter: AtomicLong, response: Response) {
        // Called before the status check, so headers are captured from error responses too.
        observer(response)
        // A non-2xx body is not counted; the exception ends the phase with whatever was counted
        // before.
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val buffer = ByteArray(IO_BUFFER)
        response.body!!.byteStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                counter.addAndGet(read.toLong())
            }
        }
    }

    private fun checkResponse(observer: (Response) -> Unit, response: Response) {
        observer(response)
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
    }

    /** Records the first colo country and the first cf-ray country that the responses supply. */
    private fun captureHeaders(colo: AtomicReference<String?>, ray: AtomicReference<String?>, response: Response) {
        ReportFormatter.normalizeCountry(response.header("cf-meta-colo"))?.let { colo.compareAndSet(null, it) }
        ReportFormatter.coloFromSuffix(response.header("cf-ray"))?.let { ray.compareAndSet(null, it) }
    }

    /**
     * Executes [request] on the IO dispatcher and hands the response to [block], closing it
     * afterwards. Cancellation cancels the underlying call.
     */
    private suspend fun <T> executeRequest(request: Request, block: (Response) -> T): T = coroutineScope {
        val call = client.newCall(request)
        // execute() blocks, so it runs on the IO dispatcher; use closes the response even when
        // block throws.
        val deferred = async(Dispatchers.IO) { call.execute().use(block) }
        try {
            deferred.await()
        } catch (cancelled: CancellationException) {
            // Cancelling the coroutine alone does not unblock a thread stuck in execute() or a
            // body read, and coroutineScope would wait for it; cancelling the call ends it.
            call.cancel()
            throw cancelled
        }
    }

    /** Runs [action] [count] times with at most [concurrency] in flight at once. */
    private suspend fun runParallel(count: Int, concurrency: Int, action: suspend () -> Unit) = coroutineScope {
        val slots = Semaphore(concurrency)
        repeat(count) {
            // All count coroutines start at once, and the semaphore keeps at most concurrency
            // transfers running. One failure cancels its siblings and ends the phase.
            launch { slots.withPermit { action() } }
        }
    }

    /**
     * Streams [bytes] from speed.cloudflare.com and returns once the body has been fully consumed,
     * adding to [counter] as it goes.
     */
    private suspend fun downloadBytes(bytes: Long, counter: AtomicLong, observer: (Response) -> Unit) {
        executeRequest(Request.Builder().url("${ApiConfig.speedTestUrl()}/__down?bytes=$bytes").build()) { response ->
            countBody(observer, counter, response)
        }
    }

    /**
     * Uploads [bytes] in total, built by repeating [payload], as a streaming body, adding each
     * written chunk to [counter].
     */
    private suspend fun uploadBytes(bytes: Long, payload: ByteArray, counter: AtomicLong, observer: (Response) -> Unit) {
        val body = object : RequestBody() {
            override fun contentType(): MediaType = mediaType
            override fun contentLength(): Long = bytes
            override fun writeTo(sink: BufferedSink) {
                var written = 0L
                while (written < bytes) {
                    // A chunk never crosses the payload's end. For 10,000,000 bytes over a
                    // 1,048,576-byte payload, nine full passes cover 9,437,184 bytes, and the
                    // remaining 562,816 go out as eight 65,536-byte chunks plus one of 38,528.
                    val offset = (written % payload.size).toInt()
                    val chunk = minOf(bytes - written, minOf(payload.size - offset, IO_BUFFER).toLong()).toInt()
                    sink.write(payload, offset, chunk)
                    written += chunk
                    // Counted once handed to the sink, which may be before the bytes reach the
                    // network.
                    counter.addAndGet(chunk.toLong())
                }
            }
        }
        executeRequest(Request.Builder().url("${ApiConfig.speedTestUrl()}/__up").method("POST", body).build()) { response ->
            checkResponse(observer, response)
        }
    }

    private const val DOWNLOAD_BYTES = 1_048_576L
    private const val UPLOAD_BYTES = 1_048_576L
    private const val FULL_DOWNLOAD_BYTES = 25_000_000L
    private const val FULL_UPLOAD_BYTES = 10_000_000L
    private const val DOWNLOAD_CONCURRENCY = 12
    private const val UPLOAD_CONCURRENCY = 6
    private const val DOWNLOAD_TRANSFERS = 48
    private const val UPLOAD_TRANSFERS = 24
    private const val MAX_REQUESTS = 32
    private const val CONNECTION_POOL_SIZE = 16
    private const val REQUEST_TIMEOUT_SECONDS = 30L
    private const val TRANSFER_BUDGET_MS = 20_000L
    private const val IO_BUFFER = 65_536
}
