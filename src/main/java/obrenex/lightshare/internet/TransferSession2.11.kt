package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import obrenex.lightshare.account.AccountStore
import obrenex.lightshare.api.api_dtos.InternetSendTicketRes

class TransferSession(
    private val key: ByteArray,
    private val files: List<File>,
    private val preparedFiles: List<File>,
    private val chunkSize: Int,
    private val log: TransferLog,
    private val token: String,
    private val targetId: String,
    private val fair_use: Boolean,
    private val manifest: Manifest,
    private val plan: ChunkPlan,
    private val manifestKey: ByteArray,
) : Transfer {

    @Volatile
    private var journal: JournalRecord? = null

    /**
     * Unlimited capacity, so sending an event never suspends.
     */
    private val events = Channel<TransferEvent>(Channel.UNLIMITED)

    private val connection = PeerConnection()

    @Volatile
    private var peerId: String? = null

    private val lock = Mutex()

    private var lastUpdate: TransferEvent.Update? = null

    private val updates = Channel<TransferEvent.Update>(Channel.UNLIMITED)

    @Volatile
    private var candidates: List<Candidate>? = null

    /**
     * Conflated, so repeated done signals collapse into one.
     */
    private val doneChannel = Channel<Unit>(Channel.CONFLATED)

    @Volatile
    private var cancelled = false

    private var paused = false

    @Volatile
    private var lastFolder: String? = null

    private var attached = false

    private val sendLock = Mutex()

    companion object {
        /**
         * Prepares [files] while a send ticket is fetched, creates the offer and
         * starts the send. A refused offer is tried again with a fresh ticket or a
         * new plan where possible. Throws [TransferException] when no offer can be
         * created.
         */
        suspend fun sendOffer(
            target: SendTarget,
            files: List<File>,
            draftId: String?,
            chunkSize: Int,
            fair_use: Boolean,
            log: TransferLog,
        ): String {
            val token = AccountStore.token()
            val fetchTicket: (suspend () -> InternetSendTicketRes)? =
                if (token == null) null else { { SendSupport.requestTicket(target, token, fair_use, log) } }
            val hasCachedTicket = SendSupport.cachedTicket(target) != null
            val (prepared, ticketResult) = Prefetch.runBoth(fetchTicket, hasCachedTicket) {
                prepareBatch(files, draftId)
            }
            // A missing token or ticket result is reported as a signed-out session.
            if (token == null || ticketResult == null) {
                throw TransferException(ErrorCode.SESSION_EXPIRED, "signed out")
            }

            var batch = prepared
            var transferId = Ids.hex(Ids.randomBytes(16))
            val replanner = Replanner(Limits.current())
            var ticketRetried = false
            var freshTicket = false
            // A refused offer goes round again with a fresh ticket or a new plan.
            while (true) {
                val entries = batch.entries
                val blobs = batch.blobs
                val manifest = batch.manifest
                val totalBytes = batch.totalBytes
                val plan = manifest.plan
                val request = CreateOfferRequest.from(transferId, plan, totalBytes, entries.size)
                // The first pass uses the prefetched ticket, and getOrThrow rethrows a failed
                // prefetch; later passes request a new ticket.
                val ticket = if (!freshTicket) {
                    ticketResult.getOrThrow()
                } else {
                    SendSupport.requestTicket(target, token, fair_use, log)
                }

                val kind = ticket.kind
                // A ticket with an unsupported kind or payer, or a blank id, is rejected before
                // anything is saved.
                if (!(supportedKinds().contains(kind) && supportedPayers().contains(ticket.payer) &&
                        !ticket.id.isBlank())
                ) {
                    throw TransferException(ErrorCode.INTERNAL, "unknown ticket")
                }

                // A blank display name counts as missing; a non-contact target then leaves the
                // name null.
                val peerName = ticket.recipient?.displayName?.takeIf { !it.isBlank() }
                    ?: (target as? SendTarget.Contact)?.name
                // The target's own recipient id takes precedence over anything the ticket reports.
                val recipientId = target.recipientId
                    ?: if (kind == "own") ticket.devices?.firstOrNull()?.ownerId else ticket.recipient?.userId
                if (draftId != null) {
                    SendSupport.updateDraft(draftId) { withRecipient(recipientId, kind, it) }
                }

                // A request ticket is not wrapped to any device key.
                val wrapKeys: Map<String, String> = if (ticket.kind == "request") {
                    emptyMap()
                } else {
                    val devices = ticket.devices ?: emptyList()
                    val usable = devices
                        .filter { SendPolicy.isUsableKey(it.deviceId, it.publicKey) }
                        .associate { it.deviceId to it.publicKey!! }
                    // For an own send, only the target device's key is used, or the key of the
                    // sole device when the target is not a device. With several devices and no
                    // device target, nothing matches and this throws.
                    if (ticket.kind == "own") {
                        val ownDeviceId = (target as? SendTarget.Device)?.deviceId
                            ?: devices.singleOrNull()?.deviceId
                        val own = usable.filter { it.key == ownDeviceId }
                        if (own.isEmpty()) {
                            throw TransferException(ErrorCode.IDENTITY_MISMATCH, "the device's key is not its id")
                        }
                        own
                    } else {
                        if (usable.isEmpty()) {
                            throw TransferException(ErrorCode.RECIPIENT_UNAVAILABLE, "no device to wrap to")
                        }
                        usable
                    }
                }

                // The pay prompt is set only for the first ticket, so a retry does not set it
                // again.
                if (!freshTicket &&
                    SendPolicy.promptFor(ticket.payer, ticket.payMode) == SendPolicy.Prompt.DIALOG
                ) {
                    SendSupport.setPayPrompt(recipientId ?: Identity.ownId(), false)
                }

                val record = JournalRecord(
                    null, transferId, "send", null, peerName, recipientId, kind, ticket.payer, ticket.payMode,
                    plan.kind, plan.chunkSize, plan.chunkCount, plan.paddedSize, totalBytes, entries.size,
                    null, null, null, null, "pending", null, null, null, null, null, null, null, null,
                    wrapKeys, ticket.id, ticket.proof, null, null,
                )
                // The record is saved before the offer is created, so a refused offer still leaves
                // a record.
                withContext(Dispatchers.IO) { saveRecord(record) }

                // A second network error is not retried; it goes through the same handling as any
                // other refusal.
                val response: CreateOfferResponse = try {
                    // One more attempt after a network error.
                    try {
                        OfferApi.createOffer(ticket.id, request)
                    } catch (err: TransferException) {
                        if (err.code != ErrorCode.NETWORK) throw err
                        OfferApi.createOffer(ticket.id, request)
                    }
                } catch (error: TransferException) {
                    // Network errors leave the pending record as it is; every other refusal marks
                    // it failed before any retry.
                    if (error.code != ErrorCode.NETWORK) {
                        withContext(Dispatchers.IO) { saveRecord(markFailed(record)) }
                    }
                    // An invalid ticket gets one retry with a fresh ticket and the same transfer
                    // id; a second invalid ticket falls through to replanning.
                    if (error.code == ErrorCode.TICKET_INVALID && !ticketRetried) {
                        ticketRetried = true
                        freshTicket = true
                        continue
                    }
                    val replanned = replanner.replan(error.details, plan)
                    if (replanned != null) {
                        log.note(
                            "offer refused " + error.code.name + ": planned again, " + describe(plan) +
                                " \u2192 " + describe(replanned),
                        )
                        batch = batch.withPlan(replanned)
                        // A replanned batch is offered under a new transfer id, and its record is
                        // saved under that id on the next pass.
                        transferId = Ids.hex(Ids.randomBytes(16))
                        freshTicket = true
                        continue
                    }
                    // Only quota-type refusals are tracked; every refusal is rethrown.
                    if (setOf(
                            ErrorCode.QUOTA_EXCEEDED,
                            ErrorCode.WAITING_FULL,
                            ErrorCode.FAIR_USE,
                        ).contains(error.code)
                    ) {
                        SendSupport.track(
                            "quota_error",
                            mapOf("code" to error.code.name),
                        )
                    }
                    throw error
                }

                log.mark("offer_created")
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
    }
}
