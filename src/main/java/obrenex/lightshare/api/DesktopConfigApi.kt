/*
 * Retrofit call that fetches the desktop release for one platform; its path has no leading slash,
 * so it resolves under the base URL's own path.
 */
package obrenex.lightshare.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import obrenex.lightshare.api.api_dtos.DesktopReleaseDto

interface DesktopConfigApi {
    @GET("api/v1/config/desktop/{platform}")
    @Headers("Content-Type: application/json")
    fun fetchDesktopRelease(@Path("platform") platform: String): Call<DesktopReleaseDto>
}
