package obrenex.lightshare.internet

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Per-transfer presigned-url cache. All access serialized through `lock`. */
class PresignedUrlCache(private val transferId: String) {
    private val lock = Mutex()
    private val urlCache = HashMap<Long, Pair<PresignedUrl, Long>>() // idx -> (url, expiresAt)

    /**
     * Later URLs for the same index overwrite earlier ones, and all share one expiry.
     */
    suspend fun cacheUrls(urls: List<PresignedUrl>, expiresAt: Long) {
        lock.withLock {
            for (u in urls) urlCache[u.i] = u to expiresAt
        }
        notifyLatest(urls)
    }

    suspend fun removeUrl(idx: Long) = lock.withLock { urlCache.remove(idx) }

    suspend fun clearCache() = lock.withLock { urlCache.clear() }

    /**
     * Fetch presigned URLs for up to `limit` of `indices` that have no fresh cached URL,
     * in batches of [URL_BATCH_MAX], caching each batch as it arrives.
     */
    suspend fun fetchChunked(indices: List<Long>, limit: Int = Int.MAX_VALUE) {
        // Only this filter holds the lock. Requests run unlocked, so concurrent calls may fetch
        // the same indices.
        val missing = lock.withLock {
            val now = InternetApi.serverTimeSeconds
            indices.filter { findFresh(now, it) == null }.take(limit)
        }
        for (batch in missing.chunked(URL_BATCH_MAX)) {
            val resp = InternetApi.requestTransferUrls(transferId, batch)
            // Each batch is cached before the next request, so batches fetched before a failure
            // stay cached.
            lock.withLock {
                for (u in resp.urls) urlCache[u.i] = u to resp.expiresAt
            }
            notifyLatest(resp.urls)
        }
    }

    /** How many of `indices` already have a fresh cached URL (no network). */
    suspend fun countFresh(indices: List<Long>): Int {
        return lock.withLock {
            val now = InternetApi.serverTimeSeconds
            indices.count { findFresh(now, it) != null }
        }
    }

    /**
     * Single-chunk resolve. Returns a fresh cached URL for `idx`, or fetches it together with
     * other uncached candidates from `fallback` (at most [URL_BATCH_MAX] in total). The second
     * value is the server's skip reason, or "missing" when no URL was returned.
     */
    suspend fun resolveUrl(
        idx: Long,
        fallback: () -> List<Long>,
    ): Pair<PresignedUrl?, String?> {
        // The lock is held across the network request, so resolves for this transfer run one at a
        // time.
        return lock.withLock {
            val now = InternetApi.serverTimeSeconds
            findFresh(now, idx)?.let { return Pair(it, null) }
            val extra = fallback().filter { it != idx && findFresh(now, it) == null }
            // idx comes first, so the cap never drops it.
            val indices = (listOf(idx) + extra).take(URL_BATCH_MAX)
            val resp = retry { InternetApi.requestTransferUrls(transferId, indices) }
            for (u in resp.urls) urlCache[u.i] = u to resp.expiresAt
            notifyLatest(resp.urls)
            val skipEntry = resp.skipped.find { it.i == idx }
            val reason = skipEntry?.reason
            // A skipped index yields no URL even if one is cached.
            val url = if (reason == null) urlCache[idx]?.first else null
            val err = reason ?: if (urlCache[idx] == null) "missing" else null
            Pair(url, err)
        }
    }

    private fun findFresh(now: Long, idx: Long): PresignedUrl? {
        val entry = urlCache[idx] ?: return null
        // Fresh only with more than 60 s left. With expiresAt 1000, a URL is stale from now 940.
        return if (entry.second - now > URL_REFRESH_HEADROOM_SEC) entry.first else null
    }

    private fun notifyLatest(urls: List<PresignedUrl>) {
        // Only the last URL of a response is passed on. An empty list does nothing.
        val last = urls.lastOrNull() ?: return
        InternetApi.onServerDate(last.url)
    }

    companion object {
        private const val URL_REFRESH_HEADROOM_SEC = 60L
        private const val URL_BATCH_MAX = 64
    }
}
