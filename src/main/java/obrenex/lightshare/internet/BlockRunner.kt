/*
 * Adapts a suspending no-argument block to the scope-taking block shape; the scope is ignored.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class BlockRunner(
    private val block: suspend () -> Unit,
) : (suspend (CoroutineScope) -> Unit) {

    override suspend operator fun invoke(receiverScope: CoroutineScope) {
        block()
    }
}
