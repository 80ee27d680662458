package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TransferSession2 : PeerListener {
    companion object {
    }

    @Volatile
    private lateinit var journal2: JournalRecord
    private lateinit var key: ByteArray
    private lateinit var files: List<File>
    private lateinit var tempFiles: List<File>
    private var chunkSize: Int = 0
    private lateinit var client: NetworkTimer

    private lateinit var events: Channel<InboundMessage>
    private lateinit var channelId: String
    private var candidateSource: CandidateSource? = null
    private lateinit var bucket: String
    private lateinit var transferId: String
    private lateinit var expectedChannel: String
    private var enabled: Boolean = false
    @Volatile
    private var peerId: String? = null
    private lateinit var acceptSignal: CompletableDeferred<Unit>
    private val lock2 = Mutex()

    private var lastState: InboundMessage.AnswerMessage? = null
    @Volatile
    private var candidates: List<Candidate> = emptyList()
    private var gatherCandidates: Boolean = false

    @Volatile
    private var currentPath: String? = null

    private var resumed: Boolean = false
    private lateinit var manifest: Manifest
    private lateinit var plan: TransferPlan
    private lateinit var manifestBytes: ByteArray

    @Volatile
    private var accepted = false
    @Volatile
    private var sessionId: String? = null

    private suspend fun accept(sessionId: String?, sub: String?, peerId: String?) {
        lock2.withLock {
            if (sessionId == null || peerId == null) return
            if (!RequestSigner.isValidKey(sessionId)) return
            val channel = TokenParts.prefix(peerId)
            if (channel != expectedChannel) return
            // Once a peer is bound, accepts from any other peer are ignored.
            if (this.peerId != null && this.peerId != peerId) return
            // Accepting the same session again after the signal has completed does nothing, so
            // repeated accept notices are harmless.
            if (this.sessionId == sessionId && acceptSignal.isCompleted) return

            val expected = journal2.devices[sessionId]
            // A device that fails the check has its session cleared before the error is thrown.
            if (!ThrottleGate.isDeviceAllowed(channelId, sessionId, sub, expected)) {
                AuthSessionManager.clearSession(sessionId)
                throw InternetException(ErrorCode.IDENTITY_MISMATCH, "the accepting device's key is not the ticket's")
            }

            val deviceKey = sub!!
            // Compare with the old session before it is overwritten below.
            val sessionChanged = this.sessionId != null && this.sessionId != sessionId
            this.sessionId = sessionId
            this.peerId = peerId
            AuthSessionManager.registerDevice(sessionId, deviceKey)
            AuthSessionManager.registerFiles(listOf(peerId), this)
            updateJournal { record -> record.copy(peer = peerId, deviceId = sessionId, deviceKey = deviceKey) }

            // Add the accepting device to the group when the group is open or it already holds a wrapped key.
            val groupId = journal2.groupId
            if (groupId != null && (GroupRegistry.isOpen(groupId) || journal2.wraps.containsKey(sessionId))) {
                GroupRegistry.addMembers(groupId, listOf(sessionId))
            }

            // For requests, hand the file key to the accepting device, wrapped with its key.
            if (channelId == "request") {
                val wrapped = KeyWrapper.wrap(CryptoUtil.fromBase64(deviceKey), key)
                ApiCall.execute { InternetApi.sendKey(transferId, sessionId, peerId, wrapped) }
            }

            // A different session invalidates the previous acceptance and candidates, so both
            // start over.
            if (sessionChanged) {
                accepted = false
                candidates = emptyList()
            }
            acceptSignal.complete(Unit)
            NetworkTimer.mark(client, "accept_seen")
            // An answer that arrived before acceptance is replayed only if it came from this
            // session. Otherwise it is dropped, because lastState is cleared either way.
            val pending = lastState
            if (pending != null && pending.deviceId == sessionId) {
                handleEvent(pending)
            }
            lastState = null
        }
    }

    private suspend fun handleState() {
        // A failed fetch is treated as no news, so polling can simply try again.
        val state = runCatching { InternetApi.getOffer(transferId) }.getOrNull() ?: return
        if (state.status != "accepted") {
            val code = ThrottleGate.errorFor(state.status)
            // Statuses with no mapped error code mean the offer is still pending.
            if (code != null) throw KindException(reasonText(code))
            return
        }
        accept(state.deviceId, state.deviceKey, state.peer)
    }

    private suspend fun createOffer(resumable: Boolean): String? {
        val requesterId = TokenParts.suffix(transferId) ?: throw KindException("dropped")
        // When resuming, wrap the key again for every device that already has a wrap.
        val wraps: Map<String, WrappedKey> =
            if (resumable && journal2.wraps.isNotEmpty()) {
                // Devices with a wrap but no stored key are skipped, so they get no new wrap.
                val devices = journal2.wraps.keys.mapNotNull { id -> journal2.devices[id]?.let { device -> id to CryptoUtil.fromBase64(device) } }.toMap()
                KeyWrapper.unwrapAll(key, devices)
            } else journal2.wraps
        val sharer = "user:$requesterId"
        // The peer pays only when the journal names the sender as payer.
        val payer = if (journal2.payer == "sender") peerId else null
        val sessionPublic = CryptoUtil.toBase64(Encoder2.encodeKey(InternetApi.resolveService()))
        val title = journal2.title
        val extras = if (gatherCandidates) candidateSource!!.collect() else emptyList()
        val body = OfferBody(
            sharer, transferId, payer, sessionPublic,
            plan.totalBytes, plan.chunkBytes, plan.chunkCount,
            manifestBytes.size.toLong(), CryptoUtil.digest(manifestBytes), manifest.entries.size.toLong(),
            wraps, title, extras, channelId, journal2.payer, plan.expiresAt
        )
        val ack = try {
            ApiCall.execute { InternetApi.createOffer(body) }
        } catch (e: InternetException) {
            // A failed resume reports null instead of failing the transfer.
            if (resumable) return null
            throw e
        }
        if (ack.status != "dropped") return ack.status
        // When resuming, a dropped offer is tolerated if a device has already accepted, or
        // acceptance was seen locally.
        if (resumable) {
            val state = runCatching { InternetApi.getOffer(transferId) }.getOrNull() ?: return null
            if (state.deviceId != null || acceptSignal.isCompleted) return null
        }
        throw KindException("dropped")
    }
}
