package obrenex.lightshare.nearby

/**
 * Grant/trust store with TTL-based expiry. Callers inject the clock.
 */
class GrantStore(
    private val clock: () -> Long,
) {
    private val ttlMillis: Long = TTL_MILLIS
    private val grants = HashMap<String, Grant>()

    @Synchronized
    fun grant(id: String, byUser: Boolean, trust: Boolean) {
        if (id.isBlank()) return
        // Re-granting replaces any entry, resetting TTL and consumption. Granted at t=1000, it
        // expires at 301000.
        grants[id] = Grant(clock() + ttlMillis, byUser, trust)
    }

    fun grantDefault(id: String) = grant(id, byUser = false, trust = false)

    /**
     * Consume-or-pass semantics: an unconsumed grant is flipped to consumed by [consumer]
     * and passes; a consumed grant passes only for the same consumer.
     *
     * Returns false when:
     *  - Disabled flag is set,
     *  - No grant exists for [id],
     *  - Grant has expired,
     *  - Already consumed and the caller is not the original consumer.
     */
    @Synchronized
    fun tryConsume(id: String?, consumer: String?, disabled: Boolean): Boolean {
        if (disabled || id.isNullOrBlank()) return false
        val g = grants[id] ?: return false
        // Expiry is inclusive: at exactly expiresAt the grant is gone. Expired entries are removed
        // here lazily.
        if (clock() >= g.expiresAt) { grants.remove(id); return false }
        return if (!g.consumed) {
            grants[id] = g.withConsumer(consumer)
            true
        } else {
            // A grant first consumed with a null consumer passes once, then never again.
            consumer != null && consumer == g.consumedBy
        }
    }

    @Synchronized
    fun purgeExpired(): Boolean { val t = clock(); grants.entries.removeAll { t >= it.value.expiresAt }; return grants.isNotEmpty() }

    @Synchronized
    fun isGrantedByUser(id: String?): Boolean = id != null && grants[id]?.byUser == true

    @Synchronized
    fun isTrusted(id: String?): Boolean = id != null && grants[id]?.trust == true

    @Synchronized
    fun revoke(id: String) { grants.remove(id) }

    @Synchronized
    fun clear() { grants.clear() }

    private data class Grant(
        val expiresAt: Long,
        val byUser: Boolean,
        val trust: Boolean,
        val consumedBy: String? = null,
        val consumed: Boolean = false,
    ) {
        fun withConsumer(by: String?) = copy(consumedBy = by, consumed = true)
    }

    companion object {
        private const val TTL_MILLIS = 5 * 60_000L
    }
}
