/*
 * Creates a send ticket for name and reports it to AuthSessionManager before returning it.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.InternetSendTicketRes

class SubmitRecord(
    private val name: String,
    private val identity: Identity
) {
    suspend operator fun invoke(): InternetSendTicketRes {

        // A Person supplies only userKey and a Device only deviceId, so any other Identity sends
        // both as null.
        val userKey =
            when (identity) {
                is Identity.Person -> identity.userKey
                else -> null
            }

        val deviceId =
            when (identity) {
                is Identity.Device -> identity.deviceId
                else -> null
            }

        val ticket = InternetApi.createSend(name, userKey, deviceId)

        AuthSessionManager.reportResult(identity, ticket)

        return ticket
    }
}
