/*
 * Retrofit calls for login, logout and account deletion, all JSON POSTs. logoutUser and deleteUser
 * share UserLogoutReq, so a field added to it is sent by both, and each answers with a Boolean.
 */
package obrenex.lightshare.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import obrenex.lightshare.api.api_dtos.UserLoginReq
import obrenex.lightshare.api.api_dtos.UserLoginRes
import obrenex.lightshare.api.api_dtos.UserLogoutReq

interface SessionApi {
    @POST("/api/v1/sessions/login_user")
    @Headers("Content-Type: application/json")
    fun loginUser(@Body request: UserLoginReq): Call<UserLoginRes>

    @POST("/api/v1/sessions/logout_user")
    @Headers("Content-Type: application/json")
    fun logoutUser(@Body request: UserLogoutReq): Call<Boolean>

    @POST("/api/v1/sessions/delete_user")
    @Headers("Content-Type: application/json")
    fun deleteUser(@Body request: UserLogoutReq): Call<Boolean>
}
