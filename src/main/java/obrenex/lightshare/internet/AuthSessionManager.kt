package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import obrenex.lightshare.AppState
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.internet.SessionState
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.state.StateDelegates

/**
 * The internet session: the entitlement for the signed-in account, this device's registration with
 * the worker, the hub connection, and the gates (sign-in, paywall) in front of internet features.
 */
object AuthSessionManager {
    val instance: AuthSessionManager get() = this

    /** Whether the account is signed in, and its plan as the entitlement names it. */
    data class State(val isSignedIn: Boolean = false, val tier: String = "free", val isSubscribed: Boolean = false) {
        fun hasPremium(): Boolean = isSubscribed && tier != "free"
    }

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var sessionState: State by StateDelegates.delegateFromState { mutableStateOf(State(SettingsStore.loginToken != null)) }

    var authState: AuthState by StateDelegates.delegateFromState { mutableStateOf<AuthState>(AuthState.LoadingState) }
        private set

    /** The plan the paywall shows; null while it is closed. */
    var paywall: InternetPlan? by StateDelegates.delegateFromState { mutableStateOf<InternetPlan?>(null) }

    val contactEvents = MutableSharedFlow<ContactEvent>(extraBufferCapacity = 16)
    val statusMessages = MutableSharedFlow<String>(extraBufferCapacity = 16)

    private val mutex = Mutex()
    @Volatile
    private var registered: RegisterResponse? = null
    private val metrics = ConcurrentLinkedQueue<MetricEvent>()
    private var syncJob: Job? = null

    fun getState(): State = sessionState

    /** Internet mode is usable: this device is registered for the signed-in account. */
    fun isEnabled(): Boolean = registered != null && SettingsStore.loginToken != null

    fun isConnected(): Boolean = HubConnection.isConnected()

    fun registration(): RegisterResponse? = registered

    fun createScope(): CoroutineScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))

    /** After sign-in and at start: entitlement, registration, hub, then the account's data. */
    fun launchInitialSync() {
        if (SettingsStore.loginToken == null) return
        sessionState = sessionState.copy(isSignedIn = true)
        syncJob?.cancel()
        // The hub's frames reach the transfers from before it connects, so the welcome's pending offers are kept.
        startTransfers()
        syncJob = scope.launch {
            runCatching { connectAndRefreshMe() }.onFailure { logUnexpected(it) }
            runCatching { checkSession() }
            InternetStore.refreshAll()
        }
    }

    /** The entitlement JWT, fetched again when [force] is set or the stored one is near its end. */
    suspend fun getAuthToken(force: Boolean = false): String = fetchAccessToken(force)

    suspend fun fetchAccessToken(force: Boolean): String = mutex.withLock {
        val stored = SettingsStore.internetJwt
        if (!force && stored != null && (JwtClaims.parse(stored)?.exp ?: 0L) > InternetApi.serverTimeSeconds + 60) {
            return@withLock stored
        }
        val token = SettingsStore.loginToken ?: throw InternetException(ErrorCode.SESSION_EXPIRED)
        val entitlement = InternetApi.requestEntitlement(token)
        SettingsStore.internetJwt = entitlement.jwt
        sessionState = State(true, entitlement.tier, entitlement.tier != "free")
        InternetStore.updateLinkLimits(entitlement.userKey, entitlement.linkLimits)
        entitlement.jwt
    }

    /** Registers this device with the worker; an expired entitlement is fetched again once. */
    suspend fun registerWithRetry(): RegisterResponse {
        val response = try {
            InternetApi.registerDevice(getAuthToken())
        } catch (e: InternetException) {
            if (e.errorCode != ErrorCode.SESSION_EXPIRED) throw e
            InternetApi.registerDevice(getAuthToken(force = true))
        }
        registered = response
        if (authState != AuthState.ReadyState) authState = AuthState.fromResponse(InternetStore.me, null)
        return response
    }

    /** Reconnects the hub when it is down. */
    fun checkAndReconnect() {
        if (!HubConnection.isConnected()) {
            HubConnection.connect()
            HubConnection.onNetworkChanged()
        }
    }

    /** Loads the profile again and derives the session state from it. */
    suspend fun checkSession() {
        val token = SettingsStore.loginToken ?: return
        val me = InternetStore.loadMe(token)
        authState = AuthState.fromResponse(me, null)
        LicenceManager.checkSubscription(me)
    }

    suspend fun reloadState() {
        fetchAccessToken(true)
        checkSession()
    }

    fun onHubConnected() {
        refreshTransport()
        scope.launch { runCatching { InternetStore.refreshPresence() } }
    }

    /** Server events of the hub that concern the account. */
    fun onHubFrame(frame: HubFrame) {
        val body = frame.body ?: return
        when (frame.t) {
            "account_changed" -> scope.launch {
                val changed = JsonConfig.lenientJson.decodeFromString(AccountChangedBody.serializer(), body)
                runCatching {
                    when (changed.what) {
                        "presence" -> changed.deviceId?.let { InternetStore.updatePresence(it, changed.online == true, changed.lastSeen) }
                        else -> refreshEntitlement(changed.what)
                    }
                }.onFailure { logUnexpected(it) }
            }
            "security_alert" -> {
                val alert = JsonConfig.lenientJson.decodeFromString(SecurityAlertBody.serializer(), body)
                if (alert.kind == "device_revoked") onDeviceRevoked()
            }
        }
    }

    fun onDeviceRevoked() {
        registered = null
        authState = AuthState.DeviceRevokedState
        HubConnection.disconnect()
    }

    /** The login token is no longer valid: the user has to sign in again. */
    fun onSessionExpired() {
        authState = AuthState.SessionExpiredState
    }

    /** Ends the internet session on this device (log out). */
    fun clearSession() {
        syncJob?.cancel()
        HubConnection.disconnect()
        registered = null
        SettingsStore.internetJwt = null
        sessionState = State()
        authState = AuthState.SignedOutState
        InternetStore.clearAll()
        SessionState.resetState()
    }

    /** Closes the internet session dialog. */
    fun clearSessionFlag() {
        AppState.Session.setSessionDialogShown(false)
    }

    /** Opens the paywall for [kind]: "link", "send", "receive", "own" or anything else for the plans. */
    fun showPaywallFor(kind: String) {
        paywall = when (kind) {
            "link" -> InternetPlan.Link
            "send" -> InternetPlan.Send
            "receive" -> InternetPlan.Receive
            "own" -> InternetPlan.OwnDevice
            else -> InternetPlan.Plans
        }
    }

    /** The gate an error stands for (sign in again, suspended, username, revoked), or null. */
    fun gateFor(throwable: Throwable): AuthState? =
        (throwable as? InternetException)?.let { AuthState.fromResponse(null, it.details) }?.takeIf { it != AuthState.ReadyState }

    suspend fun emit(event: ContactEvent) {
        contactEvents.emit(event)
    }

    fun reportStatus(message: String) {
        statusMessages.tryEmit(message)
    }

    fun logMetric(name: String, props: Map<String, Any?>) {
        val json = JsonObject(props.mapValues { (_, v) ->
            when (v) {
                null -> JsonNull
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                else -> JsonPrimitive(v.toString())
            }
        })
        metrics.add(MetricEvent(name, InternetApi.serverTimeSeconds, json))
        if (metrics.size >= 20) scope.launch { runCatching { processPendingSession() } }
    }

    /** Sends the queued metric events; returns this device's id. */
    suspend fun processPendingSession(): String {
        val batch = generateSequence { metrics.poll() }.toList()
        if (batch.isNotEmpty() && registered != null) InternetApi.logEvents(batch)
        return InternetApi.resolveService().fingerprint
    }

    fun logUnexpected(e: Throwable) {
        LogStore.append('E', "Internet", "Unexpected: $e")
    }

    fun reportError(e: Throwable) = logUnexpected(e)

    suspend fun shutdownAndWait() {
        runCatching { processPendingSession() }
        HubConnection.disconnect()
        // The punch listener blocks in accept(), which no cancel ends: closing its socket lets the join below return.
        getSession()?.close()
        scope.coroutineContext[Job]?.children?.forEach { it.cancelAndJoin() }
    }
}
