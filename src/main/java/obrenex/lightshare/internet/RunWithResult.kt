/*
 * Runs a link operation and hands its outcome to a callback as a Result. Each caught exception
 * goes through handleLinkError, and per-link state in AuthSessionManager is released afterward.
 */
package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RunWithResult(private val block: suspend () -> LinkResult, private val linkName: String, private val callback: Function1<Result<LinkResult>, Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val extendedCoroutineScope = AuthSessionManager.instance
        val outcome = try {
            try {
                Result.success(block())
            } catch (ce: CancellationException) {
                // The rethrow skips the removal after the try, so the cached entry is dropped
                // here; the callback is not called on cancellation.
                extendedCoroutineScope.removeCached(linkName)
                throw ce
            } catch (e: Exception) {
                // API and size-limit failures are expected and not logged as unexpected
                if (e !is ApiException && e !is SizeLimitException) extendedCoroutineScope.logUnexpected(e)
                LinkShare.instance.handleLinkError(e)
                Result.failure(e)
            }
        } finally {
            // Runs on success, failure and cancellation alike.
            extendedCoroutineScope.unregisterFiles(linkName)
        }
        extendedCoroutineScope.removeCached(linkName)
        callback(outcome)
    }
}
