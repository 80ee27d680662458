package obrenex.lightshare.api

import obrenex.lightshare.ApiConfig
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The backend's Retrofit services (base URL [ApiConfig.baseUrl]), for the app's Koin start. */
val apiModule: Module = module {
    single {
        Retrofit.Builder()
            // Without the setting the internet mode is off (FeatureFlags); the services still build, their calls stay on this machine.
            .baseUrl(ApiConfig.baseUrl.ifEmpty { "http://localhost/" })
            .addConverterFactory(GsonConverterFactory.create(ApiConfig.gson))
            .build()
    }
    single { get<Retrofit>().create(InternetApi::class.java) }
    single { get<Retrofit>().create(SessionApi::class.java) }
    single { get<Retrofit>().create(PurchaseApi::class.java) }
    single { get<Retrofit>().create(DesktopConfigApi::class.java) }
}
