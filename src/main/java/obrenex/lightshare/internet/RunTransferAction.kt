/*
 * Sends the files to the adopted peer over the tunnel while helper coroutines run alongside it.
 * The channel poll loop and the upload status watcher always run, and the path-won reporter runs
 * only when not paused. Progress is switched to direct sending, and a shared tunnelled flag stays
 * set until the finally block.
 */
package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obrenex.lightshare.AppTransfers

/** Streams the files over the direct path. A failure is returned instead of
 *  thrown; cancellation is rethrown. The helper jobs end with the transfer. */
internal class RunTransferAction(
    private val owner: SendTransferSession,
    private val request: Tunnel,
) {

    suspend fun run(scope: CoroutineScope): Exception? {
        val quality = scope.launch { ChannelPollLoop(owner, request).run() }
        val winner = if (owner.paused) null
        else scope.launch { PathWonReporter(owner).run() }
        owner.updateProgress { it.copy(phase = TransferPhase.SendingDirect, error = null, direct = true) }
        AppTransfers.Internet.sendTunnelled.value = true
        val watcher = scope.launch { ReportUploadStatus(owner).run() }
        return try {
            // If no peer has been adopted, the `!!` throws, and that exception is returned as the
            // failure.
            LanSender.sendDirect(
                request, owner.getPeerName()!!, owner.getFiles(), owner.getPending(),
            )
            // Progress is marked complete only after sendDirect returns without throwing.
            owner.updateProgress { it.copy(bytesDone = it.totalBytes) }
            null
        } catch (error: CancellationException) {
            // This catch must come before the general one, or coroutine cancellation would be
            // returned as an ordinary failure.
            throw error
        } catch (error: Exception) {
            error
        } finally {
            // This runs on success, failure and cancellation alike.
            AppTransfers.Internet.sendTunnelled.value = false
            quality.cancel()
            winner?.cancel()
            watcher.cancel()
        }
    }
}
