/*
 * Keeps one hub WebSocket alive from a loop launched in AuthSessionManager.scope. Each pass reuses
 * or makes a registration, opens the socket, sends a signed hello and reads text frames until the
 * socket ends, then pauses before the next pass. Outgoing requests are signed ClientFrames whose
 * nonce keys a waiting deferred in acks, which the read loop completes when an ack or error with
 * that nonce arrives. A welcome marks the connection Connected and resets the pause. Relayed sync
 * signals go to the frame handler and other server frames to AuthSessionManager and the frames
 * flow.
 */
package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.state.StateDelegates

/** The hub WebSocket: hello with the entitlement, signed client frames with their acks, and the server's frames. */
object HubConnection {
    /**
     * Returns this object itself.
     */
    val instance: HubConnection get() = this

    /**
     * Set by the connect loop and by disconnect; it reaches Connected only when a welcome frame
     * has been handled.
     */
    var state: ConnectionState by StateDelegates.delegateFromState { mutableStateOf(ConnectionState.Offline) }
        private set

    /** Frames other than acks, errors and welcome: relayed frames and server events. */
    val frames: SharedFlow<HubFrame> get() = incoming
    /**
     * With no collector an emitted frame is simply lost; with a collector 256 frames behind,
     * tryEmit in dispatch fails and drops the frame instead of holding up the read loop.
     */
    private val incoming = MutableSharedFlow<HubFrame>(extraBufferCapacity = 256)

    /**
     * Holds one handler; a later setFrameHandler replaces it, and while it is null relayed sync
     * signals are dropped in dispatch.
     */
    private var frameHandler: ((String, ClientFrame) -> Unit)? = null
    /**
     * Keyed by the nonce of each request frame; sendRequest adds and removes its own entry, and
     * the end of a pass fails and clears all that remain.
     */
    private val acks = ConcurrentHashMap<String, CompletableDeferred<AckBody>>()
    /**
     * Conflated, so many network-change signals collapse into one, and a signal sent while
     * connected stays buffered and cuts the next backoff pause short.
     */
    private val wake = Channel<Unit>(Channel.CONFLATED)

    /**
     * Read by sendRequest and resendHello from other coroutines; it is null between passes, so
     * requests then fail at once.
     */
    @Volatile
    private var socket: DefaultClientWebSocketSession? = null
    private var job: Job? = null

    /**
     * True from a welcome until the ended pass moves the state to Backoff or Offline.
     */
    fun isConnected(): Boolean = state == ConnectionState.Connected

    /** Relayed sync signals go to [handler] as (sender device id, the sender's signed frame). */
    fun setFrameHandler(handler: (String, ClientFrame) -> Unit) {
        frameHandler = handler
    }

    /** Starts the connect loop unless it runs; it reconnects with a growing pause until [disconnect]. */
    @Synchronized
    fun connect() {
        // A call while the loop is active does nothing; the method is synchronized so two
        // concurrent calls cannot start two loops.
        if (job?.isActive == true) return
        job = AuthSessionManager.scope.launch {
            // Doubles after each failed pass and caps at 15 s: 1, 2, 4, 8, then 15 s, since 16 s
            // is capped; a welcome resets it to 1 s.
            var pause = 1_000L
            while (true) {
                state = ConnectionState.Connecting
                try {
                    // A registration failure throws into the catch below, so it is logged and
                    // retried after the pause like any socket failure.
                    val registration = AuthSessionManager.registration() ?: AuthSessionManager.registerWithRetry()
                    val session = InternetApi.http.webSocketSession(registration.wsUrl)
                    socket = session
                    sendHello(session)
                    // Iteration ends normally when the server closes the socket, which also leads
                    // to the finally block and a new pass.
                    for (frame in session.incoming) {
                        if (frame !is Frame.Text) continue
                        // Binary frames and text that does not decode as a HubFrame are skipped
                        // without ending the pass.
                        val hub = runCatching { JsonConfig.lenientJson.decodeFromString(HubFrame.serializer(), frame.readText()) }
                            .getOrNull() ?: continue
                        if (handle(hub, session)) pause = 1_000L
                    }
                } catch (e: CancellationException) {
                    // Cancellation from disconnect is rethrown so it stops the loop instead of
                    // being logged and retried.
                    throw e
                } catch (e: Exception) {
                    // Decoding failures inside handle also land here, ending the pass and leading
                    // to a reconnect.
                    LogStore.append('D', "Internet", "Hub: ${e.message}")
                } finally {
                    // Close runs in its own coroutine so it can suspend even when this pass ends
                    // by cancellation, and its failure is ignored.
                    socket?.let { s -> AuthSessionManager.scope.launch { runCatching { s.close() } } }
                    socket = null
                    // Waiting senders get NETWORK now rather than waiting out their 20 s timeout.
                    acks.values.forEach { it.completeExceptionally(InternetException(ErrorCode.NETWORK, "hub closed")) }
                    acks.clear()
                }
                // A removed device or a dead login token waits for a new sign-in.
                if (AuthSessionManager.authState.let { it == AuthState.DeviceRevokedState || it == AuthState.SessionExpiredState }) break
                state = ConnectionState.Backoff
                withTimeoutOrNull(pause) { wake.receive() }
                pause = (pause * 2).coerceAtMost(15_000L)
            }
            // Reached only by the break above; a cancelled loop leaves the state to disconnect.
            state = ConnectionState.Offline
        }
    }

    /**
     * Cancelling the job also runs the loop's finally block, which clears the socket and fails
     * waiting requests; the state is set here because the loop's own Offline step never runs after
     * cancellation.
     */
    fun disconnect() {
        job?.cancel()
        job = null
        socket?.let { s -> AuthSessionManager.scope.launch { runCatching { s.close() } } }
        state = ConnectionState.Offline
    }

    /** Sends hello again on the open socket, with a fresh entitlement when it is near its end. */
    suspend fun resendHello() {
        // Does nothing when no socket is open.
        socket?.let { sendHello(it) }
    }

    /** The app came to the front: tell the hub again. */
    fun onStateChanged() {
        // Failures of the repeated hello are ignored.
        AuthSessionManager.scope.launch { runCatching { resendHello() } }
    }

    /** The network changed: a waiting reconnect tries at once. */
    fun onNetworkChanged() {
        wake.trySend(Unit)
    }

    /**
     * Encodes the body to a JSON string and hands it to sendRequest.
     */
    suspend fun <T> sendBody(t: String, serializer: SerializationStrategy<T>, body: T): AckBody =
        sendRequest(t, JsonConfig.lenientJson.encodeToString(serializer, body))

    /** Sends a signed frame and waits for its ack; a refusal comes as [InternetException]. */
    suspend fun sendRequest(t: String, body: String): AckBody {
        val session = socket ?: throw InternetException(ErrorCode.NETWORK, "hub not connected")
        val frame = RequestSigner.createClientFrame(InternetApi.resolveService(), t, body, InternetApi.serverTimeSeconds)
        // The waiter is registered before sending, so an ack that arrives quickly still finds it.
        val ack = CompletableDeferred<AckBody>()
        acks[frame.nonce] = ack
        try {
            session.send(Frame.Text(JsonConfig.lenientJson.encodeToString(ClientFrame.serializer(), frame)))
            // A timeout throws TimeoutCancellationException, which is a CancellationException and
            // is handled below.
            return withTimeout(20_000L) { ack.await() }
        } catch (e: CancellationException) {
            // Rethrows when the caller itself was cancelled, so only the timeout case falls
            // through to the conversion below.
            currentCoroutineContext().ensureActive()
            // A timed-out request becomes NETWORK "no ack" with the timeout kept as cause.
            throw if (ack.isCompleted) e else InternetException(ErrorCode.NETWORK, "no ack", e)
        } finally {
            // Removed in every case, so an ack arriving later finds no waiter and is ignored.
            acks.remove(frame.nonce)
        }
    }

    private suspend fun sendHello(session: DefaultClientWebSocketSession) {
        val jwt = AuthSessionManager.getAuthToken(force = false)
        // The hello has no ack waiter; the hub answers it with a welcome or with an error frame
        // that carries no known nonce.
        val body = "{\"device_id\":\"${InternetApi.resolveService().fingerprint}\",\"jwt\":\"$jwt\"}"
        val frame = RequestSigner.createClientFrame(InternetApi.resolveService(), "hello", body, InternetApi.serverTimeSeconds)
        session.send(Frame.Text(JsonConfig.lenientJson.encodeToString(ClientFrame.serializer(), frame)))
    }

    // True for a welcome.
    private suspend fun handle(hub: HubFrame, session: DefaultClientWebSocketSession): Boolean {
        // A frame without a body is ignored and returns false.
        when (hub.t) {
            "welcome" -> {
                val welcome = JsonConfig.lenientJson.decodeFromString(WelcomeBody.serializer(), hub.body ?: return false)
                // Sets the clock offset before the pending frames below are handled.
                InternetApi.onServerTime(welcome.serverTime)
                state = ConnectionState.Connected
                AuthSessionManager.onHubConnected()
                // Frames queued while offline go through the same dispatch as live ones.
                welcome.pending.forEach { dispatch(it) }
                return true
            }
            "ack" -> {
                val ack = JsonConfig.lenientJson.decodeFromString(AckBody.serializer(), hub.body ?: return false)
                // An ack whose nonce has no waiter, such as one after a timeout, is dropped.
                acks[ack.nonce]?.complete(ack)
            }
            "error" -> {
                val body = JsonConfig.lenientJson.parseToJsonElement(hub.body ?: return false).jsonObject
                val nonce = (body["nonce"] as? JsonPrimitive)?.content
                // An error frame without an error object is ignored.
                val error = JsonConfig.lenientJson.decodeFromJsonElement(WorkerErrorBody.serializer(), body["error"] ?: return false)
                val exception = InternetException(InternetError(ErrorCode.fromWire(error.code), error.params), error.message)
                val ack = nonce?.let { acks[it] }
                // An error with a waiting nonce fails only that request; any other error is taken
                // as a refusal of the hello.
                if (ack != null) {
                    ack.completeExceptionally(exception)
                } else when (exception.errorCode) {
                    // The hello was refused: a fresh entitlement, or a new registration, then hello again.
                    ErrorCode.SESSION_EXPIRED -> {
                        // If any of these three calls throws, the pass ends and the loop
                        // reconnects after the pause.
                        AuthSessionManager.getAuthToken(force = true)
                        AuthSessionManager.registerWithRetry()
                        sendHello(session)
                    }
                    ErrorCode.DEVICE_REVOKED -> AuthSessionManager.onDeviceRevoked()
                    else -> LogStore.append('D', "Internet", "Hub error: ${exception.message}")
                }
            }
            else -> dispatch(hub)
        }
        return false
    }

    /**
     * Sync signals that carry a sender and a frame go only to the frame handler and never reach
     * AuthSessionManager or the frames flow.
     */
    private fun dispatch(hub: HubFrame) {
        val frame = hub.frame
        if (hub.t == "sync_signal" && hub.from != null && frame != null) {
            frameHandler?.invoke(hub.from, frame)
            return
        }
        AuthSessionManager.onHubFrame(hub)
        incoming.tryEmit(hub)
    }
}
