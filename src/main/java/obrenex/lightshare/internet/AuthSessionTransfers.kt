package obrenex.lightshare.internet

import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.utils.io.readAvailable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.api.api_dtos.InternetSendTicketRes
import obrenex.lightshare.integration.MacShareSuggestions
import obrenex.lightshare.network.SettingsStore.AppPrefs

// The transfer members of AuthSessionManager and InternetApi, as extensions until they move into the objects.

/** Clip sync's side of internet sends: it claims the incoming uploads that are clip bodies and takes their files. */
interface LocalStore {
    fun clear()
    fun setEnabled(peerId: String, enabled: Boolean)
    fun flush()
    fun contains(peerId: String): Boolean

    /** Whether the incoming upload [token] is a clip body clip sync waits for. */
    fun update(token: String, size: Long, sha256: String?, chunks: Long): Boolean
    suspend fun save(peerId: String, file: File): Boolean
    fun remove(fileName: String)
}

private object TransferRegistry {
    // Running transfers by offer and transfer id; hub events for those ids go to them.
    val sessions = ConcurrentHashMap<String, IceSignaling>()
    // Receives being accepted, by offer id: their events until the session takes them over.
    val accepting = ConcurrentHashMap<String, Channel<InboundMessage>>()
    val tickets = ConcurrentHashMap<Identity, InternetSendTicketRes>()
    val deviceKeys = ConcurrentHashMap<String, String>()
    val inUse = ConcurrentHashMap<String, List<File>>()
    val pendingClips: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @Volatile
    var handler: LocalStore? = null

    @Volatile
    var holePunch: HolePunch? = null
    var routing: Job? = null
}

internal fun AuthSessionManager.getSession(): HolePunch? = TransferRegistry.holePunch

val AuthSessionManager.handler: LocalStore? get() = TransferRegistry.handler

fun AuthSessionManager.setHandler(store: LocalStore) {
    TransferRegistry.handler = store
}

fun AuthSessionManager.isPending(offerId: String): Boolean = offerId in TransferRegistry.pendingClips

fun AuthSessionManager.clearPending(offerId: String) {
    TransferRegistry.pendingClips.remove(offerId)
}

fun AuthSessionManager.detachState(offerId: String) = clearPending(offerId)

/** Starts routing the hub's transfer frames: offers to the offer list, the rest to the transfers they name. */
fun AuthSessionManager.startTransfers() {
    synchronized(TransferRegistry) {
        if (TransferRegistry.routing?.isActive == true) return
        // The direct path's punching, shared by the transfers and clip sync.
        if (TransferRegistry.holePunch == null) TransferRegistry.holePunch = HolePunch()
        TransferRegistry.routing = scope.launch {
            HubConnection.frames.collect { frame -> runCatching { routeFrame(frame) }.onFailure { logUnexpected(it) } }
        }
    }
}

private suspend fun AuthSessionManager.routeFrame(hub: HubFrame) {
    val json = JsonConfig.lenientJson
    val text = hub.frame?.body ?: hub.body ?: return
    val from = hub.from ?: ""
    val message = when (hub.t) {
        "offer" -> return handleOffer(from, json.decodeFromString(OfferBody.serializer(), text), hub.meta ?: return)
        "offer_taken", "offer_closed" -> {
            val offerId = (json.parseToJsonElement(text).jsonObject["offer_id"] as? JsonPrimitive)?.content ?: return
            AppTransfers.Internet.offers.removeAll { it.bodyId == offerId }
            return
        }
        "answer" -> InboundMessage.Answer(from, json.decodeFromString(AnswerBody.serializer(), text))
        "key" -> InboundMessage.Key(from, json.decodeFromString(KeyBody.serializer(), text))
        "candidates" -> InboundMessage.Candidates(from, json.decodeFromString(CandidatesBody.serializer(), text))
        "transfer_done", "transfer_cancel" -> InboundMessage.Notice(hub.t, from, json.decodeFromString(PeerNotice.serializer(), text))
        "offer_state" -> InboundMessage.OfferUpdate(json.decodeFromString(OfferStateBody.serializer(), text))
        "chunk_ready" -> InboundMessage.Ready(json.decodeFromString(ChunkReady.serializer(), text))
        "transfer_state" -> InboundMessage.State(json.decodeFromString(TransferStateEvent.serializer(), text))
        else -> return
    }
    val ids = listOfNotNull(message.text, (message as? InboundMessage.Answer)?.body?.offerId, (message as? InboundMessage.Key)?.body?.offerId)
    ids.mapNotNull { TransferRegistry.sessions[it]?.events ?: TransferRegistry.accepting[it] }.distinct().forEach { it.trySend(message) }
}

fun AuthSessionManager.attachSubscriber(ids: List<String>, session: IceSignaling) {
    ids.forEach { TransferRegistry.sessions[it] = session }
}

fun AuthSessionManager.detachSubscriber(session: IceSignaling) {
    TransferRegistry.sessions.values.removeAll { it === session }
}

fun AuthSessionManager.releaseSession(id: String) {
    TransferRegistry.sessions.remove(id)
}

/** Cancels the running transfer with this offer or transfer id. */
fun AuthSessionManager.cancelTask(id: String) {
    TransferRegistry.sessions[id]?.reset()
}

/**
 * An offer arrived: its key is unwrapped, then it is taken at once when it is a clip body clip sync waits for or
 * the sender may auto-send, else listed.
 */
suspend fun AuthSessionManager.handleOffer(from: String, body: OfferBody, meta: OfferMeta) {
    if (TransferRegistry.sessions.containsKey(body.offerId) || TransferRegistry.accepting.containsKey(body.offerId) ||
        AppTransfers.Internet.offers.any { it.bodyId == body.offerId }) return
    val clip = runCatching { handler?.update(body.offerId, body.totalBytes, body.manifestHash, body.chunkCount) }.getOrNull() == true
    if (clip) TransferRegistry.pendingClips.add(body.offerId)
    val key = runCatching { KeyWrapper.unwrapFor(body.wraps, InternetApi.resolveService()) }.getOrNull()
    val card = runCatching { InternetStore.loadUsersByKeys(listOf(meta.senderUserKey))[meta.senderUserKey] }.getOrNull()
    val name = if (meta.kind == "own") InternetStore.device(from)?.deviceName ?: SendTransferSession.platformName(meta.senderPlatform)
        else card?.displayName ?: MessageFormatter.unknownText()
    val firstName = runCatching {
        JsonConfig.json.decodeFromString(OfferSummary.serializer(), KeyWrapper.open(key!!, TokenParts.prefix(body.offerId)!!, 0xFFFFFFFEL, CryptoUtil.fromBase64Url(body.summary!!)).decodeToString()).firstName
    }.getOrNull()
    val offer = IncomingOffer(from, name, body, meta, key, username = card?.username, firstName = firstName, memberSince = card?.memberSince)
    // A speed-test file from one of the account's own devices is taken without a prompt, and measured and deleted.
    val test = ReportFormatter.parseTestFileName(firstName)
        ?.takeIf { offer.isOwn && AppPrefs.logsUnlocked && meta.fileCount == 1L && meta.totalBytes == it.sizeBytes }
    val log = NetworkTimer("receive")
    test?.let { log.listener = SpeedTestReceiver(it, offer.seenAtNs, body.chunkSize, body.chunkCount, body.totalBytes) }
    if (clip || meta.auto || test != null) acceptOffer(offer, log) else AppTransfers.Internet.offers.add(offer)
}

fun AuthSessionManager.acceptOffer(offer: IncomingOffer, log: NetworkTimer = NetworkTimer("receive")) {
    AppTransfers.Internet.offers.removeAll { it.bodyId == offer.bodyId }
    // Routed from before the accept: a request's sender answers the accept at once with the file key.
    TransferRegistry.accepting[offer.bodyId] = Channel(Channel.UNLIMITED)
    scope.launch {
        runCatching { TransferSession.acceptOffer(offer, false, log) }
            .onFailure { e -> reportOfferFailure(offer, e) }
        TransferRegistry.accepting.remove(offer.bodyId)
    }
}

/** What came for offer [offerId] while it was accepted, the receive's events from its start. */
fun AuthSessionManager.acceptingEvents(offerId: String): Channel<InboundMessage>? = TransferRegistry.accepting[offerId]

fun AuthSessionManager.declineOffer(offer: IncomingOffer) {
    AppTransfers.Internet.offers.removeAll { it.bodyId == offer.bodyId }
    scope.launch { runCatching { retry { InternetApi.declineOffer(offer.bodyId, "declined") } }.onFailure { logUnexpected(it) } }
}

private fun AuthSessionManager.reportOfferFailure(offer: IncomingOffer, e: Throwable) {
    if (e is CancellationException) return
    val error = (e as? InternetException)?.details ?: InternetError(ErrorCode.INTERNAL).also { logUnexpected(e) }
    updateEntry(offer.bodyId, TransferSession.newTask(offer.bodyId, offer.senderName, offer.meta.totalBytes, offer.meta.fileCount.toInt(), offer.meta.kind, TransferPeer.fromOffer(offer))) {
        it.copy(phase = TransferPhase.Failed, error = error, finishedAtMs = System.currentTimeMillis())
    }
}

/** Takes up the journal after a start or a reconnect: receives and sends that are not running go on. */
fun AuthSessionManager.refreshTransport() {
    scope.launch {
        for (record in InternetJournal.listRecordsIn()) {
            val ids = listOfNotNull(record.offerId, record.transferId)
            if (ids.any { TransferRegistry.sessions.containsKey(it) } || record.state in setOf("pending", "failed")) continue
            runCatching {
                if (record.isSend()) SendTransferSession.restore(record) else TransferSession.handleRecord(record)
            }.onFailure { logUnexpected(it) }
        }
    }
}

/** Gives up a journaled transfer that cannot go on: it ends on the server, its unfinished files go, and its row fails. */
suspend fun AuthSessionManager.processRecord(record: JournalRecord) {
    if (record.isSend()) {
        record.offerId?.let { runCatching { InternetApi.cancelOffer(it, "error") } }
    } else {
        record.transferId?.let { runCatching { InternetApi.cancelTransfer(it, "error") } }
    }
    JournalCleaner.deleteStale(record)
    InternetJournal.writeRecordTo(record)
    updateEntry(record.resolveOfferId(), TransferSession.newTask(record.resolveOfferId(), record.peerName, record.totalBytes, record.fileCount.toInt(), record.kind, TransferPeer.fromJournalRecord(record))) {
        it.copy(outgoing = record.isSend(), phase = TransferPhase.Failed, error = InternetError(ErrorCode.BAD_STATE))
    }
}

fun AuthSessionManager.submitRecord(record: JournalRecord) = InternetJournal.writeRecordTo(record)

fun AuthSessionManager.saveJournal(record: JournalRecord) = InternetJournal.save(record)

fun AuthSessionManager.updateEntry(id: String, initial: InternetTransfer, transform: (InternetTransfer) -> InternetTransfer) {
    val rows = AppTransfers.Internet.transfers
    synchronized(rows) { rows[id] = transform(rows[id] ?: initial) }
}

/** Updates the row of a send being prepared, making it when it is missing. */
fun AuthSessionManager.updateEntryWithDefault(id: String, transform: (InternetTransfer) -> InternetTransfer) =
    updateEntry(id, InternetTransfer(id, true, null, TransferPhase.Preparing), transform)

/** The row of a prepared send takes the offer's id. */
fun AuthSessionManager.renameState(oldId: String, newId: String, initial: InternetTransfer) {
    val rows = AppTransfers.Internet.transfers
    synchronized(rows) {
        val old = rows.remove(oldId)
        rows[newId] = old?.copy(id = newId) ?: initial
    }
}

fun AuthSessionManager.removeCached(id: String) {
    AppTransfers.Internet.transfers.remove(id)
}

/** A send left waiting for the network: its row stays until the journal takes it up again. */
fun AuthSessionManager.markUpdated(id: String) {
    val rows = AppTransfers.Internet.transfers
    synchronized(rows) { rows[id]?.let { rows[id] = it.copy(parked = true) } }
}

fun AuthSessionManager.scheduleDelayedCheck(id: String) {
    scope.launch { DelayedCall(5_000L, id)() }
}

/** Drops the row [id] and what is known of device [id]. */
fun AuthSessionManager.clearSession(id: String) {
    AppTransfers.Internet.transfers.remove(id)
    TransferRegistry.deviceKeys.remove(id)
}

fun AuthSessionManager.registerDevice(deviceId: String, spkiB64: String) {
    TransferRegistry.deviceKeys[deviceId] = spkiB64
}

/** Files a send still reads while its journal does not list them. */
fun AuthSessionManager.registerFiles(id: String, files: List<File>) {
    TransferRegistry.inUse[id] = files
}

fun AuthSessionManager.unregisterFiles(id: String) {
    TransferRegistry.inUse.remove(id)
}

fun AuthSessionManager.unjournaledFiles(): List<File> = TransferRegistry.inUse.values.flatten()

/** Internet sends go ahead from here: the transfers' routing runs and the hub is connected. */
fun AuthSessionManager.switchTransport() {
    startTransfers()
    checkAndReconnect()
}

fun AuthSessionManager.sendFilesFor(target: Identity, files: List<File>) {
    // The share suggestions rank the targets by their sends.
    MacShareSuggestions.recordUse(target)
    scope.launch { runCatching { SendTransferSession.sendDefault(target, files) }.onFailure { logUnexpected(it) } }
}

/**
 * A clip body too large for the hub goes as an internet send; [onResult] tells whether it went, once the send's row
 * ended: the upload goes on after the offer and reads [files] until then.
 */
fun AuthSessionManager.sendTapUpload(target: Identity, files: List<File>, onResult: (Boolean) -> Unit) {
    scope.launch {
        val sent = runCatching {
            val id = SendTransferSession.sendDefault(target, files)
            var row = AppTransfers.Internet.transfers()[id]
            while (row != null && !row.isTerminal) {
                delay(200)
                row = AppTransfers.Internet.transfers()[id]
            }
            row == null || row.phase == TransferPhase.Uploaded || row.phase == TransferPhase.Delivered
        }.onFailure { logUnexpected(it) }.getOrDefault(false)
        onResult(sent)
    }
}

/** A fresh send ticket for [target]; a ticket is good for one offer, as its relation and auto-accept may change. */
suspend fun AuthSessionManager.resolveTicket(target: Identity, token: String, force: Boolean, log: NetworkTimer): InternetSendTicketRes =
    SubmitRecord(token, target)().also { NetworkTimer.markOn(log, if (force) "ticket_again" else "ticket") }

fun AuthSessionManager.cachedTicket(target: Identity): InternetSendTicketRes? =
    TransferRegistry.tickets[target]?.takeIf { it.expiresAt > InternetApi.serverTimeSeconds + 60 }

fun AuthSessionManager.reportResult(target: Identity, ticket: InternetSendTicketRes) {
    TransferRegistry.tickets[target] = ticket
}

/** GET of a presigned URL, each block read handed to [onBytes]; the HTTP status is returned. */
suspend fun InternetApi.streamDownload(url: String, onProtocol: (String) -> Unit, onBytes: (ByteArray, Int, Int) -> Unit): Int =
    transferCall {
        val response = http.request(url)
        onProtocol(response.version.toString())
        if (response.status.value != 200) return@transferCall response.status.value
        val channel = response.bodyAsChannel()
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = channel.readAvailable(buffer)
            if (n < 0) break
            if (n > 0) onBytes(buffer, 0, n)
        }
        200
    }

/** PUT of the [size] bytes [writer] writes to a presigned URL; the HTTP status is returned. */
suspend fun InternetApi.upload(url: String, size: Long, writer: (OutputStream) -> Unit, onProtocol: (String) -> Unit): Int =
    transferCall {
        val body = ByteArrayOutputStream(size.toInt()).also(writer).toByteArray()
        val response = http.request(url) {
            method = HttpMethod.Put
            setBody(ByteArrayContent(body, ContentType.Application.OctetStream))
        }
        onProtocol(response.version.toString())
        response.status.value
    }

/** The server clock from a presigned URL's X-Amz-Date. */
fun InternetApi.onServerDate(url: String) {
    val stamp = Regex("[?&]X-Amz-Date=(\\d{8}T\\d{6}Z)").find(url)?.groupValues?.get(1) ?: return
    runCatching {
        onServerTime(LocalDateTime.parse(stamp, DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")).toEpochSecond(ZoneOffset.UTC))
    }
}

private suspend fun <T> transferCall(block: suspend () -> T): T = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: IOException) {
    throw InternetException(ErrorCode.NETWORK, e.message, e)
} catch (e: IllegalStateException) {
    throw InternetException(ErrorCode.NETWORK, e.message, e)
}

// Until InternetStore has them.
suspend fun InternetStore.saveSenderMeta(meta: OfferMeta) {
    runCatching { loadUsersByKeys(listOf(meta.senderUserKey)) }
}

suspend fun InternetStore.setDevicePins(userKey: String, deviceIds: List<String>) {
    if (userKey == InternetApi.selfPinKey()) deviceIds.forEach { setSelfPin(it) }
}
