/*
 * Bridges a native Bluetooth LE layer to BleController: calls to BleNativeApi only start work, and
 * the native side reports back through the on* methods. Those route results either to the
 * listeners set by advertising and scanning or to the SessionHandle registered for a peripheral
 * id. Each SessionHandle runs its operations one at a time under a mutex, with a single pending
 * deferred that the next matching upcall completes. Only create builds a sink: it binds the sink
 * before init, then reads the initial state and asks for power-on if the adapter is off.
 */
package obrenex.lightshare.nearby.ble

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.nearby.IdentityHint

/**
 * [BleController] over a [BleNativeApi]: the native side reports into this sink, and the
 * controller's calls go out to it. Native calls are kick-offs; their outcomes arrive here.
 */
class BleEventSink private constructor(private val api: BleNativeApi) : BleController {
    private val mutableState = MutableStateFlow(BleState.Unknown)
    override val state: StateFlow<BleState> = mutableState.asStateFlow()

    override val canAdvertise: Boolean get() = api.peripheralSupported()

    /**
     * infoProvider and eventListener are set together by startAdvertising; until then info reads
     * return null and write and subscription events are dropped.
     */
    @Volatile private var infoProvider: (() -> ByteArray)? = null
    @Volatile private var eventListener: BleEventListener? = null
    @Volatile private var scanListener: ((ScanResult) -> Unit)? = null
    /**
     * Holds at most one session per peripheral id; upcalls for ids not in the map are ignored.
     */
    private val sessions = ConcurrentHashMap<String, SessionHandle>()

    fun onState(state: Int) {
        // An ordinal outside BleState, such as 6 or -1, becomes Unknown instead of throwing.
        mutableState.value = BleState.entries.getOrElse(state) { BleState.Unknown }
    }

    fun onDevice(peripheralId: String, rssi: Int, localName: String?, serviceData: ByteArray?) {
        scanListener?.invoke(ScanResult(peripheralId, rssi, IdentityHint.parseHint(localName, serviceData)))
    }

    /**
     * Every central gets the same bytes; the central id is not used.
     */
    fun onInfoRead(central: String): ByteArray? = infoProvider?.invoke()

    fun onWrite(central: String, value: ByteArray) {
        eventListener?.onValue(central, value)
    }

    fun onSubscribe(central: String) {
        eventListener?.onDebug("Nearby: $central subscribed")
    }

    fun onUnsubscribe(central: String) {
        eventListener?.onDebug("Nearby: $central unsubscribed")
    }

    fun onConnected(peripheralId: String, ok: Boolean, maxWrite: Int) {
        // A failed connect is reported as -1 so connectWithTimeout can tell it apart from a usable
        // write length.
        sessions[peripheralId]?.pendingResult()?.complete(if (ok) maxWrite else -1)
    }

    fun onDisconnect(peripheralId: String) {
        // Removing the session before dropping it means later upcalls for this id find no session.
        sessions.remove(peripheralId)?.dropped()
    }

    fun onInfo(peripheralId: String, value: ByteArray?) {
        // Completes whichever operation is pending; call serialises operations under the session
        // lock, so at most one awaits an answer.
        sessions[peripheralId]?.answer(value)
    }

    fun onNotify(peripheralId: String, ok: Boolean) {
        sessions[peripheralId]?.answer(ok)
    }

    fun onWriteResult(peripheralId: String, ok: Boolean) {
        sessions[peripheralId]?.answer(ok)
    }

    fun onValue(peripheralId: String, value: ByteArray) {
        sessions[peripheralId]?.onValue?.invoke(value)
    }

    fun onError(peripheralId: String, message: String?) {
        eventListener?.onError("Nearby: $peripheralId: $message")
    }

    override fun startAdvertising(
        advertisementProvider: () -> ByteArray,
        listener: BleEventListener,
        hint: IdentityHint?,
    ): Boolean {
        infoProvider = advertisementProvider
        eventListener = listener
        return api.startPeripheral(hint)
    }

    override fun updateAdvertising(hint: IdentityHint?) = api.updateAdvertisement(hint)

    override fun shutdown() {
        api.stopScan()
        api.stopPeripheral()
        sessions.values.toList().forEach { it.close() }
    }

    override fun sendNotification(peripheralId: String, value: ByteArray): Boolean = api.notify(peripheralId, value)

    override fun queryMaxWriteLength(peripheralId: String): Int = api.maxUpdateLength(peripheralId)

    override fun setScanListener(listener: (ScanResult) -> Unit) {
        scanListener = listener
    }

    override fun beginScan() = api.startScan()

    override suspend fun connectWithTimeout(peripheralId: String, timeoutMillis: Long): BleTransport? {
        val session = SessionHandle(peripheralId)
        // A session already registered for this id is replaced and dropped, which fails its
        // pending work and fires its disconnect listener.
        sessions.put(peripheralId, session)?.dropped()
        api.connect(peripheralId)
        val maxWrite = try {
            withTimeoutOrNull(timeoutMillis) { session.pendingResult().await() }
        } catch (e: CancellationException) {
            // Only the session that is still registered is removed and disconnected, so a newer
            // session for the same id is left alone.
            if (sessions.remove(peripheralId, session)) api.disconnect(peripheralId)
            throw e
        }
        // A value of -1 comes from a failed onConnected or from dropped; only a timeout, which got
        // no upcall, leads to an explicit disconnect.
        if (maxWrite == null || maxWrite < 0) {
            sessions.remove(peripheralId, session)
            if (maxWrite == null) api.disconnect(peripheralId)
            return null
        }
        // The reported length becomes the transport's mtu, which defaults to 20 until then.
        session.maxWrite = maxWrite
        return session
    }

    /** One outbound link; its operations run one at a time, each answered by one upcall. */
    inner class SessionHandle(override val address: String) : BleTransport {
        private val connectResult = CompletableDeferred<Int>()
        private val lock = Mutex()
        @Volatile private var pending: CompletableDeferred<Any?>? = null
        @Volatile var maxWrite = 20
        @Volatile var onValue: ((ByteArray) -> Unit)? = null
        @Volatile private var onDisconnect: (() -> Unit)? = null

        override val mtu: Int get() = maxWrite

        fun pendingResult(): CompletableDeferred<Int> = connectResult

        fun answer(value: Any?) {
            pending?.complete(value)
        }

        fun dropped() {
            connectResult.complete(-1)
            pending?.completeExceptionally(BleException("disconnected"))
            onDisconnect?.invoke()
        }

        /**
         * pending is set before start so an answer arriving right after start completes it; a
         * replaced or closed session fails before anything is sent.
         */
        private suspend fun call(start: () -> Unit): Any? = lock.withLock {
            val result = CompletableDeferred<Any?>()
            pending = result
            if (sessions[address] !== this) throw BleException("disconnected")
            start()
            result.await()
        }

        override suspend fun writeValue(data: ByteArray) {
            // Anything other than true, including null, counts as a failed write.
            if (call { api.write(address, data) } != true) throw BleOperationException("write to $address failed")
        }

        /**
         * A null from onInfo fails the cast and becomes a BleOperationException.
         */
        override suspend fun readValue(): ByteArray =
            call { api.readInfo(address) } as? ByteArray ?: throw BleOperationException("read from $address failed")

        override suspend fun subscribe(onValue: (ByteArray) -> Unit) {
            // The callback is stored before enabling so values that arrive as soon as
            // notifications are on reach it.
            this.onValue = onValue
            if (call { api.enableNotify(address) } != true) throw BleOperationException("notifications from $address refused")
        }

        override fun setDisconnectListener(listener: () -> Unit) {
            onDisconnect = listener
        }

        override fun close() {
            // Only the registered session disconnects the link, so closing a replaced session
            // leaves its successor's link up.
            if (sessions.remove(address, this)) api.disconnect(address)
            pending?.completeExceptionally(BleException("closed"))
        }
    }

    companion object SessionRegistry {
        /** Binds a sink to [api] and starts it; null when the native side does not come up. */
        internal fun create(api: BleNativeApi, bind: (BleEventSink) -> Unit): BleController? {
            val sink = BleEventSink(api)
            bind(sink)
            // An exception from init counts as failure and gives null.
            if (!runCatching { api.init() }.getOrDefault(false)) return null
            sink.onState(api.state())
            // The sink is returned without waiting for the adapter to actually power on.
            if (sink.state.value == BleState.PoweredOff) api.requestPowerOn()
            return sink
        }
    }
}
