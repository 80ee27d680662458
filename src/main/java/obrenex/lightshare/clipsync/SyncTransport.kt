package obrenex.lightshare.clipsync

interface SyncTransport {
    val mode: ClipSyncItem
    /**
     * Transports are retryable unless they override this.
     */
    val isRetryable: Boolean get() = true

    /**
     * Unavailable unless a transport overrides this.
     */
    fun isAvailable(): Boolean = false

    /** Retry delay in ms; [immediate] requests a retry at once. */
    fun retryDelay(immediate: Boolean): Long

    suspend fun sync(): SyncResult

    /** Timeout in ms for the given mode, or null. */
    fun timeoutFor(item: ClipSyncItem): Long? = null
}
