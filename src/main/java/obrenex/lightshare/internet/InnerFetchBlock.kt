/*
 * Holds fixed arguments for owner.persistOrSurrender; RunFetchBlock passes it to runWithRetry as
 * its operation.
 */
package obrenex.lightshare.internet

internal class InnerFetchBlock(
    private val owner: CacheFileUtils,
    private val startMillis: Long,
    private val endMillis: Long,
    private val key: String,
) : (suspend () -> Unit) {

    override suspend operator fun invoke() {
        owner.persistOrSurrender(startMillis, endMillis, key)
    }
}
