package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts uploadWholeFile to the (CoroutineScope) -> Unit block shape.
 */
internal class LaunchWorker(
    private val owner: ChunkedUploader,
    private val scope: CoroutineScope,
) : (suspend (CoroutineScope) -> Unit) {

    // The receiving scope is ignored; the captured scope is passed on.
    override suspend operator fun invoke(receiverScope: CoroutineScope) {
        owner.uploadWholeFile(scope)
    }
}
