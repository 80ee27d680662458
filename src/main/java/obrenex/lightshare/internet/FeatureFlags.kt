package obrenex.lightshare.internet

import obrenex.lightshare.ApiConfig

/** Which parts of the internet mode this build offers: all of them once a backend is configured. */
object FeatureFlags {
    fun isEnabled(): Boolean = ApiConfig.baseUrl.isNotBlank()

    fun isSignInAvailable(): Boolean = isEnabled()

    /** [enabled] with the internet mode on, else [disabled]. */
    fun <T> pick(enabled: T, disabled: T): T = if (isEnabled()) enabled else disabled

    /** Whether plan prices besides the lifetime one are fetched: no, the backend prices none. */
    fun isPriceSyncEnabled(): Boolean = false

    /** A country code to price in instead of the detected one: the system property lightshare.country. */
    fun countryOverride(): String? = System.getProperty("lightshare.country")?.takeIf { it.isNotBlank() }
}
