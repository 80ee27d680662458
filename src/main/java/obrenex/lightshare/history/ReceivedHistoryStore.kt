package obrenex.lightshare.history

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.Logger

/**
 * Persistent record of every file the user has received.
 *
 * Each record stores the file metadata and the absolute path where the file
 * was placed. Records live in `{user.home}/.lightshare/received_history.json`.
 *
 * Persistence is write-behind: [addRecord] updates the in-memory list immediately
 * and schedules a delayed save, so several receives in a row share one write.
 */
object ReceivedHistoryStore {
    private val json = ApiConfig.JsonConfig.json
    /**
     * SupervisorJob keeps one failed save from cancelling later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** A single received-file entry. */
    @Serializable
    data class Record(
        val fileName: String,
        val sizeBytes: Long,
        val senderName: String,
        val receivedAtEpochMs: Long,
        /** Delivery method. */
        val transport: String,
        /** Absolute path where the file now resides. */
        val absolutePath: String,
    )

    @Serializable
    private data class HistoryFile(val version: Int = 1, val records: List<Record> = emptyList())

    private val recordsFlow = MutableStateFlow<List<Record>>(emptyList())
    private var loaded = false
    private var dirty = false
    private var saveJob: Job? = null

    private const val MAX_RECORDS = 500

    /** Live list of received-file records, newest first. */
    val records: StateFlow<List<Record>> = recordsFlow

    private fun historyFile(): File {
        val base = System.getProperty("user.home") + File.separator + ".lightshare"
        return File(base, "received_history.json")
    }

    /** Load persisted records into the in-memory list. Idempotent. */
    @Synchronized
    fun load() {
        if (loaded) return
        try {
            val file = historyFile()
            if (file.isFile) {
                val data = json.decodeFromString<HistoryFile>(file.readText())
                // Records added while the file could not be read are kept in front.
                recordsFlow.value = (recordsFlow.value + data.records).take(MAX_RECORDS)
            }
            // Set only after a successful read, so an unreadable file is tried again later.
            loaded = true
        } catch (e: Exception) {
            Logger.error("ReceivedHistoryStore: failed to load history", e)
        }
    }

    /**
     * Prepend a record to the in-memory list and queue a save. The change is visible
     * to observers immediately; the write to disk is delayed.
     */
    @Synchronized
    fun addRecord(record: Record) {
        try {
            load()
            // Newest first. At 500 records, prepending one drops the oldest.
            val updated = (listOf(record) + recordsFlow.value).take(MAX_RECORDS)
            recordsFlow.value = updated
            // Runs outside the lock, so a failure here leaves the record untouched.
            scope.launch {
                ReceivedFolder.updateFolderDates(File(record.absolutePath))
            }
            dirty = true
            // Only one delayed save is pending at a time. Adds within the 2-second window just
            // mark the list dirty, and that save writes whatever list exists when it runs.
            if (saveJob?.isActive != true) {
                saveJob = scope.launch {
                    delay(2000L)
                    save()
                }
            }
        } catch (e: Exception) {
            Logger.error("ReceivedHistoryStore: failed to record ${record.fileName}", e)
        }
    }

    /** Queue an immediate write of pending changes to disk. */
    fun scheduleFlush() {
        scope.launch { save() }
    }

    /** Remove a single record by its absolute path and persist the change. */
    @Synchronized
    fun removeRecord(absolutePath: String) {
        load()
        val updated = recordsFlow.value.filter { it.absolutePath != absolutePath }
        // If no record matched, there is nothing to save.
        if (updated.size == recordsFlow.value.size) return
        recordsFlow.value = updated
        dirty = true
        scope.launch { save() }
    }

    /** Replace the file name and absolute path of an existing record, matched by old path. */
    @Synchronized
    fun updateFile(absolutePath: String, file: File) {
        load()
        var changed = false
        val updated = recordsFlow.value.map { record ->
            if (record.absolutePath == absolutePath) {
                changed = true
                record.copy(
                    fileName = file.name,
                    absolutePath = file.absolutePath,
                )
            } else {
                record
            }
        }
        recordsFlow.value = updated
        if (changed) {
            dirty = true
            scope.launch { save() }
        }
    }

    /**
     * Move all records whose path is inside [fromDir] to the corresponding path
     * in [toDir].
     */
    @Synchronized
    fun moveRecords(fromDir: String, toDir: String) {
        load()
        // The trailing separator stops "/r/in" from matching "/r/inbox/a". Example: fromDir
        // "/r/in/" gives prefix "/r/in/", so "/r/in/x.txt" becomes "/r/out/x.txt" for toDir
        // "/r/out".
        val fromPrefix = fromDir.trimEnd(File.separatorChar) + File.separator
        var changed = false
        val updated = recordsFlow.value.map { record ->
            if (record.absolutePath.startsWith(fromPrefix)) {
                changed = true
                val relative = record.absolutePath.removePrefix(fromPrefix)
                val newPath = toDir.trimEnd(File.separatorChar) + File.separator + relative
                record.copy(absolutePath = newPath)
            } else {
                record
            }
        }
        recordsFlow.value = updated
        if (changed) {
            dirty = true
            scope.launch { save() }
        }
    }

    /** Clear all records and persist the empty history. */
    @Synchronized
    fun clearRecords() {
        // Marking the store as loaded stops a later load() from reading the old file back over the
        // cleared list.
        loaded = true
        recordsFlow.value = emptyList()
        dirty = true
        scope.launch { save() }
    }

    /** Write the current in-memory list to disk via a temp file and rename. */
    @Synchronized
    private fun save() {
        // Saves run under the same lock as the mutators, so they never see a half-updated list.
        // Extra queued saves find dirty already cleared and return without writing.
        // Nothing is written until the existing history has been read, so a failed read is retried.
        load()
        if (!dirty || !loaded) return
        dirty = false
        try {
            val file = historyFile()
            file.parentFile?.mkdirs()
            val payload = json.encodeToString(HistoryFile(records = recordsFlow.value))
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(payload)
            // The target is deleted first because renameTo can fail when the destination exists.
            // If the rename still fails, the payload is written in place instead.
            if (file.exists()) file.delete()
            if (!tmp.renameTo(file)) {
                file.writeText(payload)
                tmp.delete()
            }
        } catch (e: Exception) {
            // Restore the flag so the next scheduled save retries the write.
            dirty = true
            Logger.error("ReceivedHistoryStore: failed to write history", e)
        }
    }
}
