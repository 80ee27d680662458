package obrenex.lightshare.internet

/**
 * Sends IDs through [BatchApi]: in chunks of [BATCH_LIMIT] while batching is enabled, one at a time otherwise.
 *
 * [BatchApi] is the batch capability the uploader relies on:
 * - `isBatchingEnabled()` — whether IDs may be sent in batches
 * - `onBadRequest()` — called when a batch is rejected as a bad request
 * - `sendId(id)` — sends a single ID
 * - `sendBatch(ids)` — sends a chunk of IDs
 * - `sendLatestBatch(ids)` — sends the newest IDs, or null for a call without IDs
 */
class BatchUploader(private val api: BatchApi) {

    interface BatchApi {
        fun isBatchingEnabled(): Boolean

        fun onBadRequest()

        suspend fun sendId(id: Long)

        suspend fun sendBatch(ids: List<Long>)

        suspend fun sendLatestBatch(ids: List<Long>?)
    }

    /**
     * Sends [ids] in chunks when batching is enabled; a chunk rejected as a bad request is reported through
     * `onBadRequest()` and then sent one ID at a time. Other failures are rethrown.
     */
    suspend fun sendAll(ids: List<Long>) {
        if (ids.isEmpty()) return
        // A single ID is never sent as a batch, even when batching is enabled.
        if (ids.size == 1 || !api.isBatchingEnabled()) {
            ids.forEach { api.sendId(it) }
            return
        }
        // For example, 130 IDs go out as chunks of 64, 64 and 2, in list order.
        for (chunk in ids.chunked(BATCH_LIMIT)) {
            try {
                api.sendBatch(chunk)
            } catch (e: InternetException) {
                // Any other error ends the loop: earlier chunks stay sent and later chunks are not
                // tried.
                if (e.errorCode != ErrorCode.BAD_REQUEST) {
                    throw e
                }
                // Called once per rejected chunk, before that chunk's IDs are resent one by one.
                api.onBadRequest()
                for (id in chunk
            ) {
                    api.sendId(id)
                }
            }
        }
    }

    /**
     * Sends everything except the newest [BATCH_LIMIT] IDs through [sendAll], then the newest ones through the
     * latest-batch call. If that is not possible or fails with a bad request or bad state, the newest IDs go
     * through [sendAll] and the latest-batch call is made without IDs.
     */
    suspend fun sendNewest(ids: List<Long>) {
        // The newest IDs are the end of the list. 150 IDs split into 86 older and 64 newest, and
        // 40 IDs leave rest empty.
        val tail = ids.takeLast(BATCH_LIMIT)
        val rest = ids.dropLast(BATCH_LIMIT)

        sendAll(rest)

        if (tail.isNotEmpty() && api.isBatchingEnabled()) {
            try {
                api.sendLatestBatch(tail)
                return
            } catch (e: InternetException) {
                when (e.errorCode) {
                    ErrorCode.BAD_REQUEST -> api.onBadRequest()
                    // A bad state takes the same fallback as a bad request, but without calling
                    // onBadRequest().
                    ErrorCode.BAD_STATE -> {}
                    else -> throw e
                }
            }
        }

        sendAll(tail)
        api.sendLatestBatch(null)
    }

    companion object {
        const val BATCH_LIMIT = 64
    }
}
