/*
 * Declares the Retrofit endpoints under /api/v1/internet for entitlement, devices, the account and
 * its username and settings, people lookup, contacts, favorites, blocks, sends, links, reports,
 * the local licence and the discount, plus a heartbeat. Each method returns a Call that does
 * nothing until the caller executes or enqueues it. Every GET except sendHeartbeat passes the
 * login token in the X-Login-Token header. The POST, PUT, PATCH and DELETE calls take no header
 * parameter and send a JSON request object instead. Paths begin with a slash, so Retrofit resolves
 * them from the host root and drops any path in the base URL.
 */
package obrenex.lightshare.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import obrenex.lightshare.api.api_dtos.InternetAutoAcceptReq
import obrenex.lightshare.api.api_dtos.InternetBlocksRes
import obrenex.lightshare.api.api_dtos.CardsRequest
import obrenex.lightshare.api.api_dtos.CardsResponse
import obrenex.lightshare.api.api_dtos.ContactsResponse
import obrenex.lightshare.api.api_dtos.DevicesResponse
import obrenex.lightshare.api.api_dtos.DiscountResponse
import obrenex.lightshare.api.api_dtos.EntitlementRequest
import obrenex.lightshare.api.api_dtos.EntitlementResponse
import obrenex.lightshare.api.api_dtos.FavoritesRequest
import obrenex.lightshare.api.api_dtos.LinkRequest
import obrenex.lightshare.api.api_dtos.LinkTicketResponse
import obrenex.lightshare.api.api_dtos.InternetLocalLicenceReq
import obrenex.lightshare.api.api_dtos.InternetLocalLicenceRes
import obrenex.lightshare.api.api_dtos.InternetLookupRes
import obrenex.lightshare.api.api_dtos.InternetPersonReq
import obrenex.lightshare.api.api_dtos.InternetRenameDeviceReq
import obrenex.lightshare.api.api_dtos.InternetReportReq
import obrenex.lightshare.api.api_dtos.InternetReportRes
import obrenex.lightshare.api.api_dtos.InternetSendReq
import obrenex.lightshare.api.api_dtos.InternetSendTicketRes
import obrenex.lightshare.api.api_dtos.InternetSessionReq
import obrenex.lightshare.api.api_dtos.InternetSettingsReq
import obrenex.lightshare.api.api_dtos.InternetUsernameCheckRes
import obrenex.lightshare.api.api_dtos.InternetUsernameReq
import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.api.api_dtos.InternetLookupReq

interface InternetApi {
    @POST("/api/v1/internet/entitlement")
    @Headers("Content-Type: application/json")
    fun requestEntitlement(@Body request: EntitlementRequest): Call<EntitlementResponse>

    /**
     * updateDevice returns this same DevicesResponse type, so one handler can process both
     * results.
     */
    @GET("/api/v1/internet/devices")
    fun listDevices(@Header("X-Login-Token") loginToken: String): Call<DevicesResponse>

    /**
     * Retrofit URL-encodes deviceId into the path by default, so a slash inside it becomes %2F
     * rather than a new path segment.
     */
    @PATCH("/api/v1/internet/devices/{deviceId}")
    @Headers("Content-Type: application/json")
    fun updateDevice(
        @Path("deviceId") deviceId: String,
        @Body request: InternetRenameDeviceReq
    ): Call<DevicesResponse>

    @HTTP(method = "DELETE", path = "/api/v1/internet/devices/{deviceId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteDevice(
        @Path("deviceId") deviceId: String,
        @Body request: InternetSessionReq
    ): Call<Boolean>

    /**
     * updateUsername and updateSettings also return MeDto, so all three results can update the
     * same account state.
     */
    @GET("/api/v1/internet/me")
    fun getAccount(@Header("X-Login-Token") loginToken: String): Call<MeDto>

    @PUT("/api/v1/internet/me/username")
    @Headers("Content-Type: application/json")
    fun updateUsername(@Body request: InternetUsernameReq): Call<MeDto>

    /**
     * Shares InternetUsernameReq with updateUsername, so a field added to it is sent by both calls.
     */
    @POST("/api/v1/internet/username/check")
    @Headers("Content-Type: application/json")
    fun checkUsername(@Body request: InternetUsernameReq): Call<InternetUsernameCheckRes>

    @PUT("/api/v1/internet/me/settings")
    @Headers("Content-Type: application/json")
    fun updateSettings(@Body request: InternetSettingsReq): Call<MeDto>

    /**
     * The query travels in a POST body rather than in the URL.
     */
    @POST("/api/v1/internet/people/lookup")
    @Headers("Content-Type: application/json")
    fun lookupPeople(@Body request: InternetLookupReq): Call<InternetLookupRes>

    @POST("/api/v1/internet/people/cards")
    @Headers("Content-Type: application/json")
    fun fetchPeopleCards(@Body request: CardsRequest): Call<CardsResponse>

    /**
     * addContact, updateContact and updateFavorites return this same ContactsResponse type, while
     * deleteContact returns only a Boolean.
     */
    @GET("/api/v1/internet/contacts")
    fun listContacts(@Header("X-Login-Token") loginToken: String): Call<ContactsResponse>

    @POST("/api/v1/internet/contacts")
    @Headers("Content-Type: application/json")
    fun addContact(@Body request: InternetPersonReq): Call<ContactsResponse>

    /**
     * The contact is named by userKey in the path; the body is InternetAutoAcceptReq, not
     * InternetPersonReq as in addContact.
     */
    @PATCH("/api/v1/internet/contacts/{userKey}")
    @Headers("Content-Type: application/json")
    fun updateContact(
        @Path("userKey") userKey: String,
        @Body request: InternetAutoAcceptReq
    ): Call<ContactsResponse>

    /**
     * The literal segment favorites sits where updateContact and deleteContact put a userKey. Only
     * the PUT method tells this route apart from those PATCH and DELETE routes.
     */
    @PUT("/api/v1/internet/contacts/favorites")
    @Headers("Content-Type: application/json")
    fun updateFavorites(@Body request: FavoritesRequest): Call<ContactsResponse>

    @HTTP(method = "DELETE", path = "/api/v1/internet/contacts/{userKey}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteContact(
        @Path("userKey") userKey: String,
        @Body request: InternetSessionReq
    ): Call<Boolean>

    @GET("/api/v1/internet/blocks")
    fun listBlocks(@Header("X-Login-Token") loginToken: String): Call<InternetBlocksRes>

    /**
     * Reuses InternetPersonReq from addContact but returns only a Boolean, so the block list must be
     * refetched with listBlocks.
     */
    @POST("/api/v1/internet/blocks")
    @Headers("Content-Type: application/json")
    fun addBlock(@Body request: InternetPersonReq): Call<Boolean>

    /**
     * This mirrors deleteContact, with the same InternetSessionReq body and a Boolean result.
     */
    @HTTP(method = "DELETE", path = "/api/v1/internet/blocks/{userKey}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBlock(
        @Path("userKey") userKey: String,
        @Body request: InternetSessionReq
    ): Call<Boolean>

    /**
     * Returns an InternetSendTicketRes, just as createLink answers with a LinkTicketResponse.
     */
    @POST("/api/v1/internet/sends")
    @Headers("Content-Type: application/json")
    fun createSend(@Body request: InternetSendReq): Call<InternetSendTicketRes>

    @POST("/api/v1/internet/links")
    @Headers("Content-Type: application/json")
    fun createLink(@Body request: LinkRequest): Call<LinkTicketResponse>

    @POST("/api/v1/internet/reports")
    @Headers("Content-Type: application/json")
    fun createReport(@Body request: InternetReportReq): Call<InternetReportRes>

    @POST("/api/v1/internet/local-licence")
    @Headers("Content-Type: application/json")
    fun requestLocalLicence(@Body request: InternetLocalLicenceReq): Call<InternetLocalLicenceRes>

    @GET("/api/v1/internet/discount")
    fun getDiscount(@Header("X-Login-Token") loginToken: String): Call<DiscountResponse>

    /**
     * This is the only call outside /api/v1, and it takes no token and no body. The trailing slash
     * is part of the requested path. Unit gives the caller no parsed value, so only the response
     * status tells it anything.
     */
    @GET("/heart/")
    fun sendHeartbeat(): Call<Unit>
}
