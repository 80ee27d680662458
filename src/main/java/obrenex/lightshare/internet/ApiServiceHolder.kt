/*
 * Hands out the InternetApi instance from Koin, resolving it only on the first getService call.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.InternetApi
import org.koin.java.KoinJavaComponent

internal class ApiServiceHolder {

    private val service: Lazy<InternetApi> = KoinJavaComponent.inject(InternetApi::class.java)

    fun getService(): InternetApi = service.value
}
