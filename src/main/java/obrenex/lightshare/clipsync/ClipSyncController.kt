/*
 * Holds at most one clip sync session and speaks for it to the UI, the start-up code and the
 * integrations. start builds the session around this object's own state and event flows, so the
 * session writes into them directly, then hands it to ClipSyncHub. Most commands just forward to
 * the session and do nothing while none is running. Pairing prompts are answered by id:
 * handlePrompt parks a deferred in answers and waits until completeAck finishes it.
 */
package obrenex.lightshare.clipsync

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import obrenex.lightshare.update.AppVersion
import obrenex.lightshare.utils.OperatingSystem
import obrenex.lightshare.utils.TlsIdentity
import obrenex.lightshare.utils.getDeviceName
import org.koin.java.KoinJavaComponent

/** The one door to clip sync for the UI, the start-up code and the integrations. */
object ClipSyncController : ClipSyncListener {

    /**
     * The session gets this same flow and updates it directly.
     */
    private val mutableState = MutableStateFlow(ClipSyncState())
    val state: StateFlow<ClipSyncState> = mutableState

    /**
     * With no replay, only current collectors get an event; the 16 extra slots let senders run up
     * to 16 events ahead of a slow collector.
     */
    private val mutableEvents = MutableSharedFlow<ClipEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ClipEvent> = mutableEvents

    /**
     * null while stopped; start and stop are synchronized around it.
     */
    @Volatile private var session: ClipSession? = null
    @Volatile private var appFront = false
    @Volatile private var clipboardHandler: (suspend (PairRecord, String) -> Unit)? = null
    /**
     * An answer whose id is not waiting here is dropped by completeAck.
     */
    private val answers = ConcurrentHashMap<Long, CompletableDeferred<Boolean>>()

    /** Starts clip sync with the app's TLS identity; later calls do nothing. */
    @Synchronized
    fun start(tls: TlsIdentity = KoinJavaComponent.get(TlsIdentity::class.java)) {
        if (session != null) return
        val partner = PairRecordStore.record
        // A stored partner starts the status at Waiting; with no partner it is Unpaired.
        mutableState.update { it.copy(partner = partner, status = if (partner == null) SyncStatus.Unpaired else SyncStatus.Waiting) }
        // The session is started before ClipSyncHub receives it.
        session = ClipSession(this, tls, mutableState, mutableEvents).also { it.start(); ClipSyncHub.start(it) }
    }

    @Synchronized
    fun stop() {
        session?.stop()
        session = null
    }

    suspend fun stopAll() = stop()

    fun statusFlow(): Flow<ClipSyncState> = state

    fun setAppFront(front: Boolean) { appFront = front }

    /** The user's answer to the pairing prompt [id]. */
    fun completeAck(id: Long, accepted: Boolean) { answers[id]?.complete(accepted) }

    /** Whether [certFp] is the paired partner's certificate fingerprint. */
    fun isCurrentPeer(certFp: String?): Boolean = certFp != null && state.value.partner?.fingerprint == certFp

    fun pairWith(target: PairTarget) { session?.pairWith(target) }

    /** Closes the result of a pairing attempt. */
    fun dismissPairing() = mutableState.update { it.copy(pairing = null) }

    fun unpair() { session?.unpair() }

    fun setPaused(paused: Boolean) { session?.setPaused(paused) }

    fun syncCurrent() { session?.syncCurrent() }

    fun reconnect() { session?.wakeConnector() }

    fun resumeNetwork() = reconnect()

    fun setClipboardHandler(handler: suspend (PairRecord, String) -> Unit) { clipboardHandler = handler }

    // ---- ClipSyncListener ----

    override fun getSettings(): LscInfo = LscInfo.create(
        getDeviceName(),
        when {
            OperatingSystem.isMac() -> "macos"
            OperatingSystem.isWindows() -> "windows"
            else -> "linux"
        },
        "desktop",
        AppVersion.currentVersion,
        listOf("text", "image"),
    )

    override fun isAllowedAddress(address: java.net.InetAddress): Boolean = true

    override fun isAllowedDevice(name: String): Boolean = true

    /**
     * Empty while unpaired, otherwise the partner's fingerprint alone.
     */
    override fun getPairedDevices(): List<String> = listOfNotNull(state.value.partner?.fingerprint)

    /** Shows [prompt] in the state and waits for [completeAck]. */
    override suspend fun handlePrompt(prompt: PairPrompt): Boolean {
        val answer = CompletableDeferred<Boolean>()
        answers[prompt.id] = answer
        mutableState.update { it.copy(prompt = prompt) }
        // The finally block also runs when the waiting coroutine is cancelled, so no deferred is
        // left behind.
        try {
            return answer.await()
        } finally {
            answers.remove(prompt.id)
            // The prompt is cleared only if it is still this one, so a newer prompt stays visible.
            mutableState.update { if (it.prompt?.id == prompt.id) it.copy(prompt = null) else it }
        }
    }

    override suspend fun onPaired(record: PairRecord, deviceName: String) {
        // Does nothing until ClipSyncHub has set a handler.
        clipboardHandler?.invoke(record, deviceName)
    }

    override fun acceptContent(content: ClipContent): Boolean = true

    override fun removeDevice(id: String) {
        // Only the partner's fingerprint triggers an unpair; any other id is ignored.
        if (state.value.partner?.fingerprint == id) unpair()
    }
}
