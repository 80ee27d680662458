package obrenex.lightshare.internet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransferSession private constructor(
    @Volatile private var journal: JournalRecord,
    private var payload: ByteArray?,
    private val resumable: Boolean,
    private val maxRetries: Int,
    private val log: NetworkTimer?,
    private val presignedUrls: List<PresignedUrl>,
    private val deadline: Long?
) : ServiceTransport {
    companion object {

        /** Accepts an incoming internet offer and starts receiving it. */
        suspend fun acceptOffer(
            a1: IncomingOffer,
            g1: Boolean,
            b1: NetworkTimer
        ) {
            val offer = a1.body
            val c1 = a1.meta
            withContext(
                Dispatchers.IO,
            ) { InternetStore.saveSenderMeta(c1) }
            // Persist the in-flight accept so it survives process death.
            var record = JournalRecord(
                id = offer.offerId,
                offerId = offer.offerId,
                direction = "receive",
                peerDeviceId = a1.from,
                peerUserKey = c1.senderUserKey,
                peerName = a1.senderName,
                kind = c1.kind,
                payer = c1.payer,
                totalBytes = c1.totalBytes,
                chunkSize = offer.chunkSize,
                chunkCount = offer.chunkCount,
                merkleRoot = offer.toChunkLayout().firstChunkIfSmall(),
                manifest = offer.manifestBytes,
                fileCount = c1.fileCount,
                megadraftJson = null,
                wrappedKt = offer.wraps[InternetApi.resolveService().d()],
                chunkDigest = null,
                state = "accepting",
                logThumbnailId = null,
                resumeFrom = null,
                peerVerifiedAt = null,
                contentHash = null,
                completedAt = null,
                offer = offer,
                meta = c1,
            )
            // This is saved before the server accept, so a crash during the accept still leaves a
            // record in the "accepting" state.
            withContext(Dispatchers.IO) { InternetSql.saveJournalEntry(record) }
            // Accept with retry; a failure other than a network error drops the pending entry.
            val f1 = try {
                awaitAcceptance(offer.offerId, g1)
            } catch (e: InternetException) {
                // A NETWORK failure keeps the "accepting" record, so handleRecord can later run it
                // again through processRecord.
                if (e.errorCode != ErrorCode.NETWORK) {
                    withContext(Dispatchers.IO) { InternetSql.removeJournalEntry(record) }
                }
                throw e
            }
            // The transfer id must be a valid token whose server part matches the offer id's.
            // Otherwise the journal entry is dropped and the accept fails as INTERNAL.
            if (!TokenValidator.isValidToken(f1.transferId) ||
                TokenParts.serverPart(f1.transferId) !=
                TokenParts.serverPart(offer.offerId)
            ) {
                withContext(Dispatchers.IO) { InternetSql.removeJournalEntry(record) }
                throw InternetException(
                    ErrorCode.INTERNAL, "bad transfer id",
                )
            }
            NetworkTimer.markOn(b1, "accepted")
            f1.urls.firstOrNull()?.let {
                InternetApi.instance.logEvent(it.url)
            }
            // After acceptance the record is keyed by the transfer id rather than the offer id,
            // and it is stored again under that id.
            record = record.copy(id = f1.transferId, state = "accepted")
            withContext(Dispatchers.IO) { InternetSql.updateRecordTable(record) }
            return completeTransfer(
                record, a1.key, true, b1, f1,
            )
        }

        /**
         * Shared tail of the accept path: pins the peer device, optionally syncs providers in
         * the background, and starts the receive session.
         */
        private suspend fun completeTransfer(
            a: JournalRecord,
            bs1: ByteArray,
            timer: Boolean,
            log: NetworkTimer,
            a2: AcceptResponse?,
        ) {
            // A null peerDeviceId throws here, before any pin is set or a session is started.
            val g1 = a.peerDeviceId!!
            a.peerUserKey?.let { InternetStore.setDevicePins(it, listOf(g1)) }
            if (timer) {
                val candidates = a.offer?.candidates ?: emptyList()
                // The provider sync runs apart from the session, and any exception it throws is
                // discarded, so the receive proceeds whatever its outcome.
                AuthSessionManager.scope.launch {
                    try {
                        InternetApi.instance.getUserProvider()
                            .syncProviders(a, candidates, g1)
                    } catch (e: Exception) {
                    }
                }
            }
            val list = a2?.urls ?: emptyList()
            val e1 = TransferSession(
                a, bs1, timer, a.fileCount.toInt(),
                log, list, a2?.expiresAt,
            )
            e1.start()
        }

        private suspend fun awaitAcceptance(str: String, withRetry: Boolean): AcceptResponse {
            var quotaHandled = false
            var attempts = 0
            while (true) {
                try {
                    return AuthSessionManager.instance.runWithRetry {
                        InternetSql.accept(str, withRetry)
                    }
                } catch (error: InternetException) {
                    // Still in progress: wait for the server's retry hint (1-30 s), up to 20 attempts.
                    if (error.errorCode == ErrorCode.IN_PROGRESS && ++attempts < 20) {
                        val coerceIn = error.details.retryAfter
                            ?: 2L
                        // The hint is in seconds. With no hint the wait is 2 000 ms, and a hint of
                        // 120 is clamped to 30 000 ms. The 20th IN_PROGRESS error is rethrown, so
                        // there are at most 19 waits.
                        delay(1_000L * coerceIn.coerceIn(1L, 30L))
                        continue
                    }
                    // Subscription required: refresh the access token once and retry the accept.
                    if (error.errorCode == ErrorCode.SUBSCRIPTION_REQUIRED &&
                        !quotaHandled
                    ) {
                        // The flag is set before the token refresh, so a second
                        // SUBSCRIPTION_REQUIRED error is rethrown instead of looping.
                        quotaHandled = true
                        AuthSessionManager.instance.fetchAccessToken(true)
                        continue
                    }
                    throw error
                }
            }
        }

        /**
         * Resumes a persisted [JournalRecord]. A record left in `accepting` is processed again;
         * a record with a usable key and a complete offer starts a session; anything else is
         * handed to [AuthSessionManager].
         */
        suspend fun handleRecord(record: JournalRecord) {
            if (record.state == "accepting") return processRecord(record)
            val historyKey = record.wrappedKt?.let {
                runCatching {
                    InternetSql.unwrapKey(
                        it, InternetApi.resolveService(),
                    )
                }.getOrNull()
            }
            // A session starts only if the key unwrapped, or if there is no wrapped key and the
            // kind is "request". Every other case is passed to recover.
            if (!(historyKey == null &&
                    (record.wrappedKt != null || record.kind != "request"))
            ) {
                // Even with a usable key, a malformed offer or a missing peer, id or offer id
                // falls through to recover.
                val ownsOffer = record.offer?.isWellFormed() == true
                if (ownsOffer && record.peerDeviceId != null &&
                    record.id != null && record.offerId != null
                ) {
                    TransferSession(record, historyKey, record.fileCount.toInt()).start()
                    return
                }
            }
            return AuthSessionManager.instance.recover(record)
        }

    }
}
