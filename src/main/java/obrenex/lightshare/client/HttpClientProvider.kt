/*
 * Builds one shared Ktor client on the Java engine, created lazily on first use of client or
 * getClient. createClient runs configureClient, which installs JSON content negotiation, timeouts
 * and WebSockets that share JsonConfig.json. It then sets a TLS context on the engine's Java
 * HttpClient builder. Server trust in that context goes only to the Koin-provided
 * CertificatePinningTrustManager, so Koin must hold that binding before first access.
 */
package obrenex.lightshare.client

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.java.Java
import io.ktor.client.engine.java.JavaHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlin.time.Duration.Companion.seconds
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.security.CertificatePinningTrustManager
import org.koin.java.KoinJavaComponent
import java.net.http.HttpClient as JavaHttpClient

object HttpClientProvider {
@get:JvmName("client")
val client: HttpClient by lazy { createClient() }

fun getClient(): HttpClient {
  return client
}

private fun ContentNegotiationConfig.configureJson() {
  json(JsonConfig.json)
}

private fun HttpTimeoutConfig.configureTimeouts() {
  // A whole request may take 5*60*1000 = 300,000 ms (five minutes), while the connect and socket
  // limits are far shorter.
  requestTimeoutMillis = 5 * 60 * 1000L
  connectTimeoutMillis = 10_000L
  socketTimeoutMillis = 30_000L
}

private fun WebSockets.Config.configureRequests() {
  // 120 seconds becomes 120,000 ms between WebSocket pings.
  pingIntervalMillis = 120.seconds.inWholeMilliseconds
  val converter = KotlinxWebsocketSerializationConverter(JsonConfig.json)
  contentConverter = converter
}

// TLS context backed by the injected trust manager
private fun JavaHttpClient.Builder.configureTls() {
  val context = SSLContext.getInstance("TLS")
  // getTrustManager returns Any, so this cast throws ClassCastException if the binding is another
  // type.
  val trustManager = TrustManagerLookup().getTrustManager() as CertificatePinningTrustManager
  // Null key managers mean no client certificate is offered.
  context.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
  sslContext(context)
}

private fun JavaHttpConfig.configureEngine() {
  config {
    configureTls()
  }
}

private fun HttpClientConfig<JavaHttpConfig>.configureClient() {
  install(ContentNegotiation) {
    configureJson()
  }
  install(HttpTimeout) {
    configureTimeouts()
  }
  install(WebSockets) {
    configureRequests()
  }
  engine {
    configureEngine()
  }
}

private fun createClient(): HttpClient {
  return HttpClient(Java) {
    configureClient()
  }
}
}

class TrustManagerLookup {
  /**
   * Koin inject is lazy, so resolution happens in getTrustManager and throws there if no binding
   * exists.
   */
  private val trustManager =
    KoinJavaComponent.inject<CertificatePinningTrustManager>(CertificatePinningTrustManager::class.java)

  fun getTrustManager(): Any {
    return this.trustManager.value
  }
}
