package obrenex.lightshare.integration

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import java.io.File
import java.io.FileFilter
import java.net.URI
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.ShareAction
import obrenex.lightshare.client.FileType
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.InternetJournal
import obrenex.lightshare.internet.JournalRecord
import obrenex.lightshare.internet.unjournaledFiles
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/**
 * Stages files, URIs and CLI paths into [AppState.AnalyticsTracker.stagedFiles] for sending.
 * Also drives the stale-file sweep of [sharedDirectory].
 */
object FileStaging {

    /** Serializes whole read-modify-write [updateStaging] sequences. */
    private val snapshotLock = Any()

    /** Serializes the import of share sessions. */
    private val shareLock = Any()

    /**
     * Add the existing [files] to the send selection; the merge with the current staging is done by
     * [ClipboardText]. Returns the number of files handed over.
     */
    fun stageFiles(files: Collection<File>, countFirst: Boolean = true): Int {
        val selected = files.filter { it.exists() }.map { it.canonicalFile() }
        if (selected.isEmpty()) return 0
        Logger.debug("FileStaging: staging ${selected.size} file(s): ${selected.joinToString { it.name }}")
        // The items that left the staging go to scheduleRemoval, which may delete their paste-dir
        // copies.
        scheduleRemoval(updateStaging { ClipboardText.mergeSelection(it, selected, ::isClipboardText) })
        AppState.AnalyticsTracker.record(ShareAction.SendReceiveFiles)
        if (countFirst) IntegrationState.incrementFirst()
        return selected.size
    }

    /** True for the clipboard text temp file. */
    fun isClipboardText(file: File): Boolean =
        ClipboardText.isClipboardTextFile(file.name, file.isFile, file.length())

    /** The only file of [files] if it is the clipboard text temp file, else null. */
    fun pickSingleStageable(files: Collection<File>): File? =
        files.singleOrNull()?.takeIf { isClipboardText(it) }

    /** Un-stage one file. */
    fun unstageFile(file: File) = unstageFiles(listOf(file))

    /** Remove the given items from the send selection. */
    fun unstageFiles(files: Collection<File>) {
        if (files.isEmpty()) return
        val victims = files.map { it.canonicalFile() }.toSet()
        scheduleRemoval(updateStaging { current -> current.filter { it.canonicalFile() !in victims } })
    }

    /** Empty the whole send selection at once. */
    fun clearStaging() {
        scheduleRemoval(updateStaging { emptyList() })
    }

    /** Prune just-sent items from the live staging, keeping anything staged in the meantime. */
    fun releaseSentFiles(files: Collection<File>) {
        if (files.isEmpty()) return
        val victims = files.map { it.canonicalFile() }.toSet()
        // Unlike unstageFiles, no paste-dir cleanup is scheduled here.
        val removed = updateStaging { current -> current.filter { it.canonicalFile() !in victims } }
        if (removed.isNotEmpty()) {
            Logger.debug("FileStaging: ${removed.size} sent item(s) left the staging")
        }
    }

    /**
     * The staged files that belong to a sent share: those used directly as a source of one of its
     * file entries, and those whose entries lie below them under the staged item's name.
     */
    fun pendingFilesOf(record: ResumeStore.SendRecord): List<File> {
        // Works on a copy, so later staging changes do not affect this result.
        val staged = AppState.AnalyticsTracker.stagedFiles.toList()
        // (local path, path inside the share) of every file entry that has a local copy
        val records = record.files.filter { it.type == FileType.FILE }.mapNotNull { fr -> fr.path?.let { it to fr.p } }
        val usedSources = records.map { File(it.first).canonicalFile() }.toSet()
        return staged.filter { f ->
            val c = f.canonicalFile()
            // A staged item that is itself a source of a file entry belongs to the share.
            if (c in usedSources) return@filter true
            val path = c.toPath()
            records.any { (dst, entryPath) ->
                val ob = File(dst).canonicalFile().toPath()
                // A staged folder owns an entry when the entry's local copy lies strictly below it
                // and the entry's share path starts with the folder's name and "/". For example,
                // staged /a/photos owns local /a/photos/x.jpg with entry path photos/x.jpg, but
                // not the same file with entry path other/x.jpg.
                ob != path && ob.startsWith(path) && entryPath.startsWith(c.name + "/")
            }
        }
    }

    /**
     * Apply [update] to the live staging inside a mutable snapshot, under [snapshotLock].
     * Returns the removed items.
     */
    private fun updateStaging(update: (List<File>) -> List<File>): List<File> = synchronized(snapshotLock) {
        var removed: List<File> = emptyList()
        // All changes are applied as one snapshot, so observers such as the snapshotFlow in
        // startPeriodicSweep see the old or the new staging, never a half-updated one.
        Snapshot.withMutableSnapshot {
            val set = AppState.AnalyticsTracker.stagedFiles
            val current = set.toList()
            val next = update(current)
            val nextSet = next.toSet()
            removed = current.filterNot { it in nextSet }
            // Only items absent from next are removed, so items that update keeps stay in place
            // instead of being removed and re-added.
            if (removed.isNotEmpty()) set.removeAll(removed.toSet())
            set.addAll(next.filterNot { it in set })
        }
        // Runs after the snapshot is applied, and only when something actually left the staging.
        if (removed.isNotEmpty()) ClipboardPaste.forgetPaths(removed)
        return removed
    }

    /**
     * Delete the paste-dir copies among [files] that nothing references any more. Only folders directly
     * inside [ClipboardPaste.pasteDir] are considered; the check runs in the background.
     */
    private fun scheduleRemoval(files: Collection<File>) {
        val pasteDir = ClipboardPaste.getPasteDirectory().canonicalFile().toPath()
        // Only a file's direct parent counts, and only if that parent sits directly in pasteDir.
        // pasteDir/abc/f.txt qualifies; pasteDir/abc/sub/f.txt does not.
        val dirs = files.mapNotNull { it.canonicalFile().parentFile }
            .filter { it.toPath().parent == pasteDir }
            .distinct()
        if (dirs.isEmpty()) return
        // The reference check reads the journal and the resume store, so it runs in the app scope
        // and the caller does not wait. Failures are logged, not thrown.
        AppState.scope().launch {
            runCatching {
                pruneUnreferenced(dirs, { InternetJournal.listRecordsIn() }, AuthSessionManager::unjournaledFiles, ::lanSources)
            }.onFailure { e -> Logger.error("FileStaging: a pasted copy could not be removed: ${e.message}") }
        }
    }

    /** Local source files of the LAN resume store's send records. */
    private fun lanSources(): List<File> = runCatching {
        // A read failure yields an empty list instead of aborting the sweep.
        ResumeStore.listSendRecords().flatMap { rec ->
            rec.files.mapNotNull { fr -> fr.path?.let { File(it) } }
        }
    }.getOrDefault(emptyList())

    /** Absolute, normalized path; the file itself if that fails. */
    private fun File.canonicalFile(): File =
        try { toPath().toAbsolutePath().normalize().toFile() } catch (_: Exception) { this }

    /**
     * Stage what a lightshare:// (share/import session, open) or file:// URI points to.
     * Returns the number of files staged.
     */
    fun stageFromUri(uri: URI): Int {
        if (uri.scheme.equals("lightshare", ignoreCase = true)) {
            val openShaped = when (uri.host?.lowercase()) {
                "share", "import" -> true
                "open" -> { IntegrationState.incrementFirst(); false }
                else -> false
            }
            if (!openShaped) return 0
            // Takes the first "session=value" pair without URL-decoding it, so
            // "?a=1&session=ab-12" gives "ab-12". A query without a session stages nothing.
            val sessionId = uri.query?.split("&")?.map { it.split("=", limit = 2) }
                ?.firstOrNull { it.size == 2 && it[0] == "session" }?.get(1)
                ?: return 0
            return stageSession(sessionId)
        }
        return stageFileUri(uri)
    }

    /** Stage the files of a share session dropped into the shared container. */
    private fun stageSession(sessionId: String): Int = synchronized(shareLock) { stageShareSession(sessionId) }

    /** Body of [stageSession]; runs under [shareLock]. */
    private fun stageShareSession(sessionId: String): Int {
        // Only letters, digits and '-' survive, so the id cannot add separators or ".." to the
        // path below shareRoot. For example, "../x" becomes "x".
        val id = sessionId.filter { it.isLetterOrDigit() || it == '-' }
        if (id.isEmpty()) return 0
        // Windows uses a temp folder; elsewhere the sessions live in the app group container.
        val shareRoot = if (OperatingSystem.isWindows())
            File(System.getProperty("java.io.tmpdir"), "lightshare-share")
        else
            File(
                MacAppGroupContainer.lookupContainer("TEAM_ID.obrenex.lightshare.desktop")
                    ?: File(System.getProperty("user.home"), "Library/Group Containers/TEAM_ID.obrenex.lightshare.desktop"),
                "Shared",
            )
        // Session folders older than a day are removed.
        val cutoff = System.currentTimeMillis() - 24 * 60 * 60 * 1000
        // Every session import first deletes day-old session folders, ignoring failures.
        shareRoot.listFiles()?.filter { it.isDirectory && it.lastModified() < cutoff }
            ?.forEach { runCatching { it.deleteRecursively() } }
        val sessionDir = File(shareRoot, id)
        if (!sessionDir.isDirectory) {
            Logger.debug("FileStaging: share session $id not found in ${shareRoot.path}")
            return 0
        }
        val suggestionFile = File(sessionDir, "lightshare-suggestion.txt")
        val suggestionTarget = if (suggestionFile.isFile) {
            val target = MacShareSuggestions.parseTarget(runCatching { suggestionFile.readText().trim() }.getOrNull())
            // The suggestion file is deleted before the folder is listed, so it never becomes a
            // staged file.
            suggestionFile.delete()
            target
        } else null
        val children = sessionDir.listFiles() ?: run {
            System.err.println("LightShare FileStaging: share session $id is not readable (group container access refused?)")
            return 0
        }
        // With a suggestion, hand over the rows this session added (or all staged rows if none are new).
        if (suggestionTarget != null) {
            val before = AppState.AnalyticsTracker.stagedFiles.toSet()
            val count = stageSessionFiles(id, sessionDir, children)
            val after = AppState.AnalyticsTracker.stagedFiles.toList()
            if (count > 0) {
                // Rows staged by this session. If it only re-staged existing rows, this is empty
                // and all staged rows are handed over.
                val fresh = after.filter { it !in before }
                MacShareSuggestions.donateWhenReady(suggestionTarget, fresh.ifEmpty { after })
            }
            return count
        }
        return stageSessionFiles(id, sessionDir, children)
    }

    /**
     * Stage the contents of a share-session folder and delete the folder: the listed paths if there is
     * a path list, else the shared text, else the files themselves after moving them to [sharedDirectory].
     */
    private fun stageSessionFiles(id: String, sessionDir: File, children: Array<File>): Int {
        val pathsFile = File(sessionDir, "lightshare-paths.txt")
        // A path list takes precedence. The listed files are staged where they are, and only
        // absolute paths that exist are kept.
        if (pathsFile.isFile) {
            val paths = runCatching { pathsFile.readLines() }.getOrElse { emptyList() }
                .map { it.trim() }.filter { it.isNotEmpty() }
                .map { File(it) }.filter { it.isAbsolute && it.exists() }
            // The session folder is deleted even when no listed path survives.
            runCatching { sessionDir.deleteRecursively() }
            Logger.debug("FileStaging: staging ${paths.size} item(s) from Finder session $id")
            return if (paths.isEmpty()) 0 else stageFiles(paths, true)
        }
        val sharedText = stageSharedText(sessionDir)
        if (sharedText != null) return sharedText
        // Each session gets its own folder under sharedDirectory, which the sweep removes once
        // nothing references it.
        val importDir = File(sharedDirectory(), id)
        importDir.mkdirs()
        val imported = children.mapNotNull { child ->
            runCatching {
                val target = File(importDir, child.name)
                try {
                    // Moving is tried first. If it fails, the item is copied with overwrite, and
                    // the session folder holding the original is deleted below.
                    Files.move(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
                } catch (_: Exception) {
                    child.copyRecursively(target, true)
                }
                target
            }.onFailure { e ->
                Logger.debug("FileStaging: could not import ${child.name}: ${e.message}")
            }.getOrNull()
        }
        runCatching { sessionDir.deleteRecursively() }
        Logger.debug("FileStaging: imported ${imported.size} file(s) from share session $id")
        return if (imported.isEmpty()) 0 else stageFiles(imported, true)
    }

    /**
     * Stage a session's shared text as a clipboard text file. Returns null if the session has no text,
     * else the number of files staged; the session folder is deleted either way.
     */
    private fun stageSharedText(sessionDir: File): Int? {
        val textFile = File(sessionDir, "lightshare-text.txt")
        if (!textFile.isFile) return null
        val text = runCatching { textFile.readText(Charsets.UTF_8) }.getOrNull()
        // Unreadable or blank text returns 0, not null, so the caller does not go on to import the
        // text file as a plain file.
        runCatching { sessionDir.deleteRecursively() }
        val saved = text?.takeIf { it.isNotBlank() }?.let { ClipboardPaste.saveDroppedText(it) }
        if (saved != null) {
            Logger.debug("FileStaging: staging the text of share session ${sessionDir.name}")
            return stageFiles(listOf(saved), true)
        }
        return 0
    }

    /** Temp folder that holds the files imported from share sessions. */
    private fun sharedDirectory(): File = File(System.getProperty("java.io.tmpdir"), "lightshare-shared")

    /** Stage the lightshare:// URIs among launch arguments. Returns the number of files staged. */
    fun stageUriArgs(args: Array<String>): Int =
        args.filter { it.startsWith("lightshare://", ignoreCase = true) }
            .mapNotNull { runCatching { URI(it) }.getOrNull() }
            .sumOf { stageFromUri(it) }

    /** Stage the existing files named by CLI arguments (plain paths or file: URIs; options are skipped). */
    fun stageExistingPaths(args: Array<String>): Int {
        // Arguments starting with "-" are skipped. Unparsable paths or URIs are dropped instead of
        // failing the whole call.
        val files = args.filterNot { it.startsWith("-") }.mapNotNull { raw ->
            try { if (raw.startsWith("file:")) File(URI(raw)) else File(raw) } catch (_: Exception) { null }
        }.filter(File::exists)
        return if (files.isEmpty()) 0 else stageFiles(files, true)
    }

    /** Stage the file a `file://` URI points to. Returns the number of files staged. */
    private fun stageFileUri(uri: URI): Int {
        if (!uri.scheme.equals("file", ignoreCase = true)) return 0
        // Falls back to Paths.get when File(URI) rejects the URI.
        val f = runCatching { File(uri) }.recoverCatching { Paths.get(uri).toFile() }.getOrNull() ?: return 0
        // Existence is not checked here; stageFiles drops missing files.
        return stageFiles(listOf(f), true)
    }

    /** Replace arguments that name existing files by their file URIs; options and the rest stay as they are. */
    fun toFileUris(args: Array<String>): Array<String> =
        args.map { raw ->
            try {
                val f = File(raw)
                // Any exception from parsing or checking the argument leaves it unchanged.
                if (!raw.startsWith("-") && f.exists()) f.toPath().toUri().toString() else raw
            } catch (_: Exception) { raw }
        }.toTypedArray()

    /**
     * Sweep [sharedDirectory] once for folders older than a day, then again (for all ages) three seconds
     * after each change of the staging, the busy/paused state or the transfer phases.
     */
    fun startPeriodicSweep() {
        AppState.scope().launch {
            // 86,400,000 ms is one day.
            runCatching { sweepStaleFiles(86_400_000L) }
            // snapshotFlow emits only when this triple changes, so unrelated state changes start
            // no sweep.
            snapshotFlow {
                Triple(
                    AppState.AnalyticsTracker.stagedFiles.toSet(),
                    AppState.busyFlag.value || AppState.pausedFlag.value,
                    AppTransfers.Internet.transfers.values.map { it.phase },
                )
            }.collectLatest { delay(3_000); runCatching { sweepStaleFiles(0) } }
        }
    }

    /**
     * Delete the folders in [sharedDirectory] older than [maxAgeMillis] (all of them for `0` or less)
     * that are no longer referenced; see [pruneUnreferenced].
     */
    fun sweepStaleFiles(maxAgeMillis: Long) {
        val root = sharedDirectory()
        val now = System.currentTimeMillis()
        val stale = root.listFiles(FileFilter { it.isDirectory })
            ?.filter { maxAgeMillis <= 0 || it.lastModified() < now - maxAgeMillis } ?: emptyList()
        pruneUnreferenced(stale, { InternetJournal.listRecordsIn() }, AuthSessionManager::unjournaledFiles, ::lanSources)
    }

    /**
     * Recursively delete each of [candidates] unless a staged file, a pending journal file, a [crypto]
     * file or a [lan] file lies at or below it. Does nothing while a transfer is busy or paused.
     */
    fun pruneUnreferenced(
        candidates: List<File>,
        journal: () -> List<JournalRecord>,
        crypto: () -> List<File>,
        lan: () -> List<File>,
    ) {
        if (candidates.isEmpty()) return
        // Nothing is deleted while a transfer is busy or paused, since files in use may not be
        // referenced anywhere else yet.
        if (AppState.busyFlag.value || AppState.pausedFlag.value) return
        val inFlight = crypto()
        val paths = AppState.AnalyticsTracker.stagedFiles.toList() + inFlight + pendingJournalFiles(journal) + crypto() + lan()
        candidates.forEach { dir ->
            val d = dir.canonicalFile().toPath()
            // Path.startsWith compares whole name components, so .../ab does not match a file
            // under .../abc.
            if (paths.none { it.canonicalFile().toPath().startsWith(d) }) {
                runCatching { dir.deleteRecursively() }
            }
        }
    }

    /** Source paths of send records that are neither uploaded nor delivered directly. */
    private fun pendingJournalFiles(journal: () -> List<JournalRecord>): List<File> =
        runCatching {
            journal()
                .filter { it.isSend() && it.state != "uploaded" && it.state != "delivered_direct" }
                .flatMap { it.picked + it.sources }
                .map(::File)
        }.getOrDefault(emptyList())

}
