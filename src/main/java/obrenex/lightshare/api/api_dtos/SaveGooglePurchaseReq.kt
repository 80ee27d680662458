/*
 * Request body pairing the login token with a purchase token to save.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class SaveGooglePurchaseReq(

    @field:SerializedName("loginToken")
    private var loginToken: String,
    @field:SerializedName("purchaseToken")
    private var purchaseToken: String

)
