package obrenex.lightshare

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.serialization.json.Json

/**
 * Backend addresses, transfer buffer sizes and the shared JSON setups.
 */
object ApiConfig {
    /**
     * The backend's base URL: the system property lightshare.api.url, else the environment
     * variable LIGHTSHARE_API_URL; empty when neither is set.
     */
    val baseUrl: String = setting("lightshare.api.url", "LIGHTSHARE_API_URL")

    /** The speed test worker's URL: lightshare.worker.url, else LIGHTSHARE_WORKER_URL. */
    fun workerUrl(): String = setting("lightshare.worker.url", "LIGHTSHARE_WORKER_URL")

    /** The speed test's host (downloads from `/__down`, uploads to `/__up`): lightshare.speedtest.url. */
    fun speedTestUrl(): String =
        setting("lightshare.speedtest.url", "LIGHTSHARE_SPEEDTEST_URL").ifEmpty { "https://speed.cloudflare.com" }.trimEnd('/')

    /** A STUN server (host:port) in place of the fixed public ones: lightshare.stun, else LIGHTSHARE_STUN. */
    fun stunServer(): String = setting("lightshare.stun", "LIGHTSHARE_STUN")

    private fun setting(property: String, variable: String): String =
        System.getProperty(property)?.takeIf { it.isNotBlank() } ?: System.getenv(variable).orEmpty()

    val gson: Gson = Gson()

    object KnownTypes {
        val stringType: Type = String::class.java
    }

    object BufferConfig {
        // Bytes per transfer chunk.
        fun chunkSize(): Int = 1024 * 1024

        fun bufferSize(): Int = 1024 * 1024
    }

    object JsonConfig {
        val json: Json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
