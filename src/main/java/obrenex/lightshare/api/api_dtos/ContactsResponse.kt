package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * contacts defaults to null, not empty, so an absent list must be null-checked.
 */
data class ContactsResponse(
    @field:b_2(a = "contacts") val contacts: List<ContactDto>? = null,
) {
    override fun toString(): String = "InternetContactsRes(contacts=$contacts)"
}
