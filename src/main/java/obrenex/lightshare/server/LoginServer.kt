/*
 * Completes a browser sign-in. createLoginUrl stores a random state and points the page at a
 * loopback callback server, which accepts one POST whose state matches and hands its token to
 * signIn. signIn reads the email from the token, exchanges the token for the account's tokens,
 * stores them and publishes an Ok or Failed outcome through latestResult. The same object clears
 * the session and checks the licence with the stored login token.
 */
package obrenex.lightshare.server

import androidx.compose.runtime.mutableStateOf
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.signin_failed_connection
import lightshare.composeapp.generated.resources.signin_failed_device
import lightshare.composeapp.generated.resources.signin_failed_server
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.api.PurchaseApi
import obrenex.lightshare.api.SessionApi
import obrenex.lightshare.api.api_dtos.HasUserPurchasedReq
import obrenex.lightshare.api.api_dtos.UserLoginReq
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.CryptoUtil
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.update.AppVersion
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.VerhoeffChecker
import obrenex.lightshare.utils.getDeviceName
import obrenex.lightshare.utils.state.StateDelegates
import org.koin.java.KoinJavaComponent
import retrofit2.await

/**
 * The sign-in callback: a local server the browser's sign-in page posts its token to. The token is
 * exchanged for the account's login token (login_user), which starts the internet session.
 */
object LoginServer {
    /** The outcome of the latest sign-in callback; null until one arrives. */
    var latestResult: Outcome? by StateDelegates.delegateFromState { mutableStateOf<Outcome?>(null) }
        private set

    private val sessionApi: SessionApi by KoinJavaComponent.inject(SessionApi::class.java)
    private val purchaseApi: PurchaseApi by KoinJavaComponent.inject(PurchaseApi::class.java)
    private val keys: SignInKeyManager by KoinJavaComponent.inject(SignInKeyManager::class.java)
    /**
     * Extra fields in the callback body do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private var server: HttpServer? = null

    /**
     * Written by createLoginUrl and cancelLogin and read on the server's thread; a callback counts
     * only while its state matches.
     */
    @Volatile
    internal var pendingState: String? = null

    @Synchronized
    fun startCallbackServer() {
        if (server != null) return
        // Port 0 lets the system pick a free loopback port; callbackUrl reads the real one back.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/callback") { exchange -> onCallback(exchange) }
            start()
        }
    }

    @Synchronized
    fun stopCallbackServer() {
        server?.stop(0)
        server = null
    }

    internal fun callbackUrl(): String {
        startCallbackServer()
        return "http://127.0.0.1:${server!!.address.port}/callback"
    }

    private fun onCallback(exchange: HttpExchange) {
        exchange.use {
            // The page posts with mode no-cors as text/plain: the body is read as JSON whatever its type.
            val request = runCatching {
                json.decodeFromString(DesktopLoginCallbackReq.serializer(), it.requestBody.readBytes().decodeToString())
            }.getOrNull()
            it.responseHeaders.add("Access-Control-Allow-Origin", "*")
            // Answered with 204 and no body before any check, so the page gets the same reply
            // whether or not the callback was used.
            it.sendResponseHeaders(204, -1)
            val token = request?.token
            if (it.requestMethod != "POST" || token == null || request.state == null || request.state != pendingState) return
            // Clearing the state makes it single-use, so a repeated callback is ignored.
            pendingState = null
            // Sign-in runs off the HTTP server's thread.
            AuthSessionManager.scope.launch { signIn(token) }
        }
    }

    /** Exchanges the sign-in page's token for a login token and starts the internet session. */
    suspend fun signIn(token: String) {
        val email = runCatching {
            // The email comes from the JSON claims in the token's second dot-separated segment; a
            // missing segment, bad encoding or no email claim fails as not transient.
            val claims = json.parseToJsonElement(CryptoUtil.fromBase64Url(token.split('.')[1]).decodeToString()) as JsonObject
            (claims["email"] as JsonPrimitive).content
        }.getOrElse { return fail(Res.string.signin_failed_server, transient = false) }
        // If the device's sign-in key cannot be read, the request is never sent and the device
        // message is shown.
        val request = UserLoginReq(
            email, token, "", AppVersion.currentVersion, System.getProperty("os.name"), System.getProperty("os.version"),
            getDeviceName(), null, null, 0,
            runCatching { keys.getSignInKey() }.getOrElse { return fail(Res.string.signin_failed_device, transient = false) },
        )
        val response = try {
            sessionApi.loginUser(request).await()
        } catch (e: IOException) {
            return fail(Res.string.signin_failed_connection, transient = true)
        } catch (e: Exception) {
            LogStore.append('W', "Internet", "Sign-in refused: $e")
            return fail(Res.string.signin_failed_server, transient = false)
        }
        SettingsStore.uid = response.uid
        SettingsStore.name = response.name
        SettingsStore.email = response.email
        SettingsStore.logoutToken = response.logoutToken
        SettingsStore.loginToken = response.loginToken
        SignInProblemHolder.problem = null
        latestResult = Outcome.Ok(response)
        AuthSessionManager.launchInitialSync()
    }

    /**
     * Sets the problem the onboarding shows and the Failed outcome together.
     */
    private fun fail(message: org.jetbrains.compose.resources.StringResource, transient: Boolean) {
        val problem = SignInProblem(message)
        SignInProblemHolder.problem = problem
        latestResult = Outcome.Failed(problem, transient)
    }

    /** Signs out on this device: the internet session, the stored tokens and the account's data. */
    fun clearSession() {
        // Stored tokens and account fields are cleared after the session, and latestResult resets
        // to none.
        AuthSessionManager.clearSession()
        SettingsStore.loginToken = null
        SettingsStore.logoutToken = null
        SettingsStore.uid = null
        SettingsStore.email = null
        SettingsStore.name = null
        latestResult = null
    }

    /** Asks the backend whether the account bought a licence; stores the decrypted key, or drops it when none. */
    suspend fun checkLicense(isManualCheck: Boolean) {
        val token = SettingsStore.loginToken ?: return
        // Failures are logged only on a manual check; either way the stored key stays as it was.
        val purchase = runCatching { purchaseApi.hasUserPurchased(HasUserPurchasedReq(token)).await() }
            .onFailure { if (isManualCheck) LogStore.append('W', "Licence", "Licence check failed: $it") }
            .getOrNull() ?: return
        // A missing encrypted response, or a decrypted key that fails the Verhoeff check, stores
        // null and drops any key.
        SettingsStore.licenseKey = purchase.encryptedResponse
            ?.let { keys.decrypt(it) }
            ?.takeIf { VerhoeffChecker.isVerhoeffValid(it) }
    }

    fun checkLicenseSilently() {
        AuthSessionManager.scope.launch { checkLicense(isManualCheck = false) }
    }
}

/** The sign-in page's address, with a fresh state the callback must bring back. */
fun createLoginUrl(): String {
    // 16 random bytes, Base64URL-encoded, so the state needs no escaping in the query string.
    val state = CryptoUtil.toBase64Url(CryptoUtil.randomBytes(16))
    LoginServer.pendingState = state
    val callback = URLEncoder.encode(LoginServer.callbackUrl(), Charsets.UTF_8)
    // Trimming the trailing slash avoids a double slash before login.
    return "${ApiConfig.baseUrl.trimEnd('/')}/login?callback=$callback&state=$state"
}

/** Drops the pending sign-in: a callback for it is ignored. */
fun cancelLogin() {
    // The callback compares against null, so any state it brings is refused.
    LoginServer.pendingState = null
}
