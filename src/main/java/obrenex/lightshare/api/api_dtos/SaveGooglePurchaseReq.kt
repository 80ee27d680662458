package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both tokens are private, non-null and part of equality.
 */
data class SaveGooglePurchaseReq(

    @field:b_2(a = "loginToken")
    private var loginToken: String,
    @field:b_2(a = "purchaseToken")
    private var purchaseToken: String

)
