/*
 * Runs the sending side of one internet transfer, from its first offer to delivery, failure or
 * cancel. A session is built either after a new offer is created (sendOffer, then startSend) or
 * from a journal record (restore), and always starts through scheduleUpload. scheduleUpload
 * launches uploadChunks, which turns whatever ends the run into a final status: a KindException
 * status, a cancel, a restartable file error or an InternetException. While it runs, accept binds
 * the receiving device and transfer id, runTransfer waits for that accept and then chooses a
 * route, and trySwitchPath tries a direct tunnel before falling back to the r2 route. Journal
 * changes go one at a time through applyJournalUpdate. The transfer's visible state is kept in
 * AuthSessionManager through updateProgress. The companion object prepares a batch, creates the
 * offer (retrying with a fresh ticket or a new plan) and restores journaled sends.
 */
package obrenex.lightshare.internet

import java.io.File
import java.text.Normalizer
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState
import obrenex.lightshare.api.api_dtos.InternetSendTicketRes
import obrenex.lightshare.client.FileType
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.pickers.FileMetaDataBuilder

/**
 * chunkSize is not a byte size: it is the multipleChunks count from sendDefault. After a
 * restartable file error, uploadChunks sends again only while this count is above zero, and passes
 * it on reduced by one.
 */
internal class SendTransferSession private constructor(
    journal: JournalRecord,
    key: ByteArray,
    files: List<File?>,
    tempFiles: List<File>,
    chunkSize: Int,
    client: NetworkTimer,
) : IceSignaling {
    /**
     * Used by restore. A chunkSize of 0 means no further send after a restartable error, and the
     * session gets a new "send" timer.
     */
    internal constructor(
        journal: JournalRecord,
        key: ByteArray,
        files: List<File?>,
        tempFiles: List<File>,
    ) : this(journal, key, files, tempFiles, 0, NetworkTimer("send"))

    /**
     * The live journal record. It is reassigned only inside applyJournalUpdate, under lock. It is
     * volatile so that code on other threads reads the newest copy.
     */
    @Volatile private var journal2: JournalRecord = journal
    private val key: ByteArray = key
    private val files: List<File?> = files
    private val tempFiles: List<File> = tempFiles
    private val chunkSize: Int = chunkSize
    internal val client: NetworkTimer = client

    /**
     * Unbounded queue of inbound messages. Between its two tries, awaitPeerTunnel waits on it for
     * up to ten seconds.
     */
    override val events = Channel<InboundMessage>(Channel.UNLIMITED)
    /**
     * The record kind: one of "own", "contact" or "request", as checked in sendOffer.
     */
    private val channelId: String = journal2.kind
    /**
     * A request kind gets no hole-punch connection. Such sends therefore never gather candidates
     * and never take the direct route.
     */
    private val connection: HolePunch? = if (channelId == "request") null else AuthSessionManager.getSession()
    private val bucket: String = journal2.peerName ?: ""
    /**
     * Throws if the record has no offer id. restore and startSend only build a session from a
     * record that has one.
     */
    private val transferId: String = journal2.offerId!!
    private val containerName: String = journal2.resolveOfferId()
    /**
     * Every transfer id accepted later must share this prefix with the offer id. accept,
     * handleOfferState and the punch all check against it.
     */
    private val expectedChannel: String = TokenParts.prefix(transferId)!!

    /**
     * runTransfer waits for the accept signal only when the receiver pays or the record is a
     * request.
     */
    private val enabled: Boolean = journal2.payer == "receiver" ||
            channelId == "request"
    /**
     * The server transfer id. It is taken from the journal and replaced in accept. Until it is
     * known, requirePeerId throws.
     */
    @Volatile private var peerId: String? = journal2.transferId
    private fun requirePeerId(): String = peerId
        ?: throw InternetException(
            ErrorCode.BAD_STATE,
            "no transfer before the accept",
        )
    /**
     * Completed once, in accept. It releases runTransfer and marks the offer as taken in
     * awaitStop, createOffer and handleOfferState.
     */
    private val acceptSignal = CompletableDeferred<Unit>()
    /**
     * Lets only one accept run at a time, so two accept notices cannot bind different devices at
     * once.
     */
    private val lock2 = Mutex()
    /**
     * The presigned URLs that came with an "accepted" offer state. They are set at most once and
     * cached in runTransfer.
     */
    @Volatile private var acceptedUrls: Pair<List<PresignedUrl>, Long>? = null
    /**
     * An answer held by adoptAnswer before any accept. It is replayed by accept only when it comes
     * from the device just accepted.
     */
    private var lastState: InboundMessage.Answer? = null
    /**
     * Answers forwarded by handleEvent. awaitTransfer() waits on the first one before trying the
     * direct route.
     */
    private val stateChannel = Channel<InboundMessage.Answer>(Channel.UNLIMITED)
    @Volatile private var candidates: List<Candidate> = emptyList()
    internal val wakeSignal = Channel<Unit>(Channel.CONFLATED)
    @Volatile private var closing = false
    private var roundStarted = false
    private var offerSent = false

    /**
     * The manifest and the sealed manifest are required. restore checks both before building a
     * session, and startSend always sets them.
     */
    private val manifest: Manifest = journal2.manifest!!
    /**
     * The chunk plan used throughout: totalBytes, chunkSize and chunkCount go into the offer, the
     * metrics and the progress state.
     */
    private val byteCounter = manifest.toChunkPlan()
    /**
     * The sealed manifest bytes. The offer carries their length and their SHA-256 as hex.
     */
    private val digest: ByteArray = CryptoUtil.fromBase64Url(journal2.manifestCt!!)
    /**
     * Serializes applyJournalUpdate, so that each update starts from the result of the one before.
     */
    private val lock = Mutex()
    private val startTime = System.currentTimeMillis()
    /**
     * The last transfer state read by awaitDelivery or finishLastChunk. It is handed to the
     * uploader and used for deadline scheduling.
     */
    private var transferState: TransferState? = null
    /**
     * The uploader is built on first use by createSession. That call needs the transfer id, so
     * getState must not run before an accept or a journaled transfer id.
     */
    private val lazyState = lazy { createSession(this) }
    private val progress = Gate()
    /**
     * Tracks the uploaded bytes against the total. All access goes through synchronized(clock), so
     * a raiseTo and a reset never interleave.
     */
    internal val clock = TokenBucket(byteCounter.totalBytes)
    /**
     * Shown to the receiver side as receiverMayPay. It is true only when the sender pays and the
     * recipient can pay.
     */
    private val inline = journal2.payer == "sender" && journal2.recipientCanPay == true

    private var lastChunk = false
    @Volatile private var peerSeen = false
    /**
     * The accepting device's id. It is null until accept, or until recordFinalStatus adopts a
     * device that is one of the journal's wraps.
     */
    @Volatile private var sessionId: String? = journal2.peerDeviceId
    /**
     * Set by reset before the job is cancelled, so the cancel handler in uploadChunks reports a
     * "user" status.
     */
    @Volatile private var cancelRequested = false
    /**
     * Set by awaitStop. On cancel, uploadChunks then reads the offer's final state instead of
     * reporting a user cancel.
     */
    @Volatile private var abortRequested = false
    private var job: Job? = null

    /**
     * After a NETWORK error the transfer is not failed. The finally block of uploadChunks then
     * only marks the entry as updated.
     */
    private var networkErrorReported = false
    /**
     * True when the journal already records the upload. It picks the default phase in buildState
     * and lets sendViaCloud skip the upload.
     */
    @Volatile private var uploaded: Boolean = journal2.state == "uploaded"
    internal val cleaner = ChannelWaiter()
    internal val doneSignal = Channel<Unit>(Channel.CONFLATED)

    /**
     * The deadline last armed in scheduleDeadline, so that the same deadline is not armed twice.
     */
    private var lastDeadline: Long? = null
    @Volatile private var completed = false


    /**
     * The flag is set before the cancel, so it is already visible when the CancellationException
     * reaches uploadChunks.
     */
    override fun reset() {
        cancelRequested = true
        job?.cancel()
    }

    override suspend fun awaitStop() {
        // A receiver still waiting for the accept of a minted record: flag the abort and cancel
        // the running job.
        if (journal2.payer == "receiver" && sessionId == null && !acceptSignal.isCompleted) {
            // Only a record that names a recipient user is aborted. uploadChunks then reads the
            // offer state under NonCancellable.
            if (journal2.peerUserKey != null) {
                abortRequested = true
                job?.cancel()
            }
        }
    }

    /**
     * Starts the session once it is built. resume is true for a journal restore. sessionToken
     * names a draft entry, which is renamed to this transfer's id. The subscriber is attached for
     * both ids before the job starts, so offer-state and answer messages can reach this session.
     */
    internal fun scheduleUpload(
        resume: Boolean,
        urls: List<PresignedUrl>,
        deadline: Long,
        sessionToken: String?,
    ) {
        // A fresh send (resume false) sets lastChunk.
        lastChunk = !resume
        client.logLine(transferId)
        if (sessionToken != null) {
            AuthSessionManager.renameState(sessionToken, containerName, buildState())
        }
        // An already uploaded transfer keeps its Uploaded phase instead of going back to
        // Connecting.
        if (!uploaded) {
            updateProgress { markConnecting(it) }
        }
        // peerId can still be null for a request record, so only the known ids are subscribed.
        AuthSessionManager.attachSubscriber(
            listOfNotNull(transferId, peerId),
            this,
        )
        for ((devKey, devValue) in journal2.devices) AuthSessionManager.registerDevice(devKey, devValue)
        job = AuthSessionManager.scope.launch {
            uploadChunks(resume, urls, deadline)
        }
    }

    /**
     * Updates this transfer's entry. When the entry is missing, buildState is its starting value.
     * Afterwards applyCandidates makes sure the file list is not empty.
     */
    internal fun updateProgress(given: (InternetTransfer) -> InternetTransfer) {
        AuthSessionManager.updateEntry(containerName, buildState()) { applyCandidates(given, this, it) }
    }

    /**
     * Despite its name, this applies the update and then, if the result has no files, fills them
     * in from the manifest. Example: an update that clears files leaves the manifest's file list
     * in place.
     */
    private fun applyCandidates(
        applied: (InternetTransfer) -> InternetTransfer,
        manager: SendTransferSession,
        state: InternetTransfer
    ): InternetTransfer {
        val merged = applied(state)
        if (merged.files.isNotEmpty()) return merged
        return merged.copy(files = TransferFile.fromManifest(manager.manifest))
    }

    /**
     * The default entry. If uploaded, the phase is Uploaded and bytesDone equals totalBytes.
     * Otherwise the phase is Connecting with 0 bytes.
     */
    private fun buildState(): InternetTransfer {
        val state = if (uploaded) TransferPhase.Uploaded else TransferPhase.Connecting
        val latest = if (uploaded) byteCounter.totalBytes else 0
        return InternetTransfer(
            id = containerName,
            outgoing = true,
            peerName = bucket,
            phase = state,
            bytesDone = latest,
            kind = channelId,
            receiverMayPay = inline,
            uploaded = uploaded,
            totalBytes = byteCounter.totalBytes,
            fileCount = manifest.files.size,
            peer = TransferPeer.fromJournalRecord(journal2),
            files = TransferFile.fromManifest(manifest),
        )
    }

    internal fun getState() = lazyState.value

    /**
     * Copied from paused in runTransfer and cleared by finishUpload. The receipt timer reads it to
     * skip its waiting flag.
     */
    @Volatile
    private var cancelled = false
    internal var paused = false
    @Volatile
    private var currentPath: String? = null
    @Volatile
    private var accepted = false
    @Volatile
    private var finished = false
    @Volatile
    private var handlerSet: Boolean = false
    /**
     * Set together with candidatesEnabled by recordLanResult. When true, createOffer adds local
     * candidates to the offer, which needs a connection.
     */
    private var gatherCandidates: Boolean = false
    @Volatile
    private var candidatesEnabled: Boolean = false
    private var clearStateOnLastChunk: Boolean = false
    @Volatile
    private var firstByteSent: Boolean = false
    private val pending = PendingSend()
    // When the direct send started, for its time to first byte.
    internal var firstByteAt = 0L

    /**
     * imageFiles is the resume flag, initialEntries the presigned URLs and chunkBase their expiry.
     * The launch job runs inside coroutineScope, so all its children have ended before any catch
     * below runs. Each way the run can end is turned into exactly one reported outcome, and the
     * subscriber is always detached at the end.
     */
    private suspend fun uploadChunks(imageFiles: Boolean, initialEntries: List<PresignedUrl>, chunkBase: Long){
        try {
            coroutineScope {

                with(TransferLaunchJob(imageFiles, this@SendTransferSession, initialEntries, chunkBase)) { run() }
            }
        }
        catch (e: KindException){
            handleStatus(e.kind)
        }
        catch (e: CancellationException){
            if(abortRequested){
                withContext(NonCancellable) {
                    handleState()
                }
            }
            else if(cancelRequested){
                withContext(NonCancellable) {
                    handleStatus("user")
                }
            }
            throw e
        }
        catch (e: RestartableIOException){
            AuthSessionManager.registerFiles(this.containerName, this.tempFiles)
            try {
                failUpload("error", InternetError(ErrorCode.SOURCE_CHANGED))
                val snapshot = resolveTarget()
                // A second send needs a restartable error, a remaining budget and a target.
                // Example: a budget of 2 starts a new send with 1, which may retry once more with
                // 0.
                if(e.isRestartable && chunkSize > 0 && snapshot != null) {
                    // Retry once with one chunk less; a failure here is ignored
                    runCatching {
                        SendTransferSession.sendDefault(
                            target = snapshot,
                            files = tempFiles,
                            multipleChunks = chunkSize -1,
                        )
                    }
                }
            }
            finally {
                AuthSessionManager.unregisterFiles(this.containerName)
            }
        }
        catch (e: InternetException){
            // A network error leaves the transfer unfailed. Only its error text is shown, and only
            // while handlerSet is false.
            if(e.errorCode == ErrorCode.NETWORK){
                if(!handlerSet){
                    updateProgress { it.copy(error = e.details) }
                }
                networkErrorReported = true
            }
            else {
                failUpload("error", e.details)
            }
        }
        catch (e: Exception) {
            AuthSessionManager.logUnexpected(e)
            failUpload("error", InternetError(ErrorCode.INTERNAL))
        }
        finally {
            AuthSessionManager.detachSubscriber(this)
            if(networkErrorReported){
                AuthSessionManager.markUpdated(containerName)
            }
        }
    }

    /**
     * First waits for the accept when the receiver pays or the record is a request, then caches
     * the URLs. Then it loops over route choices. chooseFastest returning null ends the loop
     * normally. trySwitchPath returning true means a finished direct delivery and is raised as
     * "delivered". false means it fell back, and another route choice follows.
     */
    internal suspend fun runTransfer(scope: CoroutineScope, urls: List<PresignedUrl>, expiresAt: Long) {
        // Mark the transfer as waiting for the receiver once a minute has passed.
        scope.launch {
            // After 60 seconds without an accept, finish or cancel, the transfer is flagged as
            // waiting for the receiver.
            delay(RECEIPT_TIMEOUT_MS)
            if (!finished && !cancelled && !acceptSignal.isCompleted) {
                updateProgress { it.copy(waitingForReceiver = true) }
            }
        }
        if (enabled && !acceptSignal.isCompleted) {
            updateProgress { it.copy(waitingForAccept = true) }
            acceptSignal.await()
        }
        updateProgress { it.copy(waitingForReceiver = false) }
        getState().api.cacheUrls(urls, expiresAt)

        // Before the cache call, PUT URLs from the accept are merged with the URLs given at
        // launch. Entries with any other method are dropped.
        acceptedUrls?.let { (accepted, acceptedExpiry) ->
            // Only the upload URLs are passed on.
            getState().api.cacheUrls(accepted.filter { it.method == "PUT" }, acceptedExpiry)
        }

        cancelled = paused

        // Throws BAD_STATE if no transfer id is known by now. The ms value counts from the
        // session's creation.
        AuthSessionManager.logMetric("path_ready", mapOf("transfer_id" to this.requirePeerId(), "path" to "r2", "ms" to (System.currentTimeMillis() - startTime)))
        while (true) {
            val resuming = paused
            // A resumed round passes false to chooseFastest. paused is cleared after the first
            // choice.
            val route = coroutineScope { chooseFastest(!resuming, this@SendTransferSession) } ?: return
            paused = false
            if (trySwitchPath(route, true)) {
                throw KindException("delivered")
            }
        }
    }

    /**
     * The target for a new send of the same files. An "own" record needs exactly one device, and
     * any other kind needs the recipient's user key. Otherwise the result is null.
     */
    private fun resolveTarget(): Identity? {
        if (channelId == "own") {
            val deviceId = journal2.devices.keys.singleOrNull()
            return if (deviceId != null) Identity.Device(deviceId, bucket) else null
        }
        val senderId = journal2.peerUserKey
        return if (senderId != null) Identity.Person(senderId, bucket) else null
    }

    /**
     * Cancels the offer as superseded, saves the journal, drops the cached entry and sends the
     * same temp files again to the resolved target. If there is no target, nothing is resent.
     */
    internal suspend fun finishTransfer() {
        // Settle the server record before local state is torn down; a failure here
        // must not skip the local cleanup below.
        runCatching {
            InternetApi.cancelOffer(transferId, reason = "superseded")
        }

        // The temp files stay registered while the journal is saved and the new send is started.
        AuthSessionManager.registerFiles(containerName, tempFiles)
        try {
            AuthSessionManager.saveJournal(journal2)
            AuthSessionManager.removeCached(containerName)
            resolveTarget()?.let { AuthSessionManager.sendFilesFor(it, tempFiles) }
        } finally {
            AuthSessionManager.unregisterFiles(containerName)
        }
    }

    /**
     * Binds the receiving device and transfer id. Invalid or foreign notices are ignored silently:
     * a missing id, a bad key, a transfer id with another prefix, or a transfer id differing from
     * the bound one. A repeated accept from the same device is ignored too. A device whose key
     * fails the check is cleared and raises IDENTITY_MISMATCH.
     */
    private suspend fun accept(sessionId: String?, sub: String?, peerId: String?) {
        lock2.withLock {
            if (sessionId == null || peerId == null) return
            if (!RequestSigner.isValidKey(sessionId)) return
            val channel = TokenParts.prefix(peerId)
            if (channel != expectedChannel) return
            if (this.peerId != null && this.peerId != peerId) return
            // The same device after the signal is a duplicate. A different device with the same
            // transfer id goes on and replaces it.
            if (this.sessionId == sessionId && acceptSignal.isCompleted) return

            val expected = journal2.devices[sessionId]
            if (!isDeviceAllowed(channelId, sessionId, sub, expected)) {
                AuthSessionManager.clearSession(sessionId)
                throw InternetException(ErrorCode.IDENTITY_MISMATCH, "the accepting device's key is not the ticket's")
            }

            // Not null here, because isDeviceAllowed returns false for a null key.
            val deviceKey = sub!!
            val sessionChanged = this.sessionId != null && this.sessionId != sessionId
            this.sessionId = sessionId
            this.peerId = peerId
            AuthSessionManager.registerDevice(sessionId, deviceKey)
            AuthSessionManager.attachSubscriber(listOf(peerId), this)
            // The arguments are given as (transfer id, device id, key, record). recordAccepted
            // stores them in that order.
            applyJournalUpdate { record -> recordAccepted(peerId, sessionId, deviceKey, record) }

            // For requests, hand the file key to the accepting device, wrapped with its key.
            if (channelId == "request") {
                val wrapped = KeyWrapper.wrapKey(CryptoUtil.fromBase64(deviceKey), key)
                retry { SendKeyAction(sessionId, this, peerId, wrapped).run() }
            }

            // A new device invalidates the earlier answer and its candidates, so the next answer's
            // candidates are kept.
            if (sessionChanged) {
                accepted = false
                candidates = emptyList()
            }
            acceptSignal.complete(Unit)
            NetworkTimer.markOn(client, "accept_seen")
            // An answer that came in before the accept is replayed only if it came from this
            // device. It is dropped in every case.
            val pending = lastState
            if (pending != null && pending.from == sessionId) {
                handleEvent(pending)
            }
            lastState = null
        }
    }

    /**
     * Reads the offer. If the read fails, or the state is still open, it does nothing. "declined",
     * "expired", "cancelled" and "superseded" end the send through a KindException. "accepted"
     * goes through accept with the bound device.
     */
    internal suspend fun handleState() {
        val state = runCatching { InternetApi.getOffer(transferId) }.getOrNull() ?: return
        if (state.state != "accepted") {
            val code = errorFor(state.state)
            if (code != null) throw KindException(reasonText(code))
            return
        }
        accept(state.boundDeviceId, state.boundDeviceSpkiB64, state.transferId)
    }

    /**
     * Sends the offer to the receiver and returns the delivery status from the reply. A resumed
     * offer returns null in three cases: the send fails, a "dropped" answer arrives after a device
     * has bound, or the state cannot be read. A fresh offer that is dropped raises "dropped".
     */
    internal suspend fun createOffer(resumable: Boolean): String? {
        val requesterId = TokenParts.suffix(transferId) ?: throw KindException("dropped")
        // When resuming, wrap the key again for every device that already has a wrap.
        val wraps: Map<String, WrappedKey> =
            if (resumable && journal2.wraps.isNotEmpty()) {
                val devices = journal2.wraps.keys.mapNotNull { id -> journal2.devices[id]?.let { device -> id to CryptoUtil.fromBase64(device) } }.toMap()
                KeyWrapper.unwrapAll(key, devices)
            } else journal2.wraps
        val sharer = "user:$requesterId"
        // The payer field carries the transfer id only when the sender pays.
        val payer = if (journal2.payer == "sender") peerId else null
        val sessionPublic = CryptoUtil.toBase64(SpkiKeys.publicKeyBytes(InternetApi.resolveService()))
        val title = journal2.summaryCt
        // connection is never null here, because recordLanResult sets gatherCandidates only when a
        // connection exists.
        val extras = if (gatherCandidates) connection!!.getOrDiscoverCandidates() else emptyList()
        val body = OfferBody(
            sharer, transferId, payer, sessionPublic,
            byteCounter.totalBytes, byteCounter.chunkSize, byteCounter.chunkCount,
            digest.size.toLong(), CryptoUtil.sha256Hex(digest), manifest.files.size.toLong(),
            wraps, title, extras, channelId, journal2.payer, byteCounter.firstChunkIfSmall()
        )
        val ack = try {
            retry { SendOfferAction(body).run() }
        } catch (e: InternetException) {
            if (resumable) return null
            throw e
        }
        if (ack.delivery != "dropped") return ack.delivery
        if (resumable) {
            val state = runCatching { InternetApi.getOffer(transferId) }.getOrNull() ?: return null
            if (state.boundDeviceId != null || acceptSignal.isCompleted) return null
        }
        throw KindException("dropped")
    }

    /**
     * Every answer is queued for awaitTransfer(), but only the first one's candidates are kept.
     */
    internal fun handleEvent(message: InboundMessage.Answer) {
        // Keep the candidates of the first answer only
        if (!accepted) candidates = message.body.candidates
        accepted = true
        stateChannel.trySend(message)
    }

    /**
     * Returns true while the offer is still open ("open" or "created"), false once it has been
     * accepted. "expired" and "declined" end the send with that status. Any unknown state ends it
     * as "cancelled".
     */
    internal suspend fun awaitOffer(): Boolean {
        var offerTimeout = true

        val state = retry {
            InternetApi.getOffer(transferId)
        }

        when (state.state) {
            "accepted" -> {
                offerTimeout = false
                accept(
                    state.boundDeviceId,
                    state.boundDeviceSpkiB64,
                    state.transferId
                )
            }

            "expired" -> {
                throw KindException("expired")
            }

            "declined" -> {
                throw KindException("declined")
            }

            "open", "created" -> {
                // still waiting for the receiver
            }

            else -> {
                throw KindException("cancelled")
            }
        }

        return offerTimeout
    }

    /**
     * finished is set before the Uploaded phase is written, so a late byte tick cannot overwrite
     * it with SendingViaCloud.
     */
    private suspend fun finishUpload() {
        cancelled = false
        applyJournalUpdate { markUploaded(it) }
        finished = true
        FileStaging.releaseSentFiles(tempFiles)
        NetworkTimer.markOn(client, "upload_done")
        updateProgress { toUploaded(it) }
    }

    /**
     * Waits until the server reports an end state. Each wait that ends without a done signal
     * triggers a poll. A failed poll is ignored, and the loop only ends by a thrown KindException.
     * Any stale done signal is drained first. offerTimeout decides whether the waiter is reset at
     * entry and whether the stored transfer state arms its deadline right away.
     */
    internal suspend fun awaitTransfer(offerTimeout: Boolean) {
        doneSignal.tryReceive()

        // Restart the waiter; a known transfer state schedules its deadline right away.
        cleaner.arm(resetAtEntry = offerTimeout)
        transferState?.takeIf { !offerTimeout }?.let { scheduleDeadline(it) }

        while (true) {
            // Poll only when the wait ended without a signal
            if (cleaner.receiveWithTimeout(doneSignal) == null) {
                val state: TransferState? = try {
                    InternetApi.getTransferState(requirePeerId())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }

                cleaner.updateState(false)

                if (state != null) {
                    recordFinalStatus(state)
                    if (state.isKnownState()) {
                        // pairKey maps "done" to delivered and "cancelled" to cancelled. Every
                        // other known state maps to expired.
                        throw KindException(pairKey(state.state, null))
                    } else {
                        scheduleDeadline(state)
                    }
                }
            }
        }
    }

    /**
     * Example: a deadline of 1000 with a server time of 990 arms a delay of (1000 + 5 - 990) *
     * 1000 = 15000 ms. A deadline equal to the last one is skipped.
     */
    private fun scheduleDeadline(state: TransferState) {
        val deadline = state.deadlineAt ?: return
        if (lastDeadline == null || deadline != lastDeadline) {
            lastDeadline = deadline
            // Wait until five seconds past the deadline, measured on the server clock, in milliseconds
            cleaner.setDelay(
                (deadline + 5L - InternetApi.serverTimeSeconds) * 1000L
            )
        }
    }

    /**
     * Reads the transfer state before a cloud upload and returns only while the transfer is still
     * open. A journal already marked delivered_direct ends the run as delivered. A final state
     * ends the run through a KindException.
     */
    private suspend fun awaitDelivery() {
        val state = retry {
            InternetApi.getTransferState(requirePeerId())
        }

        transferState = state
        recordFinalStatus(state)

        // Already delivered directly
        if (journal2.state == "delivered_direct") {
            currentPath = "direct"
            // Tell the server the transfer went direct while it is still open
            if (!state.isKnownState()) {
                retry {
                    InternetApi.completeTransfer(requirePeerId(), "direct")
                }
            }
            // A direct delivery whose server state ended as something other than "done" falls
            // through to the final-state handling below.
            if (!state.isKnownState() || state.state == "done") {
                throw KindException("delivered")
            }
        }

        // Transfer still in progress
        if (!state.isKnownState()) {
            return
        }
        
        if (state.state != "cancelled") {
            throw KindException(pairKey(state.state, null))
        }

        // A cancelled transfer is reported as expired after a 1.5 second pause.
        delay(1500)

        throw KindException("expired")
    }

    /**
     * Adopts the server's receiving device only when no device is bound yet and the journal holds
     * a wrap for it.
     */
    private fun recordFinalStatus(state: TransferState) {
        // Remember the receiving device once it is one of the journal's wraps
        if (sessionId == null && state.receiverDeviceId?.let { journal2.wraps.containsKey(it) } == true) {
            sessionId = state.receiverDeviceId
        }
    }

    /**
     * Waits for the first answer, then tries the direct route only if the server has acked no
     * chunk. Example: with 4 chunks and an empty ack bitmap, 4 unset equals 4, so a punch is
     * tried. Otherwise, or if the punch fails, it suspends until cancelled.
     */
    internal suspend fun awaitTransfer(): Tunnel {
        stateChannel.receive()

        val peerState = runCatching { InternetApi.getTransferState(requirePeerId()) }.getOrNull()
        if (peerState != null && ChunkBitmap
                .fromEncoded(peerState.ackedBitmap, byteCounter.chunkCount)
                .unsetIndices().size.toLong() == byteCounter.chunkCount
        ) {
            sendNatGuess()?.let { return it }
        }

        awaitCancellation()
    }

    /**
     * One punch attempt with our current candidates and the peer's latest. Each attempt logs a
     * metric, whether it succeeds or not. Returns null when there is no connection.
     */
    internal suspend fun sendNatGuess(): Tunnel? {
        val connection = connection ?: return null
        val local = connection.getOrDiscoverCandidates()
        val remote = candidates

        val startTime = System.currentTimeMillis()
        val tunnel = connection.runPunch(PlanCatalog.SENDER, expectedChannel, key, local, remote, ProtocolSpec.internetProtocol)

        // Both sides must offer an IPv6 candidate
        val bothIpv6 = local.any { it.t == "v6" } && remote.any { it.t == "v6" }
        AuthSessionManager.logMetric("direct_attempt", mapOf(
            "ipv6_both" to bothIpv6,
            "nat_guess" to connection.getMappingType(),
            "success" to (tunnel != null),
            "ms" to (System.currentTimeMillis() - startTime)
        ))

        return tunnel
    }


    /**
     * Tries up to two times to obtain a tunnel to the peer within 60 seconds of [start].
     * Before the second attempt waits up to 10 seconds for an inbound message.
     */
    private suspend fun awaitPeerTunnel(start: TimeMark): Tunnel? {
        if (connection == null) {
            return null
        }
        for (attempt in 0 until 2) {
            // The 60 seconds are shared by both tries. Example: 45 s already used leaves 15000 ms,
            // and the second try waits at most min(10000, 15000) for a message.
            val remainingMs = 60_000L - start.elapsedNow().inWholeMilliseconds
            if (remainingMs <= 0L) {
                return null
            }
            if (attempt > 0) {
                withTimeoutOrNull<Unit>(minOf(10_000L, remainingMs)) { events.receive() }
            }
            val tunnel = sendNatGuess()
            if (tunnel != null) {
                return tunnel
            }
        }
        return null
    }

    /**
     * Tells the peer that the direct route is ready. It needs a bound device, and a failure to
     * send is ignored.
     */
    private suspend fun sendPathReady(durationMs: Long) {
        val id = sessionId ?: return
        runCatching {
            HubConnection.sendBody(
                "path_ready",
                PathReadyBody.serializer(),
                PathReadyBody(id, requirePeerId(), "direct", durationMs),
            )
        }
    }

    override suspend fun addCandidates(candidates: List<Candidate>) {
        // Candidates are dropped, not queued, until the peer is known and forwarding is enabled.
        val id = sessionId ?: return
        if (candidatesEnabled) {
            runCatching {
                HubConnection.sendBody(
                    "candidates",
                    CandidatesBody.serializer(),
                    CandidatesBody(id, requirePeerId(), candidates),
                )
            }
        }
    }

    /**
     * Makes sure the last chunks go through r2. A server state still on the direct route is
     * switched to r2 and marked mixed, and the state is read again. If clearStateOnLastChunk is
     * set, it instead only clears the stored state.
     */
    private suspend fun finishLastChunk() {
        if (clearStateOnLastChunk) {
            clearStateOnLastChunk = false
            transferState = null
            NetworkTimer.markOn(client, "last_chunk_done")
            return
        }
        var state = retry { InternetApi.getTransferState(requirePeerId()) }
        recordFinalStatus(state)
        if (state.path == "direct") {
            // A transfer still on the direct route is moved to r2 and marked mixed.
            retry { InternetApi.switchTransfer(requirePeerId(), "r2") }
            currentPath = "mixed"
            applyJournalUpdate { markMixedRoute(it) }
            state = retry { InternetApi.getTransferState(requirePeerId()) }
        }
        transferState = state
        NetworkTimer.markOn(client, "last_chunk_done")
    }

    /**
     * Ignored once finishUpload has run.
     */
    internal fun reportSentBytes(sentBytes: Long) {
        if (finished) {
            return
        }
        updateProgress { it.withSentBytes(sentBytes) }
    }

    /** Applies [update] to the journal record on the IO dispatcher, one update at a time. */
    private suspend fun applyJournalUpdate(
        update: (JournalRecord) -> JournalRecord,
    ) = lock.withLock {
        // The record is read and replaced while the lock is held, so concurrent updates never
        // start from the same base and never lose each other's changes.
        journal2 = withContext(Dispatchers.IO) { InternetJournal.update(journal2, update) }
    }

    /** Handles a terminal transfer status: reports it, records the metrics and updates the
     *  transfer's state (on a direct delivery also sends the transfer_done notice). */
    private suspend fun handleStatus(status: String) {
        if (status == "delivered") NetworkTimer.markOn(client, "done")
        client.logSummary(status, currentPath)
        // Best-effort: close the offer on the server when the transfer was dropped.
        if (status == "dropped") {
            runCatching { InternetApi.cancelOffer(transferId, "error") }
        }
        // A user's cancel closes the offer on the server or, once accepted, ends the transfer, the receiver told first.
        if (status == "user") {
            // The device is told first. Then the offer is cancelled through stateRequestLambda
            // when no device is bound, or the transfer through userSyncLambda once one is.
            // Failures are ignored.
            sessionId?.let { sid ->
                runCatching { HubConnection.sendBody("transfer_cancel", PeerNotice.serializer(), PeerNotice(sid, requirePeerId(), reason = status)) }
            }
            runCatching { if (sessionId == null) stateRequestLambda(transferId) else userSyncLambda(requirePeerId()) }
        }
        // The journal record is submitted before the visible state changes, whatever the status
        // is.
        AuthSessionManager.submitRecord(journal2)
        when (status) {
            "delivered" -> {
                val elapsed = System.currentTimeMillis() - startTime
                if (currentPath == "direct") {
                    sessionId?.let { sid ->
                        runCatching {
                            HubConnection.sendBody(
                                "transfer_done",
                                PeerNotice.serializer(),
                                PeerNotice(sid, requirePeerId(), "direct"),
                            )
                        }
                    }
                }
                // Example: 100000000 bytes in 10000 ms gives 100000000 * 8000 / 10000 = 80000000
                // bps. A direct delivery counts 0 bytes through r2, and a zero duration reports 0.
                AuthSessionManager.logMetric(
                    "transfer_done",
                    mapOf(
                        "transfer_id" to requirePeerId(),
                        "paths" to currentPath,
                        "bytes_r2" to if (currentPath == "direct") 0L else byteCounter.totalBytes,
                        "duration_ms" to elapsed,
                        "throughput_bps" to
                            if (elapsed > 0) byteCounter.totalBytes * 8000L / elapsed else 0L,
                    ),
                )
                updateProgress { it.markDelivered() }
                FileStaging.releaseSentFiles(tempFiles)
            }
            "cancelled", "user" -> updateProgress { it.markCancelled() }
            else -> {
                // Any status other than declined, suspended or dropped, such as "expired", is
                // shown as EXPIRED. Only a dropped offer is logged at the "offer" stage.
                val code =
                    when (status) {
                        "declined" -> ErrorCode.RECEIVER_DECLINED
                        "suspended" -> ErrorCode.USER_SUSPENDED
                        "dropped" -> ErrorCode.RECIPIENT_UNAVAILABLE
                        else -> ErrorCode.EXPIRED
                    }
                val stage = if (status == "dropped") "offer" else "final"
                AuthSessionManager.logMetric(
                    "transfer_failed",
                    mapOf(
                        "transfer_id" to (peerId ?: transferId),
                        "stage" to stage,
                        "code" to code.name,
                    ),
                )
                updateProgress { it.markFailedWithCode(code) }
            }
        }
    }

    /**
     * Handles a pushed offer state. On "accepted", URLs that come with it are kept only when none
     * are held yet and the transfer id fits this offer's prefix and any bound id. Then accept
     * runs. "needs_subscription" only sets a flag before an accept. Final states raise a
     * KindException, and other states are ignored.
     */
    internal suspend fun handleOfferState(body: OfferStateBody) {
        val state = body.state
        if (state == "accepted") {
            if (body.urls.isNotEmpty() && body.expiresAt != null && this.acceptedUrls == null && body.transferId != null) {
                if (TokenParts.prefix(body.transferId) == expectedChannel &&
                    (this.peerId == null || this.peerId == body.transferId)
                ) {
                    this.acceptedUrls = body.urls to body.expiresAt
                }
            }
            return this.accept(body.byDevice, body.byDeviceSpkiB64, body.transferId)
        }
        if (state == "needs_subscription") {
            if (!acceptSignal.isCompleted) {
                updateProgress { it.copy(needsSubscription = true) }
            }
        } else {
            val code = errorFor(body.state)
            if (code != null) throw KindException(reasonText(code))
        }
    }


    // Either folds the link's byte count into the progress tracker, or marks the first uploaded byte once.
    internal fun onUploadTick(counted: Boolean) {
        if (counted) {
            // This holds the same monitor as trySwitchPath's reset, so the uploader's byte count
            // is raised into the bucket without a reset in between.
            val sent = synchronized(clock) {
                clock.raiseTo(getState().bytesUploaded.get())
            }
            reportSentBytes(sent)
            return
        }
        // This runs once per session: only the first unsized tick records the first uploaded byte.
        if (!firstByteSent) {
            firstByteSent = true
            NetworkTimer.markOn(client, "first_byte_up")
        }
    }

    /**
     * Handles an upload failure: cancels the transfer on the server or with the
     * peer, submits the journal record and moves the state to cancelled or failed.
     */
    private suspend fun failUpload(stage: String, error: InternetError?) {
        // The code of the error names the failure in the summary log. Without an error, the stage
        // name is used.
        val modeName = error?.code?.name ?: stage
        client.logSummary(modeName, currentPath)
        val crypto = sessionId
        val peer = peerId
        // without a session only the server side can be cancelled
        val cancelledOnServer = crypto == null &&
            runCatching { InternetApi.cancelOffer(transferId, stage) }.isSuccess
        if (!cancelledOnServer && peer != null) {
            runCatching { InternetApi.cancelTransfer(peer, stage) }
            if (crypto != null) {
                runCatching {
                    HubConnection.sendBody("transfer_cancel", PeerNotice.serializer(),
                        PeerNotice(crypto, peer, reason = stage))
                }
            }
        }
        AuthSessionManager.submitRecord(journal2)
        // A null error is shown as a cancel. Any other error is logged at the "upload" stage and
        // shown as Failed.
        if (error == null) {
            updateProgress { it.markCancelled() }
        } else {
            AuthSessionManager.logMetric("transfer_failed", mapOf(
                "transfer_id" to (peer ?: transferId),
                "stage" to "upload",
                "code" to error.code.name,
            ))
            updateProgress { setFailed(error, it) }
        }
    }

    private fun markConnecting(state: InternetTransfer): InternetTransfer =
        state.copy(phase = TransferPhase.Connecting, error = null)

    private fun setFailed(error: InternetError, state: InternetTransfer): InternetTransfer =
        state.copy(phase = TransferPhase.Failed, error = error)

    private fun markUploaded(record: JournalRecord): JournalRecord = record.copy(state = "uploaded")

    /**
     * Leaves the retry prompt and the direct flag cleared, and sets bytesDone to the total.
     */
    private fun toUploaded(state: InternetTransfer): InternetTransfer =
        state.copy(phase = TransferPhase.Uploaded, bytesDone = state.totalBytes, receiverPaysRetry = false,
            uploaded = true, error = null, direct = false)

    /**
     * Moves the transfer to the direct route on the server and runs the direct send over the
     * tunnel. On a drop it gets up to two reconnects per 60-second window. Returns true only after
     * a complete direct delivery. A BAD_STATE refusal returns false at once. Any other end
     * switches back to r2, marks the route mixed and returns false. Whatever tunnel is still held
     * is closed on every way out.
     */
    private suspend fun trySwitchPath(tunnel: Tunnel, reportChange: Boolean): Boolean {
        var current: Tunnel? = tunnel
        try {
            if (connection == null) return false
            try {
                retry { InternetApi.switchTransfer(requirePeerId(), "direct") }
            } catch (e: InternetException) {
                // Only a BAD_STATE answer keeps the transfer on r2; anything else is rethrown.
                if (e.errorCode != ErrorCode.BAD_STATE) throw e
                return false
            }
            currentPath = "direct"
            applyJournalUpdate { markDirectRoute(it) }
            // The byte bucket starts again for the direct route, whose progress restarts at 0.
            synchronized(clock) { clock.reset() }
            if (reportChange) {
                AuthSessionManager.logMetric(
                    "path_switched", mapOf(
                    "transfer_id" to getUploadId(), "from" to "r2",
                    "to" to "direct", "bytes_before" to getState().bytesUploaded.get(),
                ),
                )
            }
            AuthSessionManager.logMetric(
                "path_ready",
                mapOf("transfer_id" to getUploadId(), "path" to "direct", "ms" to tunnel.timeout),
            )
            sendPathReady(tunnel.timeout)
            updateProgress { toSendingDirect(it) }

            var reconnectSince: TimeMark? = null
            while (true) {
                val active = current ?: break
                firstByteAt = System.currentTimeMillis()
                // RunTransferAction returns null on success or the exception that ended the direct
                // send.
                val error: Exception? = coroutineScope { RunTransferAction(this@SendTransferSession, active).run(this) }
                if (error == null) {
                    applyJournalUpdate { markDeliveredDirect(it) }
                    retry { InternetApi.completeTransfer(requirePeerId(), "direct") }
                    return true
                }
                // A cancel from the LAN card is treated as a user cancel, so uploadChunks reports
                // "user".
                if (error is LanCancelledException) {
                    cancelRequested = true
                    throw CancellationException("cancelled from the LAN card")
                }
                // Waits up to 3 s for the tunnel state. A peer that closed it ends the direct
                // attempt with a graceful close. Any other failure kills the tunnel and tries to
                // reconnect.
                val peerClosed = withTimeoutOrNull(3000L) { active.awaitState() } == TunnelState.PEER_CLOSED
                if (peerClosed) {
                    withContext(NonCancellable) { active.closeGracefully() }
                } else {
                    active.kill()
                }
                current = null
                if (peerClosed) break

                // The first failure of a reconnect window starts its clock and sends fresh candidates.
                var since: TimeMark? = reconnectSince
                // The window's clock starts only at its first failure, so later failures in the
                // same window share the 60 seconds. A successful reconnect clears it.
                if (since == null) {
                    since = TimeSource.Monotonic.markNow()
                    reconnectSince = since
                    val candidates = connection.discoverCandidates()
                    val session = sessionId
                    if (session != null) {
                        runCatching {
                            HubConnection.sendBody(
                                "candidates",
                                CandidatesBody.serializer(),
                                CandidatesBody(session, getUploadId(), candidates),
                            )
                        }
                    }
                }
                // A null tunnel leaves current null, so the loop breaks at its next turn and falls
                // back to r2.
                current = awaitPeerTunnel(since)
                val reconnected = current
                if (reconnected != null) {
                    reconnectSince = null
                    sendPathReady(reconnected.timeout)
                }
            }

            // The fallback reports 0 bytes before the switch, because the bucket restarts for the
            // r2 route.
            retry { InternetApi.switchTransfer(requirePeerId(), "r2") }
            currentPath = "mixed"
            applyJournalUpdate { markMixedRoute(it) }
            synchronized(clock) { clock.reset() }
            AuthSessionManager.logMetric(
                "path_switched", mapOf(
                "transfer_id" to getUploadId(), "from" to "direct",
                "to" to "r2", "bytes_before" to 0L,
            ),
            )
            return false
        } finally {
            // Close whichever tunnel is still held, also when cancelled.
            val open = current
            if (open != null) {
                withContext(NonCancellable) { open.closeGracefully() }
            }
        }
    }

    private fun markDirectRoute(record: JournalRecord): JournalRecord = record.copy(path = "direct")

    private fun toSendingDirect(state: InternetTransfer): InternetTransfer =
        state.copy(phase = TransferPhase.SendingDirect, bytesDone = 0L, error = null, direct = true)

    private fun markDeliveredDirect(record: JournalRecord): JournalRecord =
        record.copy(state = "delivered_direct")

    private fun markMixedRoute(record: JournalRecord): JournalRecord = record.copy(path = "mixed")

    /** Records the peer's decision and moves an offered record to accepted. */
    private fun recordAccepted(
        sessionId: String,
        peerId: String,
        decision: String,
        base: JournalRecord
    ): JournalRecord {
        // The first argument lands in transferId and the second in peerDeviceId. accept passes the
        // transfer id first and the device id second, so devices gains the device id mapped to its
        // key.
        val peers = base.devices + (peerId to decision)
        // Only an "offered" record moves to accepted. Later states are kept as they are.
        val next = if (base.state == "offered") "accepted" else base.state
        return base.copy(transferId = sessionId, peerDeviceId = peerId, state = next, devices = peers)
    }

    /**
     * Returns null when the index lies past the end of plainSha256.
     */
    private fun partUrlAt(manager: SendTransferSession, index: Long): String? =
        manager.journal2.plainSha256.getOrNull(index.toInt())

    /**
     * Handed to the uploader as its completion callback.
     */
    private fun markUploadDone(manager: SendTransferSession) {
        NetworkTimer.markOn(manager.client, "upload_done")
    }

    // The uploader of the sealed manifest and the chunks, made once the transfer id is known.
    private fun createSession(manager: SendTransferSession): ChunkedUploader {
        // Requires the transfer id, so the uploader can only be built after it is known.
        val endpoint = manager.requirePeerId()
        val concurrency = TransferPolicy.chooseBufferSize(manager.channelId, manager.byteCounter)
        val channel = manager.channelId
        val payload = manager.byteCounter
        val base = TransferPolicy.chooseBufferSize(channel, payload)
        // small payloads outside the link channel use at most two streams
        val parallelism = if (channel != "link" && payload.totalBytes <= 16777216L) min(2, base) else base
        return ChunkedUploader(
            endpoint, manager.key, manager.expectedChannel, manager.manifest, manager.digest,
            manager.files, { index: Long -> partUrlAt(manager, index) }, JournalPlainHashRef(manager)::invoke,
            UploadBytesRef(manager)::invoke, manager.journal2.sourceModified, concurrency, { markUploadDone(manager) },
            manager.client, chunkSender = { i, size, hash -> InternetApi.reportChunkDone(endpoint, i, size, hash) },
            startWindow = parallelism
        )
    }

    internal suspend fun journalPlainHash(id: Long, hash: String?) {
        // A null hash leaves the journal untouched.
        if (hash != null) applyJournalUpdate { CacheFileUtils.withMemberHash(it, id, hash) }
    }

    // The cloud path: the manifest and the chunks go up unless the journal has them uploaded.
    internal suspend fun sendViaCloud() {
        // A final server state ends the run here, before any upload.
        awaitDelivery()
        if (!uploaded) {
            getState().startTransfer(transferState)
            finishUpload()
        }
        finishLastChunk()
    }

    internal fun getOfferId(): String = transferId

    /**
     * Returns the accepting device's id, not a display name.
     */
    internal fun getPeerName(): String? = sessionId

    internal fun getUploadId(): String = requirePeerId()

    // An answer before the accept is kept, to be replayed once its device is the accepted one.
    internal fun adoptAnswer(message: InboundMessage.Answer) {
        lastState = message
    }

    /**
     * Unlike handleEvent, this always replaces the candidates.
     */
    internal fun adoptCandidates(list: List<Candidate>) {
        candidates = list
        // A running direct send checks its tunnel is still alive.
        wakeSignal.trySend(Unit)
    }

    // Whether this send may take the direct path: its offer then carries candidates and forwards new ones.
    internal fun recordLanResult(established: Boolean) {
        // Both flags follow the LAN result, but only while a connection exists, so a request send
        // never gathers candidates.
        gatherCandidates = established && connection != null
        candidatesEnabled = gatherCandidates
    }

    internal fun totalBytes(): Long = byteCounter.totalBytes

    internal fun getKind(): String = channelId

    internal fun hasConnection(): Boolean = connection != null

    internal fun getFiles(): List<File> = tempFiles

    internal fun getPending(): PendingSend = pending

    companion object {
        // Known record kinds and payer roles.
        private val KINDS = setOf("own", "contact", "request")
        private val PAYERS = setOf("sender", "receiver")

        /**
         * Examples: ("done", anything) gives delivered. (anything else, "declined") gives
         * declined. ("expired", null) gives expired. ("cancelled", "expired") gives expired.
         * ("cancelled", null) gives cancelled.
         */
        internal fun pairKey(state: String?, code: String?): String {
            return if (state == "done") {
                "delivered"
            } else if (code == "declined") {
                "declined"
            } else if (state != "cancelled") {
                "expired"
            } else if (code == "expired") {
                "expired"
            } else {
                "cancelled"
            }
        }

        /**
         * Turns an error code back into the status string that handleStatus maps again. Any code
         * other than the two named becomes "expired".
         */
        private fun reasonText(code: ErrorCode): String = when (code) {
            ErrorCode.RECEIVER_DECLINED -> "declined"
            ErrorCode.USER_SUSPENDED -> "suspended"
            else -> "expired"
        }

        // ─── Journal-Hilfen ──────────────────────────────────────────────────────
        // Reine Feld-Operationen auf dem Journal-Datensatz und dem Übertragungsstand.

        private fun InternetTransfer.withSentBytes(bytes: Long) = copy(
            bytesDone = bytes,
            phase = TransferPhase.SendingViaCloud,
            direct = false,
            waitingForAccept = false,
            error = null,
        )

        /** Setzt die Phase auf „abgebrochen". */
        private fun InternetTransfer.markCancelled() = copy(phase = TransferPhase.Cancelled)

        /**
         * Sets bytesDone to the total, so a delivered transfer always shows as complete.
         */
        private fun InternetTransfer.markDelivered() = copy(
            phase = TransferPhase.Delivered,
            bytesDone = totalBytes,
            waitingForAccept = false,
        )

        /**
         * Clears the direct flag and the retry prompt along with setting the error code.
         */
        private fun InternetTransfer.markFailedWithCode(code: ErrorCode) = copy(
            phase = TransferPhase.Failed,
            direct = false,
            receiverPaysRetry = false,
            error = InternetError(code),
        )

        private fun InternetTransfer.markCancelledIndirect() = copy(
            phase = TransferPhase.Cancelled,
            direct = false,
        )

        private fun InternetTransfer.markFailedWithError(error: InternetError) = copy(
            phase = TransferPhase.Failed,
            direct = false,
            error = error,
        )

        /**
         * Brings a journaled transfer back as a session when its key, manifest and offer details are all
         * still usable; otherwise hands the record back to [AuthSessionManager].
         */
        suspend fun restore(record: JournalRecord) {
            // Unwraps the key with this device's service key. A missing wrapped key or any unwrap
            // failure gives null, and the record is handed back.
            val key = runCatching {
                KeyWrapper.unwrapKey(record.wrappedKt!!, InternetApi.resolveService())
            }.getOrNull()
            val manifest = record.manifest
            val isRequest = record.kind == "request"
            // A request record may lack the transfer id, since it is learned at the accept.
            if (key != null && manifest != null && record.offerId != null && record.manifestCt != null &&
                (isRequest || record.transferId != null)
            ) {
                // Sources are index-aligned with the manifest's files. A missing path gives a null
                // entry instead of shifting the list.
                val sources = manifest.files.indices.map { index ->
                    record.sources.getOrNull(index)?.let { File(it) }
                }
                val attachments = record.picked.map { File(it) }
                // Restarted as a resume with no URLs and deadline 0. Fresh URLs come later from
                // the accept or the route choice.
                SendTransferSession(record, key, sources, attachments).scheduleUpload(true, emptyList(), 0L, null)
                return
            }
            AuthSessionManager.processRecord(record)
        }

        /**
         * Lists the files of a batch, rejects an empty batch or a name that cannot be sent, and
         * records the batch size on the transfer [name] when one is given.
         */
        suspend fun validateFiles(
            files: List<File>,
            name: String?,
        ): List<Pair<String, File>> {
            // The file tree is walked on the IO dispatcher.
            val entries = withContext(Dispatchers.IO) { collectEntries(files) }
            if (entries.isEmpty()) {
                throw InternetException(ErrorCode.BAD_REQUEST, "nothing to send")
            }
            // One unsafe relative path rejects the whole batch.
            if (entries.any { !PathSanitizer.isSafeRelativePath(it.first) }) {
                throw InternetException(ErrorCode.BAD_REQUEST, "a file name cannot be sent")
            }
            if (name != null) {
                // The draft entry gets the batch's byte total and file count, with 0 bytes done.
                AuthSessionManager.updateEntryWithDefault(name) {
                    it.copy(
                        bytesDone = 0L,
                        totalBytes = entries.sumOf { entry -> entry.second.length() },
                        fileCount = entries.size,
                    )
                }
            }
            return entries
        }

        /**
         * Exact MiB multiples print as MiB, all other sizes as whole KiB, rounded down. Examples:
         * 3145728 gives "3 MiB", and 1536 gives "1 KiB".
         */
        internal fun formatFileBytes(sizeBytes: Long): String =
            if (sizeBytes % 1048576L == 0L) "${sizeBytes shr 20} MiB" else "${sizeBytes shr 10} KiB"

        /**
         * A record whose ticket is valid for more than 30 more seconds of server time gets its
         * offer created again and then cancelled as "error". A network error stops here and leaves
         * the record unprocessed. Any other failure, or a missing or near-expired ticket, goes
         * straight to processRecord.
         */
        suspend fun recreateOffer(restored: JournalRecord) {
            val ticket = restored.ticket
            if (ticket != null && restored.ticketExpiresAt > InternetApi.serverTimeSeconds + 30L) {
                val toDestroy = CreateOfferRequest.create(
                    requestId = restored.requestId,
                    plan = restored.toChunkGeometry(),
                    manifestBytes = restored.manifestBytes,
                    fileCount = restored.fileCount,
                )

                try {
                    val response: CreateOfferResponse = InternetApi.createOffer(ticket, toDestroy)

                    // mark the recreated offer as failed on the server
                    runCatching { InternetApi.cancelOffer(response.offerId, "error") }
                } catch (e: InternetException) {
                    if (e.errorCode == ErrorCode.NETWORK) return
                }
            }

            withContext(Dispatchers.IO) {
                AuthSessionManager.processRecord(restored)
            }
        }

        /**
         * The second list holds the file sizes (prepareBatch passes lengths), matched to files by
         * index. It must have at least as many entries as files.
         */
        internal fun buildManifest(
            files: List<Pair<String, File>>,
            modified: List<Long>,
            plan: (Long) -> ChunkPlan,
        ): Manifest {
            val manifest = files.mapIndexed { index, (relativePath, _) ->
                ManifestFile(path = relativePath, size = modified[index])
            }
            return Manifest.create(manifest, plan)
        }

        /** Size of the sealed manifest: the encoded manifest plus 16 bytes. */
        internal fun measureManifest(manifest: Manifest): Long =
            manifest.toJson().encodeToByteArray().size.toLong() + 16L

        /** Display name of a platform id; unknown ids come back unchanged. */
        fun platformName(platform: String?): String =
            when (platform) {
                "android" -> "Android"
                "ios" -> "iOS"
                "linux" -> "Linux"
                "macos" -> "macOS"
                "windows" -> "Windows"
                else -> platform ?: ""
            }

        // (relativePath, file) in a deterministic batch order.
        //
        // Consecutive entries that share a top-level folder are sorted together; the runs keep the
        // listing order. Paths are compared segment by segment as raw UTF-8 bytes, never in any
        // alphabetical or collated order.
        fun collectEntries(files: List<File>): List<Pair<String, File>> {
            val enumerated = FileMetaDataBuilder.collectFiles(files)
            val pairs = enumerated.first.metaData
                .filter { it.type == FileType.FILE }
                .map { meta ->
                    val relativePath = Normalizer.normalize(meta.relativePath, Normalizer.Form.NFC)
                    relativePath to enumerated.second.getValue(meta.uid)
                }
            val sorted = ArrayList<Pair<String, File>>(pairs.size)
            var runStart = 0
            while (runStart < pairs.size) {
                // Example: a listing of a/x, a/b, c, a/z forms the runs [a/x, a/b], [c] and [a/z].
                // The result is a/b, a/x, c, a/z, because runs are sorted inside but never merged.
                val topLevel = pairs[runStart].first.substringBefore('/')
                var runEnd = runStart + 1
                while (runEnd < pairs.size && pairs[runEnd].first.substringBefore('/') == topLevel) {
                    runEnd++
                }
                sorted.addAll(pairs.subList(runStart, runEnd).sortedWith(::comparePaths))
                runStart = runEnd
            }
            return sorted
        }

        /**
         * Segments are compared as unsigned UTF-8 bytes, so "Z" (0x5A) sorts before "a" (0x61).
         * When one path is a prefix of the other, the one with fewer segments comes first: "a/b"
         * before "a/b/c".
         */
        private fun comparePaths(a: Pair<String, File>, b: Pair<String, File>): Int {
            val aSegments = a.first.split('/')
            val bSegments = b.first.split('/')

            for (i in 0 until Math.min(aSegments.size, bSegments.size)) {
                val segmentComparison =
                    Arrays.compareUnsigned(aSegments[i].encodeToByteArray(), bSegments[i].encodeToByteArray())
                if (segmentComparison != 0) return segmentComparison
            }

            return aSegments.size.compareTo(bSegments.size)
        }

        /** A batch ready to be offered, with its manifest and the manifest's sealed size. */
        data class Prepared(
            val entries: List<Pair<String, File>>,
            val modified: List<Long>,
            val manifest: Manifest,
            val manifestBytes: Long,
        ) {
            /** Rebuilds the manifest with [h] as the chunk plan of every file. */
            fun withTransform(h: ChunkPlan): Prepared {
                // The file list is kept, with every file getting the plan h. The sealed size is
                // measured again, since it depends on the plan.
                val rebuilt = Manifest.create(manifest.files) { h }
                return Prepared(entries, modified, rebuilt, SendTransferSession.measureManifest(rebuilt))
            }
        }

        /**
         * Example: a 524288-byte first chunk and 4194304-byte chunks, 3 of them, read "512 KiB→4
         * MiB × 3".
         */
        private fun describe(plan: ChunkPlan) = if (plan.hasFirstChunk)
            formatFileBytes(plan.firstChunkSize) + "→" + formatFileBytes(plan.chunkSize) + " × " + plan.chunkCount
        else formatFileBytes(plan.chunkSize) + " × " + plan.chunkCount

        /**
         * multipleChunks becomes sendOffer's chunkSize, the count of further sends allowed after a
         * restartable error. force becomes its fair-use flag.
         */
        suspend fun sendDefault(target: Identity, files: List<File>, name: String? = null, force: Boolean = false, log: NetworkTimer = NetworkTimer("send"), multipleChunks: Int = 0): String = sendOffer(target, files, name, multipleChunks, force, log)

        /**
         * Sizes and modification times are read in one IO pass. The manifest is planned from the
         * sizes, while Prepared.modified holds the times.
         */
        private suspend fun prepareBatch(files: List<File>, name: String?): Prepared {
            val entries = validateFiles(files, name)
            // File metadata is read off the main thread
            val (sizes, times) = withContext(Dispatchers.IO) {
                entries.map { it.second.length() } to entries.map { it.second.lastModified() }
            }
            val manifest = buildManifest(entries, sizes) { ChunkRules.planFor(ClipboardBridge.callbacks.getRules(), it) }
            return Prepared(entries, times, manifest, measureManifest(manifest))
        }

        /**
         * Prepares [files] while a send ticket is fetched, creates the offer and
         * starts the send. A refused offer is tried again with a fresh ticket or a
         * new plan where possible. Throws [InternetException] when no offer can be
         * created.
         */
        suspend fun sendOffer(
            target: Identity,
            files: List<File>,
            draftId: String?,
            chunkSize: Int,
            fair_use: Boolean,
            log: NetworkTimer,
        ): String {
            val token = SettingsStore.loginToken
            // When signed out there is nothing to fetch, and the check after preparation fails
            // with SESSION_EXPIRED.
            val fetchTicket: (suspend () -> InternetSendTicketRes)? =
                if (token == null) null else { { AuthSessionManager.resolveTicket(target, token, fair_use, log) } }
            val hasCachedTicket = AuthSessionManager.cachedTicket(target) != null
            // The ticket is fetched while the batch is prepared. hasCachedTicket is passed to
            // runBoth as well.
            val (prepared, ticketResult) = SuspendRunner.runBoth(fetchTicket, hasCachedTicket) {
                prepareBatch(files, draftId)
            }
            if (token == null || ticketResult == null) {
                throw InternetException(ErrorCode.SESSION_EXPIRED, "signed out")
            }

            var batch = prepared
            // A new random 16-byte id, as hex, for each request. A new plan gets a new one, but a
            // ticket retry keeps it.
            var transferId = CryptoUtil.toHex(CryptoUtil.randomBytes(16))
            val replanner = StateMachine(ClipboardBridge.callbacks)
            var ticketRetried = false
            var freshTicket = false
            // A refused offer goes round again with a fresh ticket or a new plan.
            while (true) {
                val entries = batch.entries
                val blobs = batch.modified
                val manifest = batch.manifest
                val totalBytes = manifest.totalBytes
                val plan = manifest.toChunkPlan()
                val request = CreateOfferRequest.create(transferId, plan, batch.manifestBytes, entries.size.toLong())
                // The first pass uses the prefetched ticket. Later passes resolve a new one with
                // the fair-use flag set to true.
                val ticket = if (!freshTicket) {
                    ticketResult.getOrThrow()
                } else {
                    AuthSessionManager.resolveTicket(target, token, true, log)
                }

                val kind = ticket.relation
                // An unknown kind or payer, or a blank ticket, ends the send as INTERNAL.
                if (!(KINDS.contains(kind) && PAYERS.contains(ticket.payer) &&
                        !ticket.ticket.isBlank())
                ) {
                    throw InternetException(ErrorCode.INTERNAL, "unknown ticket")
                }

                val peerName = ticket.recipient?.displayName?.takeIf { !it.isBlank() }
                    ?: target.name
                // A person's own key comes first. An "own" send uses this account's key. Otherwise
                // the ticket's recipient is used.
                val recipientId = (target as? Identity.Person)?.userKey
                    ?: if (kind == "own") InternetApi.selfPinKey() else ticket.recipient?.userKey
                if (draftId != null) {
                    AuthSessionManager.updateEntryWithDefault(draftId) { it.copy(kind = kind, peerName = peerName) }
                }

                // Only devices whose key matches their id are wrapped to. An "own" send narrows
                // this to the target device, or to the sole device when the ticket names one. A
                // contact send needs at least one usable device. A request gets no wraps here,
                // because accept wraps for the accepting device.
                val wrapKeys: Map<String, String> = if (ticket.relation == "request") {
                    emptyMap()
                } else {
                    val devices = ticket.devices ?: emptyList()
                    val usable = devices
                        .filter { it.pubkeySpkiB64 != null && SpkiKeys.keyMatches(CryptoUtil.fromBase64(it.pubkeySpkiB64), it.deviceId) }
                        .associate { it.deviceId to it.pubkeySpkiB64!! }
                    if (ticket.relation == "own") {
                        val ownDeviceId = (target as? Identity.Device)?.deviceId
                            ?: devices.singleOrNull()?.deviceId
                        val own = usable.filter { it.key == ownDeviceId }
                        if (own.isEmpty()) {
                            throw InternetException(ErrorCode.IDENTITY_MISMATCH, "the device's key is not its id")
                        }
                        own
                    } else {
                        if (usable.isEmpty()) {
                            throw InternetException(ErrorCode.RECIPIENT_UNAVAILABLE, "no device to wrap to")
                        }
                        usable
                    }
                }

                // The receiver-pays prompt is shown only for the first ticket, not on retries.
                if (!freshTicket &&
                    ticket.payer == "receiver"
                ) {
                    AppState.Session.receiverPays.value = ReceiverPaysPrompt(peerName ?: "", ticket.recipientCanPay, totalBytes)
                }

                val record = JournalRecord(
                    requestId = transferId, role = "send", peerName = peerName, peerUserKey = recipientId, kind = kind,
                    payer = ticket.payer, recipientCanPay = ticket.recipientCanPay, totalBytes = totalBytes,
                    chunkSize = plan.chunkSize, chunkCount = plan.chunkCount, firstChunkSize = plan.firstChunkIfSmall(),
                    manifestBytes = batch.manifestBytes, fileCount = entries.size.toLong(), state = "pending",
                    devices = wrapKeys, ticket = ticket.ticket, ticketExpiresAt = ticket.expiresAt,
                )
                // The record is saved as "pending" before the offer is requested.
                withContext(Dispatchers.IO) { InternetJournal.save(record) }

                // A network error gets exactly one more try with the same ticket and request.
                val response: CreateOfferResponse = try {
                    // One more attempt after a network error.
                    try {
                        InternetApi.createOffer(ticket.ticket, request)
                    } catch (err: InternetException) {
                        if (err.errorCode != ErrorCode.NETWORK) throw err
                        InternetApi.createOffer(ticket.ticket, request)
                    }
                } catch (error: InternetException) {
                    // Any refusal other than a network error marks the saved record failed before
                    // the retry choices below.
                    if (error.errorCode != ErrorCode.NETWORK) {
                        withContext(Dispatchers.IO) { InternetJournal.save(record.copy(state = "failed")) }
                    }
                    // An invalid ticket is retried once with a fresh ticket and the same id and
                    // plan.
                    if (error.errorCode == ErrorCode.TICKET_INVALID && !ticketRetried) {
                        ticketRetried = true
                        freshTicket = true
                        continue
                    }
                    // A refusal the planner can answer builds a new plan, a new id and a fresh
                    // ticket, then loops. This has no fixed limit and ends only when the planner
                    // returns null.
                    val replanned = replanner.nextStep(error.details, plan)
                    if (replanned != null) {
                        log.logMessage(
                            "offer refused " + error.errorCode.name + ": planned again, " + describe(plan) +
                                " \u2192 " + describe(replanned),
                        )
                        batch = batch.withTransform(replanned)
                        transferId = CryptoUtil.toHex(CryptoUtil.randomBytes(16))
                        freshTicket = true
                        continue
                    }
                    // Quota-type refusals are logged as a metric before the error is thrown on.
                    if (setOf(
                            ErrorCode.QUOTA_EXCEEDED,
                            ErrorCode.WAITING_FULL,
                            ErrorCode.FAIR_USE,
                        ).contains(error.errorCode)
                    ) {
                        AuthSessionManager.logMetric(
                            "quota_error",
                            mapOf("code" to error.errorCode.name),
                        )
                    }
                    throw error
                }

                NetworkTimer.markOn(log, "offer_created")
                return startSend(
                    response,
                    record,
                    manifest,
                    entries.map { it.second },
                    blobs,
                    files,
                    chunkSize,
                    draftId,
                    log,
                )
            }
        }

        private const val RECEIPT_TIMEOUT_MS = 60_000L

        // The offer states that end a send, as error codes; null for the states still open.
        private fun errorFor(state: String): ErrorCode? = when (state) {
            "declined" -> ErrorCode.RECEIVER_DECLINED
            "expired", "cancelled", "superseded" -> ErrorCode.EXPIRED
            else -> null
        }

        // The accepting device's key must be its id's and, where the ticket named devices, the one named.
        private fun isDeviceAllowed(kind: String, deviceId: String, spkiB64: String?, expected: String?): Boolean =
            spkiB64 != null && runCatching { SpkiKeys.keyMatches(CryptoUtil.fromBase64(spkiB64), deviceId) }.getOrDefault(false) &&
                (expected == spkiB64 || (expected == null && kind == "request"))

        // The offer exists: the key, its wraps and the sealed manifest go into the journal, and the send starts.
        private suspend fun startSend(
            response: CreateOfferResponse, record: JournalRecord, manifest: Manifest, sources: List<File>,
            modified: List<Long>, picked: List<File>, chunkSize: Int, draftId: String?, log: NetworkTimer,
        ): String {
            // Each offer gets a new random file key.
            val key = KeyWrapper.randomKey()
            // The offer id's prefix labels both the sealed manifest and the signed summary.
            val label = TokenParts.prefix(response.offerId) ?: throw InternetException(ErrorCode.INTERNAL, "bad offer id")
            // The key is also wrapped to this device's own service key, which is what restore
            // unwraps. The summary names the first file, and validateFiles has already ruled out
            // an empty batch.
            val started = record.copy(
                offerId = response.offerId, transferId = response.transferId, payer = response.payer, state = "offered",
                wrappedKt = KeyWrapper.wrapKey(SpkiKeys.publicKeyBytes(InternetApi.resolveService()), key),
                wraps = KeyWrapper.unwrapAll(key, record.devices.mapValues { CryptoUtil.fromBase64(it.value) }),
                manifest = manifest, manifestCt = CryptoUtil.toBase64Url(manifest.seal(key, label)),
                summaryCt = OfferSummary.create(SettingsStore.name.orEmpty(), manifest.files.size.toLong(), manifest.totalBytes, manifest.files.first().path).sign(key, label),
                sources = sources.map { it.absolutePath }, sourceModified = modified, picked = picked.map { it.absolutePath },
            )
            withContext(Dispatchers.IO) {
                InternetJournal.writeRecordTo(started)
                InternetJournal.save(started)
            }
            // A fresh send: resume is false, and it starts with the URLs and expiry from the
            // create-offer response.
            SendTransferSession(started, key, sources, picked, chunkSize, log)
                .scheduleUpload(false, response.urls, response.expiresAt, draftId)
            return started.resolveOfferId()
        }
    }
}
