/*
 * Wraps the same owner, times and key in an InnerFetchBlock and hands it to runWithRetry as the
 * operation.
 */
package obrenex.lightshare.internet

internal class RunFetchBlock(
    private val owner: CacheFileUtils,
    private val startMillis: Long,
    private val endMillis: Long,
    private val key: String,
) : (suspend () -> Unit) {

    override suspend operator fun invoke() {
        runWithRetry(
            operation = InnerFetchBlock(owner, startMillis, endMillis, key),
        )
    }
}
