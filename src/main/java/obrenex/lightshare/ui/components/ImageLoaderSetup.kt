/*
 * Builds the app's Coil image loader and registers it as the singleton factory. Each request first
 * passes an interceptor that reads DemoMode, and only then goes on to the Ktor network fetcher.
 */
package obrenex.lightshare.ui.components

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.intercept.Interceptor
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.request.ErrorResult
import coil3.request.crossfade
import coil3.request.ImageResult
import java.io.IOException
import obrenex.lightshare.internetdemo.DemoMode

object ImageLoaderSetup {
    fun registerImageLoaderFactory() {
        SingletonImageLoader.setSafe(::newImageLoader)
    }

    fun newImageLoader(context: PlatformContext): ImageLoader {
        return (
            ImageLoader.Builder(context)
                .components {
                    add(OfflineInterceptor)
                    add(KtorNetworkFetcherFactory())
                }
        ).crossfade(true).build()
    }

    // Fails every image request while the demo mode is active.
    private object OfflineInterceptor : Interceptor {
        override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
            // DemoMode is read on each request, so toggling it applies without rebuilding the
            // loader; the failure comes back as an ErrorResult holding an IOException, not as a
            // thrown exception.
            return if (DemoMode.isEnabled) {
                ErrorResult(
                    image = null, request = chain.request,
                    throwable = IOException("Internet demo: offline")
                )
            } else {
                chain.proceed()
            }
        }
    }
}
