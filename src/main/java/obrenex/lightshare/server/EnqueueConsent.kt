/*
 * Passes the given consent prompt to ConsentManager.enqueue, suspending until that call returns.
 */
package obrenex.lightshare.server

import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.ui.components.ConsentManager

class EnqueueConsent(private val client: ConsentPrompt) {
    suspend fun run() {
        ConsentManager.enqueue(client)
    }
}
