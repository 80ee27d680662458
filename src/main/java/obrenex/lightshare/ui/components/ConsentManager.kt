/*
 * Shows consent prompts one at a time through an observable current-prompt property. Callers add
 * prompts to a FIFO queue, and the queue is drained in a loop. A single mutex guards the queue and
 * stays locked while a prompt is displayed, until its deferred completes. Because any caller
 * holding the lock drains the queue, a caller may return only after prompts queued by others are
 * answered.
 */
package obrenex.lightshare.ui.components

import androidx.compose.runtime.mutableStateOf
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.utils.state.StateDelegates

internal object ConsentManager {
    val TIMEOUT = 30.seconds

    /**
     * Backed by Compose state, so composables that read it recompose when it changes; the shown
     * code writes it on the main dispatcher.
     */
    var currentConsent: ConsentPrompt? by StateDelegates.delegateFromState(::createConsentState)

    private val mutex = Mutex()
    private val pendingQueue = ArrayDeque<ConsentPrompt>()

    /**
     * Queue a consent request, then show the queued requests one at a time
     * until the queue is empty.
     */
    suspend fun enqueue(consent: ConsentPrompt) {
        mutex.lock()
        try {
            pendingQueue.addLast(consent)
        } finally {
            mutex.unlock()
        }
        processQueue()
    }

    private suspend fun processQueue() {
        while (true) {
            mutex.lock()
            try {
                // Breaking here still runs the finally block, which clears the prompt and releases
                // the lock.
                val consent = pendingQueue.removeFirstOrNull() ?: break
                withContext(Dispatchers.Main.immediate) {
                    currentConsent = consent
                }
                // Suspends with the lock held, so later prompts wait until this one is answered.
                consent.deferred.await()
            } finally {
                // NonCancellable lets the clear finish even when the waiting coroutine was
                // cancelled.
                withContext(NonCancellable + Dispatchers.Main.immediate) {
                    currentConsent = null
                }
                mutex.unlock()
            }
        }
    }

    private fun createConsentState() = mutableStateOf<ConsentPrompt?>(null)
}
