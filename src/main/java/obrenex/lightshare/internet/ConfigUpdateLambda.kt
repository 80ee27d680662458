package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.InternetSendTicketRes

// Passes the identity and the response on to the session manager.
internal suspend fun updateConfig(config: Identity, dto: InternetSendTicketRes) {
    // Failures from reportResult are not caught here and reach the caller.
    AuthSessionManager.reportResult(config, dto)
}
