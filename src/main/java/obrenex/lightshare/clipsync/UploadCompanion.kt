package obrenex.lightshare.clipsync

/** Admits at most [limit] new connections per address in any [windowMs]. */
class UploadCompanion(
    private val limit: Int = 20,
    private val windowMs: Long = 60_000L,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private val recent = HashMap<String, ArrayDeque<Long>>()

    @Synchronized
    fun isAllowed(address: String): Boolean {
        val now = clock()
        val times = recent.getOrPut(address) { ArrayDeque() }
        while (times.isNotEmpty() && times.first() <= now - windowMs) times.removeFirst()
        if (times.size >= limit) return false
        times.addLast(now)
        // Forget addresses whose window emptied, so the map stays small.
        recent.entries.removeIf { entry -> entry.value.removeAll { it <= now - windowMs }; entry.value.isEmpty() }
        return true
    }
}
