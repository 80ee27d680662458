/*
 * Suspends until the prompt's deferred completes, returning the consent decision.
 */
package obrenex.lightshare.server

import obrenex.lightshare.client.ConsentPrompt

class AwaitConsentDecision(private val client: ConsentPrompt) {
    suspend fun run(): Boolean {
        return client.deferred.await()
    }
}
