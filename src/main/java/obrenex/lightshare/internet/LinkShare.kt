package obrenex.lightshare.internet

import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.store.AppStore

/**
 * Share links: making one (a ticket, the sealed manifest, the encrypted chunks uploaded), the list
 * the worker keeps, and removing one. The link's secret stays in this device's journal, wrapped to
 * its own key, so the share URL can be built again later.
 */
object LinkShare {
    val instance: LinkShare get() = this

    /** Keeps the list fresh while a caller shows it. */
    object LinkUpdater {
        suspend fun refreshWhile(block: suspend () -> Unit) = coroutineScope {
            val loop = launch {
                while (true) {
                    runCatching { refreshLinks() }.onFailure { if (it is CancellationException) throw it }
                    delay(REFRESH_MS)
                }
            }
            try {
                block()
            } finally {
                loop.cancel()
            }
        }
    }

    val linkUpdater = LinkUpdater

    private const val REFRESH_MS = 10_000L

    /** A request id for the next link, shown in its place while it is made. */
    fun nextLinkId(): String = "link-" + CryptoUtil.toBase64Url(CryptoUtil.randomBytes(9))

    /** Makes a link to [files] that lives [ttlSeconds] for [maxDownloads] downloads; [callback] gets it or the failure. */
    fun startLinkTransfer(
        requestId: String,
        files: List<File>,
        ttlSeconds: Long,
        maxDownloads: Int,
        title: String,
        callback: (Result<CreatedLink>) -> Unit,
    ) {
        AuthSessionManager.scope.launch {
            val result = try {
                Result.success(createLink(requestId, files, ttlSeconds, maxDownloads, title.takeIf { it.isNotBlank() }))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Refusals and the size limit are expected; anything else is logged.
                if (e !is InternetException && e !is SizeLimitException) AuthSessionManager.logUnexpected(e)
                Result.failure(e)
            }
            callback(result)
        }
    }

    private suspend fun createLink(requestId: String, files: List<File>, ttlSeconds: Long, maxDownloads: Int, title: String?): CreatedLink {
        val token = SettingsStore.loginToken ?: throw InternetException(InternetError(ErrorCode.SESSION_EXPIRED))
        val ticket = InternetApi.createLinkTicket(token)
        // Each ticket is one of the day's links.
        InternetStore.consumeLink()
        val manifest = Manifest.create(files.map { ManifestFile(it.name, it.length()) }) { ChunkRules.planFor(ClipboardBridge.callbacks.getRules(), it) }
        if (manifest.totalBytes > ticket.maxBytes) throw SizeLimitException(ticket.maxBytes)
        val linkId = ticket.linkId
        val secret = KeyUtil.generateSecret()
        val key = KeyUtil.deriveLinkKey(secret, linkId)
        val header = manifest.seal(key, linkId)
        val summary = OfferSummary.create(SettingsStore.name.orEmpty(), files.size.toLong(), manifest.totalBytes, files.first().name).sign(key, linkId)
        val created = InternetApi.createLink(
            ticket.ticket,
            CreateLinkRequest(
                requestId, manifest.totalBytes, manifest.chunkSize, manifest.chunkCount, header.size.toLong(),
                KeyUtil.sha256Hex(KeyUtil.deriveLinkToken(secret, linkId)), summary, ttlSeconds, maxDownloads, title,
            ),
        )
        val info = LinkInfo(created.urlOrigin, created.urlPath, created.expiresAt, created.maxDownloads, title)
        InternetJournal.save(
            JournalRecord(
                transferId = created.transferId, requestId = requestId, role = "send", kind = "link",
                totalBytes = manifest.totalBytes, chunkSize = manifest.chunkSize, chunkCount = manifest.chunkCount,
                firstChunkSize = manifest.firstChunkSize, manifestBytes = header.size.toLong(), fileCount = files.size.toLong(),
                state = "open", linkSecretWrapped = KeyWrapper.wrapKey(SpkiKeys.publicKeyBytes(InternetApi.resolveService()), secret),
                link = info,
            ),
        )
        refreshLinks()
        val uploader = ChunkedUploader(
            created.transferId, key, linkId, manifest, header, files, { null }, { _, _ -> }, { },
            maxConcurrency = TransferPolicy.chooseBufferSize("link", manifest.toChunkPlan()),
            chunkSender = { i, length, sha256 -> InternetApi.reportChunkDone(created.transferId, i, length, sha256) },
        )
        uploader.api.cacheUrls(created.urls, created.expiresAt)
        uploader.startTransfer(null)
        refreshLinks()
        return CreatedLink(created.linkId, info.buildShareUrl(secret))
    }

    /**
     * Lists the account's links again. A revoked link is shown only while this device still keeps
     * it, so one removed here leaves the list.
     */
    suspend fun refreshLinks(): Boolean {
        if (!AuthSessionManager.isEnabled()) return false
        val links = InternetApi.listLinks().links
        val local = InternetJournal.listRecordsIn()
            .filter { it.kind == "link" }
            .mapNotNull { r -> r.decodeLinkId()?.let { it to LocalLink(r.fileCount, r.totalBytes, r.link?.title) } }
            .toMap()
        AppStore.localLinks = local
        AppStore.links = links.filter { it.state != "revoked" || it.linkId in local }
        return true
    }

    /** Revokes the link on the worker and forgets its secret here. */
    suspend fun removeLink(linkId: String) {
        InternetApi.removeLink(linkId)
        InternetJournal.loadRecord(linkId)?.takeIf { it.decodeLinkId() == linkId }?.let { InternetJournal.writeRecordTo(it) }
        refreshLinks()
    }

    /** Whether the link can be downloaded now. */
    suspend fun resolveLinkState(linkId: String): Boolean =
        runCatching { InternetApi.getLinkState(linkId).state == "active" }.getOrDefault(false)
}
