package obrenex.lightshare.clipsync

/** A destination that bytes are written to. */
interface ByteSink {
	/**
	 * Suspending, so an implementation may wait without blocking a thread.
	 */
	suspend fun write(bytes: ByteArray)
}
