/*
 * Retrofit calls for purchases, each a JSON POST that returns a Call the caller must execute or
 * enqueue. All paths except has_user_purchased sit under /purchase/web. None of the methods takes
 * a header parameter, so anything the server needs has to be in the request objects.
 */
package obrenex.lightshare.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import obrenex.lightshare.api.api_dtos.RequestRefundReq
import obrenex.lightshare.api.api_dtos.RequestRefundRes
import obrenex.lightshare.api.api_dtos.WebBillingPortalReq
import obrenex.lightshare.api.api_dtos.WebBillingPortalRes
import obrenex.lightshare.api.api_dtos.GetLocalizedPriceReq
import obrenex.lightshare.api.api_dtos.GetLocalizedPriceRes
import obrenex.lightshare.api.api_dtos.HasUserPurchasedReq
import obrenex.lightshare.api.api_dtos.HasUserPurchasedRes
import obrenex.lightshare.api.api_dtos.CreateCheckoutAppReq
import obrenex.lightshare.api.api_dtos.CreateCheckoutRes

interface PurchaseApi {
    @POST("/api/v1/purchase/has_user_purchased")
    @Headers("Content-Type: application/json")
    fun hasUserPurchased(@Body request: HasUserPurchasedReq): Call<HasUserPurchasedRes>

    @POST("/api/v1/purchase/web/localized_price")
    @Headers("Content-Type: application/json")
    fun getLocalizedPrice(@Body request: GetLocalizedPriceReq): Call<GetLocalizedPriceRes>

    /**
     * The request type is CreateCheckoutAppReq but the response is CreateCheckoutRes, so the two
     * names do not pair up.
     */
    @POST("/api/v1/purchase/web/create_checkout_session")
    @Headers("Content-Type: application/json")
    fun createCheckoutSession(@Body request: CreateCheckoutAppReq): Call<CreateCheckoutRes>

    @POST("/api/v1/purchase/web/request_refund")
    @Headers("Content-Type: application/json")
    fun requestRefund(@Body request: RequestRefundReq): Call<RequestRefundRes>

    /**
     * The request and response types are specific to this call.
     */
    @POST("/api/v1/purchase/web/billing_portal")
    @Headers("Content-Type: application/json")
    fun openBillingPortal(@Body request: WebBillingPortalReq): Call<WebBillingPortalRes>
}
