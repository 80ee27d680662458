package obrenex.lightshare.clipsync

/** A source that bytes are read from into a buffer; returns a count. */
interface ByteSource {
	/**
	 * Suspending, so a caller may wait for bytes without blocking a thread.
	 */
	suspend fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
