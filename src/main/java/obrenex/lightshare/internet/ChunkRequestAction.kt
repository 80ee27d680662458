/*
 * Resolves a send ticket through the shared AuthSessionManager instance, passing the stored
 * identity, query, refresh flag and network timer unchanged.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.InternetSendTicketRes

class ChunkRequestAction(
    private val context: Identity,
    private val query: String,
    private val forceRefresh: Boolean,
    private val options: NetworkTimer,
) {
    suspend operator fun invoke(): InternetSendTicketRes =
        AuthSessionManager.instance.resolveTicket(context, query, forceRefresh, options)
}
