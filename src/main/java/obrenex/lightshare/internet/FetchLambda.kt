/*
 * Holds a fixed start, end and key, and passes them to owner.persistOrSurrender when invoked.
 */
package obrenex.lightshare.internet

internal class FetchLambda(
    private val owner: CacheFileUtils,
    private val startMillis: Long,
    private val endMillis: Long,
    private val key: String,
) : (suspend () -> Unit) {

    override suspend operator fun invoke() {
        owner.persistOrSurrender(startMillis, endMillis, key)
    }
}
