/*
 * Suspending task whose run only calls the session's flushJournal.
 */
package obrenex.lightshare.internet

internal class ReportRunner(
    private val owner: TransferSession,
) {
    suspend fun run() {
        owner.flushJournal()
    }
}
