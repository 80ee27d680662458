/*
 * Persists resume state for interrupted transfers as JSON files in a per-user directory. On the
 * receiving side, a meta file lists the registered files and a progress file holds the checkpoint.
 * buildResumeOffer combines both with the real sizes on disk to tell the sender how much it
 * already has. On the sending side, a record keeps each file's absolute path so buildFilesMetaData
 * can rebuild the metadata later. Short-lived cancel markers and purgeStaleEntries complete the
 * set. The methods that read or write the directory are @Synchronized on this object, and
 * ResumePathRegistry is checked before touching files or sessions that may be in use.
 */
package obrenex.lightshare.resume

import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.client.MediaType
import obrenex.lightshare.client.ResumeFileOffer
import obrenex.lightshare.client.ResumeOffer

/**
 * On-disk resume state, kept as JSON files under ~/.lightshare/resume:
 * receive sessions (meta + progress), send records and cancel markers,
 * plus the resume offer builder and the stale-entry purge.
 */
object ResumeStore {

    /**
     * Shared configuration for every encode and decode; decode failures are caught at each call
     * site and treated as an absent entry.
     */
    private val json: Json = JsonConfig.json

    /**
     * Rebuilt on every call, and mkdirs runs each time, so a deleted directory is recreated on the
     * next access; the mkdirs result is not checked.
     */
    private fun resumeDir(): File = File(
        System.getProperty("user.home") + File.separator + ".lightshare" + File.separator + "resume"
    ).also { it.mkdirs() }

    // ── recipient journal ───────────────────────────────────────
    // A session is a meta file (the registered files) plus a progress
    // file (the mutable checkpoint).

    @Serializable
    data class PeerRef(
        val consentId: String? = null,
        val certFp: String? = null,
        val lastIp: String? = null,
        val deviceName: String? = null,
        val os: String? = null
    ) {
        /**
         * Returns a copy with the fingerprint replaced; buildResumeOffer uses it to pin a
         * session's certificate.
         */
        fun withCertFp(fp: String?) = copy(certFp = fp)
    }

    /**
     * `p` is the key used in offers, while the file is looked up on disk as `d ?: p`, so a renamed
     * file is still matched to the sender's path.
     */
    @Serializable
    data class RecvFileEntry(
        val p: String,           // relative path
        val s: Long,             // size
        val m: Long? = null,     // modification time in ms
        val d: String? = null    // name on disk; null = p
    ) {
        /**
         * Returns a copy; updateRecvFilePath applies it to the entries whose `p` matches.
         */
        fun withDiskName(d: String?) = copy(d = d)
    }

    /**
     * The order of `files` defines the indices that RecvProgress.doneCount and holes refer to, so
     * entries must not be reordered after the progress file is written.
     */
    @Serializable
    data class RecvMeta(
        val version: Int = 1,
        val transferId: String,
        val peer: PeerRef,
        val transport: String,
        val isSecure: Boolean,
        val consentAtMs: Long,            // base for the resume TTL
        val createdAtMs: Long,
        val uploadDir: String,            // directory the files are received into
        val files: List<RecvFileEntry>
    )

    /**
     * `p` here is compared with the on-disk name (`d ?: p`) in buildResumeOffer and resolved under
     * uploadDir in clearRecvSession.
     */
    @Serializable
    data class CurFile(val p: String, val bytes: Long)

    /**
     * When parked is true, buildResumeOffer ignores `cur` and offers whatever length is on disk
     * for the partial file.
     */
    @Serializable
    data class RecvProgress(
        val doneCount: Int = 0,
        val holes: List<Int> = emptyList(),   // indices below doneCount that are not on disk
        val cur: CurFile? = null,             // file being streamed and its byte checkpoint
        val parked: Boolean = false,
        val completed: Boolean = false,       // transfer fully completed
        val updatedAtMs: Long = 0             // 0 = unknown: the purge falls back to createdAtMs
                                              // or the meta file's last-modified time
    )

    /**
     * The transferId is put into the file name as is, and listRecvIds recovers it by stripping the
     * same prefix and suffix.
     */
    private fun recvMetaFile(transferId: String) =
        File(resumeDir(), "recv-$transferId.meta.json")

    private fun recvProgressFile(transferId: String) =
        File(resumeDir(), "recv-$transferId.progress.json")

    /**
     * The temp file sits beside the target under the target's name plus ".tmp"; any leftover is
     * removed by the temp sweep in purgeStaleEntries.
     */
    private fun writeAtomically(target: File, data: String) {
        val tmp = File(target.parentFile, target.name + ".tmp")
        tmp.writeText(data)
        // Swap the temp file in; if the rename fails, write the target directly.
        if (target.exists()) target.delete()
        /**
         * If the rename still fails, the data is written to the target directly and the temp file
         * is discarded.
         */
        if (!tmp.renameTo(target)) {
            target.writeText(data)
            tmp.delete()
        }
    }

    /**
     * Returns null both when the file is missing and when it cannot be read or parsed, so a
     * corrupt meta file looks like no session at all.
     */
    @Synchronized fun loadRecvMeta(transferId: String): RecvMeta? {
        val f = recvMetaFile(transferId)
        return try {
            // Decoding as nullable lets a file holding the JSON literal null also yield null.
            if (f.isFile) json.decodeFromString<RecvMeta?>(f.readText()) else null
        } catch (e: Exception) { null }
    }

    /**
     * Same null-on-missing-or-corrupt rule as loadRecvMeta; callers treat null as having no
     * checkpoint.
     */
    @Synchronized private fun loadRecvProgress(transferId: String): RecvProgress? {
        val f = recvProgressFile(transferId)
        return try {
            if (f.isFile) json.decodeFromString<RecvProgress?>(f.readText()) else null
        } catch (e: Exception) { null }
    }

    @Synchronized fun saveRecvMeta(meta: RecvMeta) {
        // Overwrites the whole meta file; callers that change one field load, copy and save again.
        writeAtomically(recvMetaFile(meta.transferId), json.encodeToString(meta))
    }

    @Synchronized fun saveRecvProgress(transferId: String, progress: RecvProgress) {
        // Replaces the checkpoint wholesale, so every field not set in `progress` falls back to
        // its default.
        writeAtomically(recvProgressFile(transferId), json.encodeToString(progress))
    }

    // Records the on-disk name of one registered file.
    @Synchronized fun updateRecvFilePath(transferId: String, path: String, diskName: String) {
        // Does nothing if the meta is missing; otherwise it rewrites `d` on every entry whose `p`
        // equals `path` and saves the meta again.
        val meta = loadRecvMeta(transferId) ?: return
        val updated = meta.files.map { if (it.p == path) it.withDiskName(diskName) else it }
        saveRecvMeta(meta.copy(files = updated))
    }

    @Synchronized fun markRecvCompleted(transferId: String) {
        // If the meta is missing, fileCount is 0 but completed is still set; holes and cur are
        // dropped because a fresh RecvProgress replaces the old one.
        val fileCount = loadRecvMeta(transferId)?.files?.size ?: 0
        saveRecvProgress(
            transferId, RecvProgress(doneCount = fileCount, completed = true,
                updatedAtMs = System.currentTimeMillis())
        )
    }

    // Removes the journal of a session; with deleteFiles the partially
    // received file is deleted too, unless its path is still in use.
    @Synchronized private fun clearRecvSession(transferId: String, deleteFiles: Boolean) {
        // Only the file named by the checkpoint is deleted; fully received files stay, and nothing
        // is deleted when there is no progress or it is marked completed.
        if (deleteFiles) {
            val meta = loadRecvMeta(transferId)
            val progress = meta?.let { loadRecvProgress(transferId) }
            if (meta != null && progress != null && !progress.completed) {
                val cur = progress.cur?.p?.let { File(meta.uploadDir, it) }
                // Paths registered with ResumePathRegistry belong to a running attempt and are
                // left alone.
                if (cur != null && !ResumePathRegistry.containsPath(cur)) {
                    // The delete result and any exception are ignored, so the journal is removed
                    // even if the partial file survives.
                    try { cur.delete() } catch (e: Exception) {}
                }
            }
        }
        // The journal files are removed whether or not a file was deleted above.
        recvMetaFile(transferId).delete()
        recvProgressFile(transferId).delete()
    }

    // Drops the journal unless the label still holds the session.
    @Synchronized fun releaseRecvSession(transferId: String, label: String): Boolean {
        // Returns false and keeps the journal while the label still maps to this transferId; true
        // means the journal was cleared and the received files kept.
        if (ResumePathRegistry.hasLabel(label, transferId)) return false
        clearRecvSession(transferId, deleteFiles = false)
        return true
    }

    /**
     * Truncates `f` to exactly `validLen` bytes. Fails when the file is
     * missing or shorter than `validLen`, so it is never padded.
     */
    @JvmStatic
    fun truncateToOffset(f: File, validLen: Long) {
        // Passing -1 for a missing file makes it throw before RandomAccessFile in "rw" mode could
        // create an empty file. Example: a 1000-byte file with validLen 600 is cut to 600; with
        // validLen 1200 it throws.
        requirePartialSize(f, if (f.isFile) f.length() else -1L, validLen)
        RandomAccessFile(f, "rw").use { raf ->
            requirePartialSize(f, raf.length(), validLen)
            // Only ever shrinks or keeps the length, because both checks above reject a file
            // shorter than validLen.
            raf.setLength(validLen)
        }
    }

    // Throws when the path is already being received by another attempt.
    @JvmStatic
    fun checkNotBusy(consentId: String, f: File) {
        // registerPath returning false means another attempt already holds the path; on success
        // the path stays registered for this consent.
        if (!ResumePathRegistry.registerPath(consentId, f))
            throw IOException(
                "${f.name} is being received on the other transport - aborting attempt"
            )
    }

    /**
     * Equal sizes pass; only a file shorter than the offered length fails.
     */
    private fun requirePartialSize(f: File, onDisk: Long, offered: Long) {
        if (onDisk < offered)
            throw IOException(
                "Resume partial for ${f.name} is gone (offered $offered bytes, on disk $onDisk) - aborting attempt"
            )
    }

    // ── cancel markers ──

    @Serializable data class CancelMarker(
        val version: Int = 1,
        val transferId: String,
        val consentId: String? = null,
        val transport: String,
        val cancelledAtMs: Long
    )

    /**
     * One marker per transferId and transport pair, so cancelling on one transport does not mark
     * the other.
     */
    private fun cancelMarkerFile(transferId: String, transport: String) =
        File(resumeDir(), "cancel-$transferId-$transport.json")

    @Synchronized fun saveCancelMarker(transferId: String, consentId: String?, transport: String) {
        /**
         * Overwrites any existing marker for the pair and restarts its two-minute lifetime.
         */
        writeAtomically(
            cancelMarkerFile(transferId, transport),
            json.encodeToString(
                CancelMarker(transferId = transferId, consentId = consentId,
                    transport = transport, cancelledAtMs = System.currentTimeMillis())
            )
        )
    }

    @Synchronized fun deleteCancelMarker(transferId: String, transport: String) {
        cancelMarkerFile(transferId, transport).delete()
    }

    /**
     * Returns true when a matching cancel marker younger than two minutes
     * exists, and refreshes its timestamp. Expired markers are deleted.
     */
    @Synchronized fun renewCancelMarker(
        transferId: String, transport: String, liveConsentId: String?
    ): Boolean {
        // A missing or unreadable marker counts as no cancel.
        val f = cancelMarkerFile(transferId, transport)
        val marker = try { if (f.isFile) json.decodeFromString<CancelMarker>(f.readText()) else null }
            catch (e: Exception) { null }
        if (marker == null) return false
        val nowMs = System.currentTimeMillis()
        val age = nowMs - marker.cancelledAtMs
        // The expiry check runs before the matching checks so any expired marker is deleted. A
        // negative age, from a clock set back, is treated as expired too. Example: a marker saved
        // 90 000 ms ago is kept and renewed, one saved 130 000 ms ago is deleted.
        if (age < 0L || age > 120_000L) { f.delete(); return false }
        // The file name already carries the transport, so this rejects only a marker whose stored
        // field differs from its file name.
        if (marker.transport != transport) return false
        // A consent mismatch counts only when both ids are known; a null on either side still
        // matches.
        if (marker.consentId != null && liveConsentId != null && marker.consentId != liveConsentId) return false
        try {
            // Renewing sets cancelledAtMs to now, so a marker that keeps being checked stays
            // alive; if the write fails the result is still true.
            writeAtomically(f, json.encodeToString(marker.copy(cancelledAtMs = nowMs)))
        } catch (e: Exception) {}
        return true
    }

    // Paired peers may resume within 24h when the certificate matches;
    // unpinned sessions within 15 minutes.
    @Synchronized fun isResumable(transferId: String, certFp: String?, paired: Boolean): Boolean {
        // Without a meta there is nothing to resume.
        val meta = loadRecvMeta(transferId) ?: return false
        // Age counts from consent time, not from the last progress. A negative age fails both
        // ranges below.
        val age = System.currentTimeMillis() - meta.consentAtMs
        if (paired) {
            // A paired session needs a pinned fingerprint equal to the caller's, within 86 400 000
            // ms (24 h).
            return meta.peer.certFp != null && meta.peer.certFp == certFp && age in 0L..86_400_000L
        }
        // An unpaired session must still be unpinned, so after buildResumeOffer pins a certificate
        // it is no longer resumable as unpaired. Example: consent 10 minutes ago gives 600 000 ≤
        // 900 000, so true.
        return meta.peer.certFp == null && age in 0L..900_000L
    }

    // Clears the other receive sessions of the same consent, except those
    // still in use or pinned to a different certificate (unless forced).
    @Synchronized fun dropSiblingRecvs(consentId: String?, keepId: String, certFp: String?, force: Boolean) {
        // Without a consent id no sibling can be identified, so nothing is cleared.
        if (consentId == null) return
        for (id in listRecvIds()) {
            if (id == keepId) continue
            // Sessions whose id is a known registry label are treated as in use and skipped.
            if (ResumePathRegistry.isKnownLabel(id)) continue
            val o = loadRecvMeta(id) ?: continue
            if (o.peer.consentId != consentId) continue
            if (o.peer.certFp != null && o.peer.certFp != certFp && !force) continue
            // Siblings are cleared with deleteFiles, so the partial file of each is removed as in
            // clearRecvSession.
            clearRecvSession(id, deleteFiles = true)
        }
    }

    /**
     * Sessions whose meta cannot be read are left out.
     */
    @Synchronized fun listUploadDirs(): List<String> =
        listRecvIds().mapNotNull { loadRecvMeta(it)?.uploadDir }

    /**
     * listFiles returns null when the directory cannot be listed; that is treated as no sessions.
     */
    private fun listRecvIds(): List<String> =
        resumeDir().listFiles(FileFilter(::isRecvMetaFile))?.map {
            it.name.removePrefix("recv-").removeSuffix(".meta.json")
        } ?: emptyList()

    // Builds the offer of what is already on disk for this transfer,
    // limited to files whose size (and mtime, when known) still match.
    @Synchronized fun buildResumeOffer(
        transferId: String,
        baseDir: File,
        metaList: List<FileMetaData>,
        certFp: String?,
        hasActiveSocket: Boolean,
        allowUnpinned: Boolean,
        method: String
    ): ResumeOffer? {
        // Resume needs a meta; the checks below decide whether this caller may see it.
        val meta = loadRecvMeta(transferId) ?: return null
        val pinnedFp = meta.peer.certFp
        // USB is allowed at all times. A connected peer must match the pin or the session must be
        // unpinned. Without a socket the session must be unpinned or allowUnpinned must be set.
        val allowed = when {
            method == "usb" -> true
            hasActiveSocket -> pinnedFp == null || pinnedFp == certFp
            else -> pinnedFp == null || allowUnpinned
        }
        if (!allowed) return null
        // Without a checkpoint nothing is offered, even if files exist on disk.
        val progress = loadRecvProgress(transferId) ?: return null
        val receiverHas = LinkedHashMap<String, Long>()
        // A completed session offers every registered file at full size without checking the disk.
        if (progress.completed) {
            for (o in meta.files) {
                receiverHas[o.p] = o.s
            }
        } else {
            val holes = progress.holes.toHashSet()
            // Clamp doneCount to the registered file count.
            val done = progress.doneCount.coerceIn(0, meta.files.size)
            for (i in 0 until done) {
                if (i in holes) continue
                val o = meta.files[i]
                val f = File(baseDir, o.d ?: o.p)
                // Inside the done prefix only exact-size files count; a short or missing file
                // there is left out rather than offered as partial.
                if (f.isFile && f.length() == o.s) receiverHas[o.p] = o.s
            }
            // Files from doneCount on: whole files count, and the first
            // partial one is offered up to its checkpoint, then stop.
            for (j in done until meta.files.size) {
                val o = meta.files[j]
                val name = o.d ?: o.p
                val f = File(baseDir, name)
                val onDisk = if (f.isFile) f.length() else -1L
                if (onDisk == o.s) {
                    receiverHas[o.p] = o.s
                    continue
                }
                // A missing, empty or oversized file adds nothing, but the break below still ends
                // the scan.
                if (onDisk > 0L && onDisk < o.s) {
                    var bytes = onDisk
                    if (!progress.parked) {
                        val cur = progress.cur
                        // The checkpoint caps the offer, so bytes written after the last
                        // checkpoint are not claimed.
                        if (cur != null && cur.p == name) bytes = minOf(bytes, cur.bytes)
                    }
                    if (bytes > 0L) receiverHas[o.p] = bytes
                }
                break
            }
        }
        // Nothing usable on disk means no offer.
        if (receiverHas.isEmpty()) return null
        val byPath = meta.files.associateBy { it.p }
        // Offers follow the sender's metaList order and include only FILE entries that the
        // receiver has and the meta registers.
        val offers = metaList.mapNotNull { fm ->
            if (fm.type != FileType.FILE) return@mapNotNull null
            val have = receiverHas[fm.relativePath] ?: return@mapNotNull null
            val entry = byPath[fm.relativePath] ?: return@mapNotNull null
            when {
                entry.s != fm.fileSize -> null
                // A changed modification time rejects the file only when both sides know it.
                entry.m != null && fm.dateModified != null && entry.m != fm.dateModified -> null
                else -> ResumeFileOffer(fm.relativePath, have.coerceAtMost(fm.fileSize), fm.fileSize)
            }
        }
        if (offers.isEmpty()) return null
        // Pin the certificate on the first resume from a connected peer.
        if (hasActiveSocket && meta.peer.certFp == null && certFp != null) {
            try {
                saveRecvMeta(meta.copy(peer = meta.peer.withCertFp(certFp)))
            } catch (e: Exception) {}
        }
        return ResumeOffer(transferId, offers)
    }

    // ── sender records ──

    @Serializable
    data class SendFileEntry(
        val p: String,                 // relative path
        val uid: String,
        val type: FileType,
        val size: Long,
        val mtimeMs: Long? = null,
        val path: String? = null,      // absolute local path
        val mediaType: MediaType? = null,
        val isPicked: Boolean = false
    )

    /**
     * status and parkReason are stored as plain strings and are not read anywhere in this object.
     */
    @Serializable
    data class SendRecord(
        val version: Int = 1,
        val transferId: String,
        val peer: PeerRef,
        val transport: String,
        val files: List<SendFileEntry>,
        val byteSize: Int,
        val status: String = "active",
        val parkReason: String? = null,
        val createdAtMs: Long,
        val updatedAtMs: Long,
        val fromClipboard: Boolean = false
    )

    /**
     * send-<transferId>.json, recognised by isSendRecordFile.
     */
    private fun sendRecordFile(transferId: String) =
        File(resumeDir(), "send-$transferId.json")

    /**
     * Missing or corrupt records read as null.
     */
    @Synchronized fun loadSendRecord(transferId: String): SendRecord? {
        val f = sendRecordFile(transferId)
        return try {
            if (f.isFile) json.decodeFromString<SendRecord?>(f.readText()) else null
        } catch (e: Exception) { null }
    }

    /**
     * Files that cannot be parsed are silently skipped, so a corrupt record is never listed and so
     * never purged by age.
     */
    @Synchronized fun listSendRecords(): List<SendRecord> =
        resumeDir().listFiles(FileFilter(::isSendRecordFile))?.mapNotNull {
            try { if (it.isFile) json.decodeFromString<SendRecord>(it.readText()) else null }
            catch (e: Exception) { null }
        } ?: emptyList()

    /**
     * Overload for Java callers that do not pass fromClipboard; it forwards with false.
     */
    @JvmStatic
    fun createSendRecord(
        transferId: String,
        filesMeta: FilesMetaData,
        localFiles: Map<String, File>,
        peer: PeerRef,
        transport: String
    ): SendRecord = createSendRecord(
        transferId, filesMeta, localFiles, peer, transport, fromClipboard = false
    )

    @JvmStatic
    fun createSendRecord(
        transferId: String,
        filesMeta: FilesMetaData,
        localFiles: Map<String, File>,
        peer: PeerRef,
        transport: String,
        fromClipboard: Boolean
    ): SendRecord {
        // The record is only built here, not saved; callers must pass it to saveSendRecord.
        val now = System.currentTimeMillis()
        val entries = filesMeta.metaData.map { meta ->
            val f = if (meta.type == FileType.FILE) localFiles[meta.uid] else null
            SendFileEntry(
                p = meta.relativePath,
                uid = meta.uid,
                type = meta.type,
                size = meta.fileSize,
                mtimeMs = f?.lastModified(),
                path = f?.absolutePath,
                mediaType = meta.mediaType,
                isPicked = meta.isPicked
            )
        }
        return SendRecord(
            transferId = transferId,
            peer = peer,
            transport = transport,
            files = entries,
            byteSize = filesMeta.byteSize,
            createdAtMs = now,
            updatedAtMs = now,
            fromClipboard = fromClipboard
        )
    }

    // Deletes the other send records of the same consent.
    @Synchronized fun dropSiblingSendRecords(consentId: String?, keepId: String) {
        // Without a consent id no sibling can be identified, so nothing is deleted.
        if (consentId == null) return
        for (r in listSendRecords()) {
            if (r.transferId == keepId) continue
            // Records without a consent id never match and are kept.
            if (r.peer.consentId == consentId) {
                deleteSendRecord(r.transferId)
            }
        }
    }

    @Synchronized fun saveSendRecord(record: SendRecord) {
        // Overwrites any earlier record with the same transferId.
        writeAtomically(sendRecordFile(record.transferId), json.encodeToString(record))
    }

    @Synchronized fun deleteSendRecord(transferId: String) {
        // Deletes only the record; local files are untouched.
        sendRecordFile(transferId).delete()
    }

    // Rebuilds the files metadata and the uid -> local file map from a
    // record, skipping files that no longer exist; null if none is left.
    @JvmStatic
    fun buildFilesMetaData(
        record: SendRecord,
        sliceSize: Int,
        attemptNumber: Int
    ): Pair<FilesMetaData, Map<String, File>>? {
        // Folders are always kept. Files are kept only if their stored path still names a regular
        // file. Size and mtime are read again from disk, so a changed file carries its current
        // values and buildResumeOffer will reject it.
        val metaList = ArrayList<FileMetaData>(record.files.size)
        val localFiles = HashMap<String, File>()
        var anyFile = false
        for (e in record.files) {
            if (e.type == FileType.FOLDER) {
                metaList.add(
                    FileMetaData(
                        fileName = e.p.trimEnd('/').substringAfterLast('/'),
                        relativePath = e.p,
                        type = FileType.FOLDER,
                        fileSize = 0,
                        bytesSlicesRequired = 0,
                        isPicked = e.isPicked,
                        uid = e.uid
                    )
                )
                continue
            }
            val f = e.path?.let { File(it) }
            if (f == null || !f.isFile) continue
            val size = f.length()
            metaList.add(
                FileMetaData(
                    fileName = e.p.substringAfterLast('/'),
                    relativePath = e.p,
                    type = FileType.FILE,
                    fileSize = size,
                    bytesSlicesRequired = if (sliceSize > 0 && size > 0)
                        Math.ceil(size.toDouble() / sliceSize).toLong() else 0,
                    isPicked = e.isPicked,
                    mediaType = e.mediaType,
                    uid = e.uid,
                    dateModified = f.lastModified()
                )
            )
            localFiles[e.uid] = f
            anyFile = true
        }
        // Folders alone do not make a resumable transfer, so null is returned.
        if (!anyFile) return null
        val filesMeta = FilesMetaData(
            byteSize = sliceSize,
            metaData = metaList,
            transferId = record.transferId,
            resumeAttempt = attemptNumber
        )
        return filesMeta to localFiles
    }

    // Removes sessions and send records idle for over 7 days, orphaned
    // progress files, cancel markers older than 2 minutes and leftover temp files.
    @Synchronized fun purgeStaleEntries() {
        val now = System.currentTimeMillis()
        for (id in listRecvIds()) {
            val meta = loadRecvMeta(id)
            val progress = loadRecvProgress(id)
            // Falls back from progress time to meta creation time to the meta file's mtime.
            // File.lastModified returns 0 for a missing file, which makes the session look very
            // old.
            val lastActivity = progress?.updatedAtMs?.takeIf { it > 0L }
                ?: meta?.createdAtMs ?: recvMetaFile(id).lastModified()
            // 604 800 000 ms is seven days; expired sessions also lose their partial file.
            if (now - lastActivity > 604_800_000L) {
                clearRecvSession(id, deleteFiles = true)
            }
        }
        for (r in listSendRecords()) {
            // Send records age from updatedAtMs, which createSendRecord sets equal to createdAtMs.
            if (now - r.updatedAtMs > 604_800_000L) {
                deleteSendRecord(r.transferId)
            }
        }
        resumeDir().listFiles(FileFilter(::isRecvProgressFile))?.forEach { f ->
            val id = f.name.removePrefix("recv-").removeSuffix(".progress.json")
            // A progress file whose meta is gone cannot be resumed and is deleted.
            if (!recvMetaFile(id).exists()) f.delete()
        }
        resumeDir().listFiles(FileFilter(::isCancelMarkerFile))?.forEach { f ->
            val marker = try { if (f.isFile) json.decodeFromString<CancelMarker>(f.readText()) else null }
                catch (e: Exception) { null }
            // Unlike renewCancelMarker, a marker dated in the future is kept here until it ages
            // past two minutes.
            if (marker == null || now - marker.cancelledAtMs > 120_000L) f.delete()
        }
        // Runs last and removes every ".tmp" file left by writeAtomically.
        resumeDir().listFiles(FileFilter(::isTempFile))?.forEach { it.delete() }
    }

    /**
     * Matches the names built by recvMetaFile.
     */
    private fun isRecvMetaFile(file: File): Boolean =
        file.name.startsWith("recv-") && file.name.endsWith(".meta.json")

    /**
     * Matches the names built by sendRecordFile.
     */
    private fun isSendRecordFile(file: File): Boolean =
        file.name.startsWith("send-") && file.name.endsWith(".json") && !file.name.endsWith(".tmp")

    /**
     * Progress names end in ".progress.json", so they never match isRecvMetaFile.
     */
    private fun isRecvProgressFile(file: File): Boolean =
        file.name.startsWith("recv-") && file.name.endsWith(".progress.json")

    /**
     * Matches the names built by cancelMarkerFile.
     */
    private fun isCancelMarkerFile(file: File): Boolean =
        file.name.startsWith("cancel-") && file.name.endsWith(".json")

    /**
     * Matches every name ending in ".tmp", whatever its prefix.
     */
    private fun isTempFile(file: File): Boolean =
        file.name.endsWith(".tmp")
}
