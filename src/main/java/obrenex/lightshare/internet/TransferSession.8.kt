package obrenex.lightshare.internet

import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import org.bouncycastle.crypto.InvalidCipherTextException

/**
 * Downloads the chunks of an offer through presigned GET URLs, checking each chunk's SHA-256 and
 * decrypting it before handing it on.
 */
class TransferSession(
    private val timeTracker: TimeTracker,
    private val label: String,
    private val offer: OfferBody,
    private val fetcher: PresignedUrlCache,
) : InternetTransfer {

    private lateinit var payload: ByteArray
    private val lock = Any()
    private val bytesReceived = AtomicLong(0)
    private var ackChannel: Channel<Long> = Channel(Channel.UNLIMITED)
    private val acknowledged = HashSet<Long>()
    private lateinit var ackTracker: ChunkBitmap
    @Volatile private var activeBatch: ChunkPrefetcher? = null
    private val pendingBytes = AtomicLong(0)

    /** Raised inside a chunk worker when the cloud reports that the connection switched to direct. */
    private class SwitchedToDirectException : Exception("switched to direct")

    private suspend fun fetchManifest(state: TransferState): Manifest {
        val totalSize = offer.totalSize
        // Only offers up to 4 MiB are considered for the prefetching pipeline.
        val window = if (totalSize <= 4194304L) PrefetchPolicy.windowFor(totalSize) else 0
        if (window == 0) {
            return fetchManifestSerially(state)
        }
        val prefetcher = ChunkPrefetcher(window)
        activeBatch = prefetcher
        applyTransferState(state)
        try {
            // If the run fails, the batch and pending byte count are reset so no stale prefetch
            // state outlives it.
            return prefetcher.run(ackChannel, { fetchManifestSerially(state) }, ::downloadChunk)
        } catch (e: Throwable) {
            activeBatch = null
            pendingBytes.set(0L)
            throw e
        }
    }

    /**
     * Returns null when the chunk is not uploaded yet or this side already acked it, and throws
     * when the cloud reports a switch to direct.
     */
    private suspend fun downloadChunk(offset: Long): ChunkPrefetcher.Chunk? {
        val plan = offer.toChunkLayout()
        // The stored chunk is 16 bytes longer than its plaintext.
        val expectedSize = plan.lengthAt(offset) + 16L
        // Hash failures and GET failures get separate budgets.
        var hashFailures = 0
        var getFailures = 0
        while (true) {
            val (url, reason) = fetcher.resolveUrl(offset) {
                // The acknowledged set is copied under the lock, so the resolver gets a stable
                // list.
                synchronized(lock) { acknowledged.toList() }
            }
            if (reason != null) {
                when (reason) {
                    "direct" -> throw SwitchedToDirectException()
                    "not_uploaded" -> {
                        // Dropping the offset keeps it from being reported as acknowledged on the
                        // next lookup.
                        synchronized(lock) { acknowledged.remove(offset) }
                        return null
                    }
                    "acked" -> {
                        // An "acked" reply is only accepted if the local tracker agrees; otherwise
                        // it is an integrity error.
                        if (synchronized(lock) { ackTracker.isSet(offset) }) return null
                        throw InternetException(ErrorCode.INTEGRITY, "acked elsewhere")
                    }
                }
                // Any other reason, including unknown ones, is treated as an expired URL.
                throw InternetException(
                    ErrorCode.EXPIRED,
                    "no GET URL: $reason",
                )
            }
            url!!
            // The null check on sha256 is needed before it is passed to fetchChunk.
            if (url.method != "GET" || url.size != expectedSize || url.sha256 == null) {
                throw InternetException(ErrorCode.BAD_STATE, "GET URL does not match the plan")
            }

            val downloadStarted = System.nanoTime()
            // The buffer holds plaintext, so a 1000-byte chunk expects 1016 stored bytes but gets
            // a 1000-byte buffer.
            val buffer = ByteArray(plan.lengthAt(offset).toInt())
            when (fetchChunk(offset, url.url, expectedSize, url.sha256, buffer)) {
                0 -> {
                    pendingBytes.addAndGet(buffer.size.toLong())
                    return ChunkPrefetcher.Chunk(buffer, System.nanoTime() - downloadStarted)
                }
                1 -> {
                    // The cached URL is dropped so the next pass resolves a fresh one.
                    fetcher.removeUrl(offset)
                    hashFailures++
                    if (hashFailures >= 3) {
                        throw InternetException(
                            ErrorCode.INTEGRITY,
                            "chunk failed its hash or tag $hashFailures times",
                        )
                    }
                }
                else -> {
                    fetcher.removeUrl(offset)
                    getFailures++
                    if (getFailures >= 6) {
                        throw InternetException(ErrorCode.NETWORK, "GET kept failing")
                    }
                    // The sixth GET failure throws, and each of the first five waits a backoff
                    // first.
                    delay(backoffDelay(getFailures))
                }
            }
        }
    }

    /**
     * Streams one chunk straight into [dest], hashing and decrypting as it goes. Returns 0 on
     * success, 1 when the bytes fail verification, 2 when the request itself failed.
     */
    private suspend fun fetchChunk(
        offset: Long,
        url: String,
        expectedSize: Long,
        expectedSha256: String,
        dest: ByteArray,
    ): Int {
        val cipher = StreamCipher(payload, label, offset, forEncryption = false)
        val digest = MessageDigest.getInstance("SHA-256")
        val sizeRef = Ref.LongRef()
        val fill = Ref.IntRef()
        val metered = AtomicLong(0)
        try {
            val status = try {
                InternetApi.streamDownload(url, timeTracker::record) { chunk: ByteArray, start: Int, length: Int ->
                    sizeRef.element += length
                    metered.addAndGet(length.toLong())
                    bytesReceived.addAndGet(length.toLong())
                    // Bytes past the signed size are counted but never hashed or decrypted.
                    if (sizeRef.element <= expectedSize) {
                        digest.update(chunk, start, length)
                        val plain = cipher.update(chunk, start, length)
                        // This guard keeps writes inside dest; a short or long result is caught at
                        // the final length check.
                        if (fill.element + plain.size <= dest.size) {
                            System.arraycopy(plain, 0, dest, fill.element, plain.size)
                            fill.element += plain.size
                        }
                    }
                }
            } catch (e: InternetException) {
                // Non-network errors propagate unchanged.
                if (e.code != ErrorCode.NETWORK) throw e
                // More bytes than signed means the chunk itself is bad, not the connection.
                return if (sizeRef.element > expectedSize) {
                    1
                } else {
                    2
                }
            }

            if (status != 200) return 2

            // This catches both truncated bodies and overruns.
            if (sizeRef.element != expectedSize) return 1

            val actualSha256 =
                digest.digest()
            if (CryptoUtil.toHex(actualSha256) != expectedSha256) {
                return 1
            }

            // A doFinal failure counts as bad bytes, not a request failure.
            val plain = try {
                cipher.doFinal()
            } catch (e: InvalidCipherTextException) {
                return 1
            }
            if (fill.element + plain.size != dest.size) {
                return 1
            }
            System.arraycopy(plain, 0, dest, fill.element, plain.size)
            return 0
        } finally {
            // A finished attempt no longer counts towards the bytes received.
            bytesReceived.addAndGet(-metered.get())
        }
    }

}
