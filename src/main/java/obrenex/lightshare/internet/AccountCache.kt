/*
 * Holds one account's cached data as an immutable snapshot whose fields Gson reads and writes
 * under the listed JSON names. A change never edits the object: `updateTicketRequests` returns a
 * modified copy, or null when nothing would change. The private `ticketRequests` map is keyed by
 * user key, and only `ticketRequest` exposes it.
 */
package obrenex.lightshare.internet

import com.google.gson.annotations.SerializedName
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.api.api_dtos.ContactDto
import obrenex.lightshare.api.api_dtos.LinkLimitsDto
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.api.api_dtos.PersonCardDto

data class AccountCache private constructor(
    @field:SerializedName("v") private val version: Int?,
    @field:SerializedName("userKey") val userKey: String,
    @field:SerializedName("me") val me: MeDto?,
    @field:SerializedName("devices") val devices: List<AccountDeviceDto>?,
    @field:SerializedName("contacts") val contacts: List<ContactDto>?,
    @field:SerializedName("blocks") val blocks: List<PersonCardDto>?,
    @field:SerializedName("cards") val cards: List<PersonCardDto>?,
    @field:SerializedName("findByEmailNoticeShown") val findByEmailNoticeShown: Boolean?,
    @field:SerializedName("deviceName") val deviceName: String?,
    @field:SerializedName("linkLimits") val linkLimits: LinkLimitsDto?,
    @field:SerializedName("ticketRequests") private val ticketRequests: Map<String, Long>?,
) {
    /**
     * A fresh cache gets version 1 and leaves every other field null.
     */
    constructor(userKey: String) : this(1, userKey, null, null, null, null, null, null, null, null, null)

    fun ticketRequest(userKey: String): Long? = ticketRequests?.get(userKey)

    /**
     * Returns null for an unknown action, for a "request" naming a non-contact, or when the map
     * comes out unchanged.
     */
    fun updateTicketRequests(userKey: String, action: String): AccountCache? {
        val currentContacts = contacts ?: emptyList()
        val current = ticketRequests ?: emptyMap()
        // Drop entries for users that are no longer contacts
        val pruned = current.filterKeys { key -> currentContacts.any { it.card.userKey == key } }
        val updated = when (action) {
            "request" -> {
                val contact = currentContacts.firstOrNull { it.card.userKey == userKey } ?: return null
                // Stores that contact's `lastTransferAt`, or 0 when it is null, replacing any
                // earlier entry for the key.
                pruned + (userKey to (contact.lastTransferAt ?: 0L))
            }
            "contact" -> pruned - userKey
            else -> return null
        }
        // An emptied map becomes null. For example, the map {a=5} with "contact" for a gives null,
        // which differs from the stored map, so a copy is returned.
        val next = updated.ifEmpty { null }
        if (next == ticketRequests) return null
        return copy(ticketRequests = next)
    }
}
