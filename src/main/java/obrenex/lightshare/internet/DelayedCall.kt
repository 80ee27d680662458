/*
 * Suspends for delayMillis, then clears the AuthSessionManager session under key; cancellation
 * during the delay skips the clear.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.delay

class DelayedCall(
    private val delayMillis: Long,
    private val key: String
) {

    suspend operator fun invoke()
    {
        delay(delayMillis)
        AuthSessionManager.clearSession(key)
    }
}
