package obrenex.lightshare.internet

import kotlinx.coroutines.delay

/**
 * Runs [block], retrying with exponential backoff while it fails with a
 * network error, for at most six attempts. Other errors propagate
 * immediately.
 */
suspend fun <T> retry(block: suspend () -> T): T {
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: InternetException) {
            // Only network errors count as attempts, and the sixth failure rethrows.
            if (e.errorCode != ErrorCode.NETWORK || ++attempt >= 6) throw e
            delay(backoffDelay(attempt))
        }
    }
}

/**
 * Expects attempt >= 1 and waits 1, 2, 4, 8, then 8 seconds.
 */
fun backoffDelay(attempt: Int): Long = 1000L shl attempt.minus(1).coerceAtMost(3)
