/*
 * Compares address sets every two seconds until the scope becomes inactive, ignoring failed
 * lookups.
 */
package obrenex.lightshare.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import obrenex.lightshare.LocalAddressFinder

// Polls the local addresses and signals the channel whenever a new one shows up.
internal class KeyPollingLoop(private val owner: ResumeSender.CancelSignal) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the first lookup fails, the loop starts from an empty set, so every address found
        // later counts as new.
        var lastKeys = fetchKeys() ?: emptySet()
        while (scope.isActive) {
            delay(2000L)
            val current = fetchKeys() ?: continue
            // Only added addresses count; removed addresses never send a signal.
            if ((current - lastKeys).isNotEmpty()) {
                owner.channel.trySend(Unit)
            }
            lastKeys = current
        }
    }

    private fun fetchKeys(): Set<String>? = runCatching {
        LocalAddressFinder.collectAddresses().map { it.ip }.toSet()
    }.getOrNull()
}
