/*
 * Gson response carrying a contacts list, left null when the JSON has no contacts key.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class ContactsResponse(
    @field:SerializedName("contacts") val contacts: List<ContactDto>? = null,
) {
    override fun toString(): String = "InternetContactsRes(contacts=$contacts)"
}
