package obrenex.lightshare.clipsync

/** Caps how many connections one key (a peer address) holds at once. */
class KeyedLimiter(private val maxPerKey: Int = 4) {
    private val counts = HashMap<String, Int>()

    @Synchronized
    fun tryAcquire(key: String): Boolean {
        val n = counts[key] ?: 0
        if (n >= maxPerKey) return false
        counts[key] = n + 1
        return true
    }

    @Synchronized
    fun release(key: String) {
        val n = (counts[key] ?: return) - 1
        if (n <= 0) counts.remove(key) else counts[key] = n
    }
}
