/*
 * Applies each emitted snapshot list to TransferFeedback, keyed by endpoint position, logging
 * failures and pausing briefly.
 */
package obrenex.lightshare.integration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import obrenex.lightshare.utils.Logger

internal object TransferFeedbackCollector : FlowCollector<List<TransferFeedback.Snap>> {
    override suspend fun emit(value: List<TransferFeedback.Snap>) {
        this.processFeedback(value)
    }

    private suspend fun processFeedback(list: List<TransferFeedback.Snap>) {
        try {
            // zip truncates to the shorter list, and toMap keeps the last snapshot for a duplicate
            // endpoint.
            TransferFeedback.applySnapshots(
                IntegrationConstants.endpoints().zip(list).toMap(),
            )
        } catch (t: Throwable) {
            Logger.error("TransferFeedback.process failed: ${t.message}")
        }
        delay(50)
    }

}
