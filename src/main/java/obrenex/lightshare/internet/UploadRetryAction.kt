/*
 * Runs the owner's transfer over the presigned URLs with the stored delay and scope.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class UploadRetryAction(
    private val owner: SendTransferSession,
    private val scope: CoroutineScope,
    private val urls: List<PresignedUrl>,
    private val delayMillis: Long,
) {
    /**
     * Calling this needs an instance in scope and a CoroutineScope receiver, but the transfer uses
     * the stored scope field.
     */
    suspend fun CoroutineScope.invoke() {
        owner.runTransfer(scope, urls, delayMillis)
    }
}
