/*
 * Hands one sync signal body to the manager's sendSyncSignal and returns the resulting
 * DeliveryState unchanged.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.internet.SyncSignalBody

/**
 * 调度 sync 包。
 */
internal class SendSyncSignalLambda(
    private val manager: ClipSyncManager,
    private val body: SyncSignalBody,
) {

    suspend operator fun invoke(): DeliveryState = manager.sendSyncSignal(body)
}
