package obrenex.lightshare.internet

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import obrenex.lightshare.integration.FileStaging

// This file holds one section of the TransferSession2 class: answer handling, offer
// waiting, upload completion, deadline scheduling and delivery tracking. The members
// below belong to other sections of the same class and are used from this one:
//
// private fun getUploadId(): String
// private fun offerIdOf(session: TransferSession2): String
// private fun transferIdOf(session: TransferSession2): String
// private suspend fun applyJournalUpdate(update: (JournalRecord) -> JournalRecord)
// private fun updateProgress(update: (InternetTransfer) -> InternetTransfer)
// private suspend fun accept(deviceId: String, deviceSpkiB64: String, transferId: String)
// private fun markUploaded(transfer: InternetTransfer): InternetTransfer
// private fun withUploadedStatus(record: JournalRecord): JournalRecord
class TransferSession2(
    private val files: List<File>,
    private val tempFiles: List<File>,
    private val key: ByteArray,
    private val chunkSize: Int,
    private val events: Channel<InboundMessage>,
    private val stateChannel: Channel<InboundMessage.AnswerMessage>,
    private val client: ChannelWaiter,
    private val cleaner: NetworkTimer,
    private val closeChannel: Channel<Unit>
) : IceSignaling {
    @Volatile private lateinit var journal: JournalRecord

    @Volatile private var peerId: String? = null

    @Volatile private var candidates: List<Candidate>? = null

    @Volatile private var cancelled = false

    private var paused = false

    @Volatile private var currentPath: String? = null

    @Volatile private var accepted = false

    @Volatile private var finished = false

    @Volatile private var sessionId: String? = null

    private var lastDeadline: Long? = null

    private var transferState: TransferState? = null

    private fun handleEvent(message: InboundMessage.AnswerMessage) {
        // Keep the candidates of the first answer only
        if (!accepted) candidates = message.body.candidates
        accepted = true
        stateChannel.trySend(message)
    }

    private suspend fun awaitOffer(): Boolean {
        // Stays true unless the offer was accepted, including for "open" and "created".
        var offerTimeout = true

        val state = retry {
            InternetApi.getOffer(offerIdOf(this))
        }

        when (state.state) {
            "accepted" -> {
                offerTimeout = false
                accept(
                    state.acceptedDeviceId,
                    state.acceptedDeviceSpkiB64,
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
                // Any state not listed above is reported as cancelled.
                throw KindException("cancelled")
            }
        }

        return offerTimeout
    }

    private suspend fun finishUpload() {
        cancelled = false
        // The journal is updated first; if that throws, the staged files are not released and
        // finished stays false.
        applyJournalUpdate { withUploadedStatus(it) }
        finished = true
        FileStaging.releaseSentFiles(tempFiles)
        NetworkTimer.markOn(cleaner, "upload_done")
        updateProgress { markUploaded(it) }
    }

    private suspend fun awaitTransfer(offerTimeout: Boolean) {
        // Drop one close signal left pending from an earlier wait, so it cannot end the first wait
        // below at once.
        closeChannel.tryReceive()

        // Restart the waiter; a known transfer state schedules its deadline right away.
        client.restart(offerOpen = offerTimeout)
        // A deadline is scheduled up front only once the offer is no longer open.
        transferState?.takeIf { !offerTimeout }?.let { scheduleDeadline(it) }

        // The loop has no exit of its own; it ends only when something inside it throws, such as
        // the KindException for a known final state.
        while (true) {
            // Poll only when the wait ended without a signal
            if (client.receiveWithTimeout(closeChannel) == null) {
                val state: TransferState? = try {
                    InternetApi.getTransferState(getUploadId())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }

                client.updateState(false)

                if (state != null) {
                    recordFinalStatus(state)
                    if (state.isKnownState) {
                        throw KindException(pairKey(state.state, null))
                    } else {
                        scheduleDeadline(state)
                    }
                }
            }
        }
    }

    private fun scheduleDeadline(state: TransferState) {
        val deadline = state.deadlineAt ?: return
        // The timer is re-armed only when the deadline changes, so repeated polls returning the
        // same deadline leave the running delay alone.
        if (lastDeadline == null || deadline != lastDeadline) {
            lastDeadline = deadline
            // Wait until five seconds past the deadline, measured on the server clock, in milliseconds
            client.setDelay(
                (deadline + 5L - InternetApi.serverTimeSeconds) * 1000L
            )
        }
    }

    private suspend fun awaitDelivery() {
        val state = retry {
            InternetApi.getTransferState(transferIdOf(this))
        }

        transferState = state
        recordFinalStatus(state)

        // Already delivered directly
        if (journal.state == "delivered_direct") {
            currentPath = "direct"
            // Tell the server the transfer went direct while it is still open
            if (!state.isKnownState) {
                retry {
                    InternetApi.completeTransfer(transferIdOf(this), "direct")
                }
            }
            // A known state other than "done" falls through to the checks below.
            if (!state.isKnownState || state.state == "done") {
                throw KindException("delivered")
            }
        }

        // Transfer still in progress
        if (!state.isKnownState) {
            return
        }
        
        if (state.state != "cancelled") {
            throw KindException(pairKey(state.state, null))
        }

        // A server-side cancel is reported as expired after a 1.5 s pause.
        delay(1500)

        throw KindException("expired")
    }

    private fun recordFinalStatus(state: TransferState) {
        // Remember the receiving device once it is one of the journal's wraps
        if (sessionId == null && state.receiverDeviceId?.let { journal.wraps.containsKey(it) } == true) {
            sessionId = state.receiverDeviceId
        }
    }

    companion object{
        private fun pairKey(state: String?, code: String?): String {
            // "done" wins over any code, and every state other than "cancelled" maps to "expired".
            // For example, ("open", null) gives "expired" and ("cancelled", null) gives
            // "cancelled".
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

        private fun reasonText(code: ErrorCode): String = when (code) {
            ErrorCode.RECEIVER_DECLINED -> "declined"
            ErrorCode.USER_SUSPENDED -> "suspended"
            else -> "expired"
        }
    }
}
