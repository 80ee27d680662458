/*
 * Suspends callers until open() is first called, then lets every runWhenOpen block run
 * immediately.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CompletableDeferred

internal class Gate {
    private val gate = CompletableDeferred<Unit>()

    fun open() {
        gate.complete(Unit)
    }

    suspend fun <T> runWhenOpen(block: suspend () -> T): T {
        gate.await()
        return block()
    }
}
