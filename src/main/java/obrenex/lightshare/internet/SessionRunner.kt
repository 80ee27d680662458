/*
 * Launches the journal reporter and the progress-polling loop in the given scope, runs the
 * transfer in the caller's coroutine, then cancels both helpers and returns true.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SessionRunner(
    private val withDelay: Boolean,
    private val owner: TransferSession,
) {
    suspend fun run(scope: CoroutineScope): Boolean {
        val journalReporter = scope.launch { ReportRunner(owner).run() }
        val transferLoop = scope.launch { TransferLoopRunner(owner).run() }
        if (withDelay) {
            // When withDelay is set, pending state is cleared after 2000 ms, before the transfer
            // starts.
            delay(2000)
            owner.clearPending()
        }
        owner.runTransfer()
        transferLoop.cancel()
        journalReporter.cancel()
        return true
    }
}
