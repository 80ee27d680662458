/*
 * Resolves InternetApi through Koin lazily, so the lookup happens on the first getService call.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.InternetApi
import org.koin.java.KoinJavaComponent

internal class LazyApiHolder {

    private val service: Lazy<InternetApi> = KoinJavaComponent.inject(InternetApi::class.java)

    fun getService(): InternetApi = service.value
}
