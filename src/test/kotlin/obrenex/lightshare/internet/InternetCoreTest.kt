/*
 * Walks one account, alice, through the internet features in order against a BackendStandIn
 * process. The steps are sign-in via the login page and the app's callback server, account,
 * usernames, search, contacts, a second device and its presence, expired tokens, a backend restart
 * and log-out. Tests share one instance and run by @Order, each building on earlier state; bobKey
 * and carolKey, for example, are set in test 3 and used in tests 4 and 5. The app is driven
 * through its own singletons, while other accounts and the second device talk HTTP to the backend
 * directly. eventually polls for results that arrive in the background.
 */
package obrenex.lightshare.internet

import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import java.io.File
import java.net.URI
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.server.Outcome
import obrenex.lightshare.server.createLoginUrl
import obrenex.lightshare.utils.SignInKeyManager
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder
import org.junit.jupiter.api.assertThrows
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The internet core's jobs, through the app's own classes, against the backend stand-in. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class InternetCoreTest {
    private val standIn = BackendStandIn()
    /**
     * ignoreUnknownKeys lets field pick one value out of a response without a full model.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var bobKey: String
    private lateinit var carolKey: String
    private lateinit var secondDevice: TlsIdentity

    @BeforeAll
    fun setUp() {
        val home = Files.createTempDirectory("ls-home").toFile()
        System.setProperty("user.home", home.path)
        System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
        standIn.start()
        System.setProperty("lightshare.api.url", standIn.url + "/")
        System.setProperty("lightshare.worker.url", standIn.url)
        startKoin { modules(apiModule, module { single { TlsIdentity() }; single { SignInKeyManager() } }) }
        // The second device of the same account keeps its key under another home.
        System.setProperty("user.home", File(home, "second").path)
        // secondDevice is built while user.home points at home/second, so it gets a key pair
        // separate from the app's.
        secondDevice = TlsIdentity()
        // Koin creates single definitions on first use, so the app's TlsIdentity is built after
        // this line restores home.
        System.setProperty("user.home", home.path)
    }

    @AfterAll
    fun tearDown() {
        runBlocking { AuthSessionManager.shutdownAndWait() }
        // Also stops the callback server that took the sign-in post in test 1.
        LoginServer.stopCallbackServer()
        standIn.stop()
        stopKoin()
    }

    /**
     * Runs check every 100 ms and returns its first non-null value. withTimeout throws after the
     * given seconds, so error(what) is never reached. Boolean checks use takeIf, which turns false
     * into null and so into "not yet".
     */
    private fun <T> eventually(what: String, seconds: Long = 20, check: () -> T?): T = runBlocking {
        withTimeout(seconds * 1000) {
            while (true) {
                check()?.let { return@withTimeout it }
                delay(100)
            }
            @Suppress("UNREACHABLE_CODE") error(what)
        }
    }

    /**
     * Throws if the body is not a JSON object or lacks the field.
     */
    private fun field(body: String, name: String): String = (json.parseToJsonElement(body) as JsonObject)[name]!!.jsonPrimitive.content

    /** Another account made through the stand-in's sign-in page: its login token and user key. */
    private fun otherAccount(email: String, username: String?): Pair<String, String> {
        // Logs in with a token from the sign-in page. The settings PUT's reply carries the user
        // key, and a username is set only when one is given.
        val login = standIn.post("/api/v1/sessions/login_user", """{"email":"$email","firebaseAuthToken":"${standIn.signInToken(email)}"}""")
        val token = field(login.body(), "loginToken")
        val me = standIn.send("PUT", "/api/v1/internet/me/settings", """{"loginToken":"$token"}""")
        username?.let { standIn.send("PUT", "/api/v1/internet/me/username", """{"loginToken":"$token","username":"$it"}""") }
        return token to field(me.body(), "userKey")
    }

    @Test
    @Order(1)
    fun signInThroughTheSignInPageStartsTheSession() {
        val url = URI(createLoginUrl())
        // The login URL's query is decoded into a map; getValue throws if callback or state is
        // missing.
        val query = url.rawQuery.split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val token = standIn.signInToken("alice@example.com", query.getValue("callback"), query.getValue("state"))
        // What the page's script does: post the token and state to the app's callback.
        val callback = java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(URI(query.getValue("callback")))
                .header("Content-Type", "text/plain")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("""{"token":"$token","state":"${query.getValue("state")}"}"""))
                .build(),
            java.net.http.HttpResponse.BodyHandlers.discarding(),
        )
        // 204 means the app's callback accepted the post; the outcome is produced later, so it is
        // polled.
        assertEquals(204, callback.statusCode())
        val result = eventually("sign-in result") { LoginServer.latestResult }
        assertTrue(result is Outcome.Ok, "sign-in failed: $result")
        assertNotNull(SettingsStore.loginToken)
        // Entitlement, registration and the hub's welcome follow on their own.
        eventually("registered and connected") { (AuthSessionManager.isEnabled() && HubConnection.isConnected()).takeIf { it } }
        assertEquals("free", AuthSessionManager.getState().tier)
        assertFalse(AuthSessionManager.getState().hasPremium())
        // The JWT's dev claim must equal the fingerprint of the app's own identity, so the
        // entitlement is bound to this device.
        assertEquals(InternetApi.resolveService().fingerprint, JwtClaims.parse(SettingsStore.internetJwt!!)?.dev)
    }

    @Test
    @Order(2)
    fun theAccountShows() = runBlocking {
        val me = InternetStore.loadMe(SettingsStore.loginToken!!)
        assertEquals("alice@example.com", me.email)
        assertEquals(me.userKey, InternetStore.me?.userKey)
        assertEquals(JwtClaims.parse(SettingsStore.internetJwt!!)?.uk, me.userKey)
        assertTrue(InternetStore.isLoggedIn())
    }

    @Test
    @Order(3)
    fun aUsernameIsPickedAndATakenOrInvalidOneRefused() = runBlocking {
        bobKey = otherAccount("bob@example.com", "bob").second
        carolKey = otherAccount("carol@example.com", "carol").second
        // "bob" was claimed by the other account in the line above.
        assertEquals(ErrorCode.USERNAME_UNAVAILABLE, assertThrows<InternetException> { runBlocking { InternetStore.setUsername("bob") } }.errorCode)
        val invalid = assertThrows<InternetException> { runBlocking { InternetStore.setUsername("x!") } }
        assertEquals(ErrorCode.USERNAME_INVALID, invalid.errorCode)
        assertEquals("invalid", invalid.details.reason)
        assertEquals("alice", InternetStore.setUsername("alice").username)
        assertEquals("alice", InternetStore.me?.username)
    }

    @Test
    @Order(4)
    fun peopleAreFoundByUsernameAndByEmail() = runBlocking {
        assertEquals(listOf(bobKey), InternetStore.searchUsers("@bob").map { it.userKey })
        // Search works with "@username" and with an email, and an unknown name gives an empty
        // list.
        assertEquals(listOf(bobKey), InternetStore.searchUsers("bob@example.com").map { it.userKey })
        assertTrue(InternetStore.searchUsers("@nobody").isEmpty())
    }

    @Test
    @Order(5)
    fun contactsFavouritesOrderAutoAcceptBlockAndReport() = runBlocking {
        InternetStore.addContact(bobKey)
        InternetStore.addContact(carolKey)
        assertEquals("contact", InternetStore.relationTo(bobKey))
        InternetStore.setFavorite(bobKey, true)
        assertTrue(InternetStore.isFavorite(bobKey))
        assertEquals(bobKey, InternetStore.orderedContactKeys().first())
        InternetStore.updateRecentContacts(listOf(carolKey, bobKey))
        // Once recent contacts are set they decide the order: carol comes before the favourite
        // bob.
        assertEquals(listOf(carolKey, bobKey), InternetStore.orderedContactKeys())
        InternetStore.setAutoAccept(bobKey, true)
        assertTrue(InternetStore.contact(bobKey)!!.autoAccept)
        InternetStore.blockUser(bobKey)
        assertEquals("blocked", InternetStore.relationTo(bobKey))
        // Blocking drops the contact, and unblocking leaves the relation at "none", not "contact".
        assertNull(InternetStore.contact(bobKey))
        InternetStore.unblockUser(bobKey)
        assertEquals("none", InternetStore.relationTo(bobKey))
        // reportUser returns false without block and true with it, and only the blocking report
        // changes the relation.
        assertFalse(InternetStore.reportUser(carolKey, "spam", "", "profile", block = false))
        assertTrue(InternetStore.reportUser(carolKey, "spam", "", "profile", block = true))
        assertEquals("blocked", InternetStore.relationTo(carolKey))
    }

    @Test
    @Order(6)
    fun theOwnDevicesListShowsASecondDeviceRenamedOnlineAndOffline() = runBlocking {
        // A second device signs in as the same account: login, entitlement with its own key, registration.
        val token = field(standIn.post("/api/v1/sessions/login_user",
            """{"email":"alice@example.com","firebaseAuthToken":"${standIn.signInToken("alice@example.com")}"}""").body(), "loginToken")
        // The proof signs the entitlement path and login token with the second device's key at the
        // backend's time.
        val proof = RequestSigner.createSignedRequest(secondDevice, "/api/v1/internet/entitlement", token, InternetApi.serverTimeSeconds)
        val entitlement = standIn.post("/api/v1/internet/entitlement", """{"loginToken":"$token","deviceProof":{"deviceId":"${proof.deviceId}",
            "pubkeySpkiB64":"${proof.pubkeySpkiB64}","ts":${proof.ts},"nonce":"${proof.nonce}","sig":"${proof.sig}"},
            "platform":"linux","formFactor":"desktop","deviceName":"Other"}""")
        val jwt = field(entitlement.body(), "jwt")
        val body = """{"pubkey_spki_b64":"${proof.pubkeySpkiB64}","platform":"linux","form_factor":"desktop","app_version":"1"}"""
        // The registration is signed over the exact body bytes, so the same string must be sent
        // below.
        val headers = RequestSigner.buildSignedHeaders(secondDevice, "POST", "/v1/devices/register", body.encodeToByteArray(), InternetApi.serverTimeSeconds)
        val register = standIn.send("POST", "/v1/devices/register", body, headers + ("Authorization" to "Bearer $jwt"))
        assertEquals(200, register.statusCode(), register.body())
        // The device id is the second identity's fingerprint.
        val id = secondDevice.fingerprint

        InternetStore.refreshDevices()
        assertTrue(InternetStore.otherDevices().any { it.deviceId == id })
        InternetStore.renameDevice(id, "Second PC")
        assertEquals("Second PC", InternetStore.device(id)?.deviceName)

        // Online while its hub socket is open, offline after it closes.
        val socket = InternetApi.http.webSocketSession(field(register.body(), "ws_url"))
        val hello = RequestSigner.createClientFrame(secondDevice, "hello", """{"device_id":"$id","jwt":"$jwt"}""", InternetApi.serverTimeSeconds)
        socket.send(Frame.Text(JsonConfig.lenientJson.encodeToString(ClientFrame.serializer(), hello)))
        // A push that comes while this device's own hub link reconnects is missed; the list's refresh then shows it.
        var polls = 0
        // Reads the presence entry, where null means unknown; every 30th poll (about every 3 s at
        // eventually's 100 ms pace) it also forces a full presence refresh, which the next poll
        // sees.
        fun online(): Boolean? = InternetStore.presence[id]?.online.also { if (++polls % 30 == 0) runBlocking { InternetStore.refreshPresence() } }
        eventually("second device online") { online()?.takeIf { it } }
        socket.close()
        // takeIf { !it } yields false rather than null, so eventually stops as soon as the device
        // shows offline.
        eventually("second device offline") { online()?.takeIf { !it } }
        // Makes runBlocking return Unit instead of a Boolean, since JUnit runs only void test
        // methods.
        Unit
    }

    @Test
    @Order(7)
    fun anExpiredLoginTokenIsReportedAndAnExpiredEntitlementFetchedAgain() = runBlocking {
        // The failed fetch with a bad token switches the shared auth state to expired;
        // checkSession with the stored real token restores Ready.
        assertEquals(ErrorCode.SESSION_EXPIRED, assertThrows<InternetException> { runBlocking { InternetApi.fetchMe("no-such-token") } }.errorCode)
        assertEquals(AuthState.SessionExpiredState, AuthSessionManager.authState)
        AuthSessionManager.checkSession()
        assertEquals(AuthState.ReadyState, AuthSessionManager.authState)
        // With the stored JWT made invalid, getAuthToken must come back with a new one for this
        // device.
        SettingsStore.internetJwt = "stale"
        val jwt = AuthSessionManager.getAuthToken()
        assertEquals(InternetApi.resolveService().fingerprint, JwtClaims.parse(jwt)?.dev)
    }

    @Test
    @Order(8)
    fun theHubReconnectsAfterTheBackendRestarts() {
        assertTrue(HubConnection.isConnected())
        standIn.stop()
        eventually("hub down") { (!HubConnection.isConnected()).takeIf { it } }
        standIn.start()
        // 40 s are allowed because the hub has to notice the backend again; start reuses the port,
        // so the address is unchanged.
        eventually("hub back", seconds = 40) { HubConnection.isConnected().takeIf { it } }
    }

    @Test
    @Order(9)
    fun logOutClearsTheSession() {
        LoginServer.clearSession()
        assertNull(SettingsStore.loginToken)
        assertNull(SettingsStore.internetJwt)
        assertNull(InternetStore.me)
        assertFalse(AuthSessionManager.isEnabled())
        // The hub goes Offline some time after log-out, so the check polls.
        eventually("hub offline") { (HubConnection.state == ConnectionState.Offline).takeIf { it } }
    }
}
