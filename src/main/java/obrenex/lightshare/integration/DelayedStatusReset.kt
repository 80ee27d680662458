/*
 * Waits 2,600 milliseconds, then asks TransferFeedback to refresh once.
 */
package obrenex.lightshare.integration

import kotlinx.coroutines.delay

internal class DelayedStatusReset(
) {
    suspend operator fun invoke() {
        delay(2_600)
        TransferFeedback.refreshNow()
    }
}
