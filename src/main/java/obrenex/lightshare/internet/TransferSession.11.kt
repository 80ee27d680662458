package obrenex.lightshare.internet

import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Internet transfer of one file. Each chunk is downloaded, decrypted, checked against its
 * expected length and SHA-256, and written at its offset in the file.
 */
class TransferSession(
	private val discardStaleJournal: Boolean,
	private val chunkCount: Int,
	private val tokens: TokenProvider,
	private val presignedUrls: List<PresignedUrl>,
	private val deadline: Long?,
	private val sessionId: String,
	private val fileName: String,
	private val contentType: String,
	private val label: String,
	private val fileSha256: String,
	private val size: Long,
	private val chunkStore: ChunkStore
) : InternetTransfer {
	/** Latest journal record of this transfer. */
	@Volatile
	private var journal: JournalRecord? = null

	private lateinit var payload: ByteArray

	private val bytesSent = AtomicLong()

	private val bytesReceived = AtomicLong()

	/** Thrown when the transfer has moved to the direct path. */
	private class SwitchedToDirectException : Exception("switched to direct")

	/**
	 * Downloads and writes one chunk. Returns 0 when the chunk was written, 1 when its data
	 * failed the checks, and 2 when the download itself failed.
	 */
	private suspend fun uploadChunk(
		plan: Manifest, index: Long, chunkUrl: String, expectedLength: Long, expectedSha256: String,
		lastReceivedNanos: LongArray
	): Int {
		val cipher = StreamCipher(payload, label, index, false)
		val digest = MessageDigest.getInstance("SHA-256")
		val yielded = Ref.LongRef()
		val position = Ref.LongRef()
		position.element = plan.toChunkPlan().offsetOf(index) // write at the chunk's offset
		val writer = ChunkWriter(plan)
		val fetched = AtomicLong()
		try {
			return try {
				InternetApi.instance.streamDownload(
					chunkUrl, tokens::refresh
				) { bytes, offset, length ->
					receiveChunk(
						yielded,
						expectedLength,
						digest,
						cipher,
						this,
						position,
						fetched,
						writer,
						bytes,
						offset,
						length
					)
				}.toInt()
			} catch (error: InternetException) {
				// Only NETWORK errors become a status code; any other error propagates.
				if (error.errorCode != ErrorCode.NETWORK) throw error
				// A network failure after more than expectedLength bytes arrived counts as bad
				// data (1) rather than a failed download (2).
				return if (yielded.element > expectedLength) 1 else 2
			}
				.let { status ->
					lastReceivedNanos[0] = System.nanoTime()
					// Any status other than 200 is reported as a failed download, even after bytes
					// arrived.
					if (status != 200) {
						return 2
					}
					// Length and SHA-256 are checked before the cipher is finalized, so a chunk
					// failing either is never written.
					if (yielded.element != expectedLength || CryptoUtil.toHex(
							digest.digest()
						) != expectedSha256
					) return 1
					// A cipher that cannot finish also counts as bad data, not as a failed
					// download.
					val flushed = try {
						cipher.doFinal()
					} catch (e: org.bouncycastle.crypto.InvalidCipherTextException) {
						return 1
					}
					withContext(Dispatchers.IO) {
						ceilingIo {
							writer.writeChunk(position.element, flushed)
							writer.flushChannel()
						}
					}
					0
				}
		} finally {
			// Runs on every exit, including the early returns, so the channel is closed whatever
			// the result.
			writer.closeChannel()
			bytesReceived.addAndGet(-fetched.get()) // undo this attempt's count
		}
	}

	/**
	 * Runs [block], turning an `IOException` into an [InternetException]: STORAGE_FULL when the
	 * disk has less room than what is left to write, INTERNAL otherwise.
	 */
	private fun ceilingIo(block: () -> Unit) {
		try {
			block()
		} catch (failure: IOException) {
			val available = cacheFile().usableSpace
			val remaining = size - bytesSent.get()
			// Example: size 100 MB with 40 MB sent leaves 60 MB; 50 MB usable gives STORAGE_FULL,
			// 70 MB gives INTERNAL.
			throw if (available < remaining) {
				InternetException(
					InternetError(
						ErrorCode.STORAGE_FULL,
						required = remaining,
						available = available
					), cause = failure
				)
			} else {
				InternetException(ErrorCode.INTERNAL, "could not write a received file", failure)
			}
		}
	}

	private suspend fun recordOffsets(offsets: List<Long>) {
		chunkStore.sendAll(offsets)
	}

	/**
	 * Runs [block] through [retry]. A BAD_STATE failure becomes [SwitchedToDirectException] when
	 * the server reports the transfer's path as "direct"; any other failure is rethrown.
	 */
	private suspend fun runWithFallback(block: suspend () -> Unit) {
		try {
			retry { block() }
		} catch (error: InternetException) {
			if (error.errorCode != ErrorCode.BAD_STATE) throw error
			// If the state lookup itself fails, the original BAD_STATE error is rethrown.
			val state = runCatching { InternetApi.instance.getTransferState(sessionId) }.getOrNull()
			if (state?.path == "direct") throw SwitchedToDirectException() else throw error
		}
	}

	companion object
}
