package obrenex.lightshare.nearby

/**
 * Fixed 8 s timeout check.
 */
object TimeoutUtil {
    /** True when [startedAtMs] is unset or more than 8 s before [nowMs]. */
    @JvmStatic
    fun isExpired(startedAtMs: Long?, nowMs: Long): Boolean {
        if (startedAtMs == null || startedAtMs <= 0L) return true
        // Strictly greater: exactly 8 000 ms elapsed is not yet expired.
        return nowMs - startedAtMs > 8_000L
    }
}
