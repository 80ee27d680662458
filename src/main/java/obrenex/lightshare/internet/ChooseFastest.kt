/*
 * Races a cloud send against, when acceptE is true, waiting for the session's transfer to resolve,
 * while a launched job reports estimated sent bytes. A tunnel result cancels the cloud send;
 * otherwise the wait is cancelled and null is returned. Polling is cancelled either way.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

internal suspend fun CoroutineScope.chooseFastest(
    acceptE: Boolean,
    session: SendTransferSession,
): Tunnel? {
    // Runs until cancelled below; pollChanges never returns normally
    val progressJob = launch {
        AdaptivePoller.pollChanges(session.clock, { session.getState().estimateProgress() }) {
            session.reportSentBytes(it)
        }
    }
    val transferDone = async { session.sendViaCloud() }
    val resolved =
        if (acceptE) {
            async { session.awaitTransfer() }
        } else {
            null
        }

    // A finished transfer yields null, a resolved session yields its tunnel
    val tunnel = select {
        transferDone.onAwait { null }
        resolved?.onAwait { it }
    }

    return when {
        tunnel != null -> {
            // Joining makes sure the cloud send has finished cancelling before the tunnel goes
            // back to the caller.
            transferDone.cancelAndJoin()
            progressJob.cancel()
            tunnel
        }
        else -> {
            resolved?.cancel()
            progressJob.cancel()
            tunnel
        }
    }
}
