/*
 * Stores journal records as JSON files in a directory under the user's home, one file per record.
 * A file is named by the token prefix of the record's offer or transfer id, or by its request id
 * when it has neither. Each write goes to a synced ".tmp" sibling that is then moved over the
 * target. Reads fall back to that sibling when the main file is missing or won't parse. Saving,
 * deleting, loading, listing and leftover cleanup all lock on the object.
 */
package obrenex.lightshare.internet

import java.io.File
import java.io.IOException
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.serialization.Serializable

object InternetJournal {
    fun getAppDirectory(): File =
        File(System.getProperty("user.home"), ".lightshare")

    fun getJournalDirectory(): File =
        File(getAppDirectory(), "internet-journal")

    @Synchronized
    fun save(record: JournalRecord) {
        val file = recordFile(getJournalDirectory(), record)
        file.parentFile.mkdirs()
        writeAtomically(file, JsonConfig.lenientJson.encodeToString(JournalRecord.serializer(), record))
    }

    /**
     * The block runs before save takes the lock, and the transformed record is returned, not the
     * input.
     */
    fun update(record: JournalRecord, block: (JournalRecord) -> JournalRecord): JournalRecord =
        block(record).also(::save)

    @Synchronized
    fun writeRecordTo(record: JournalRecord, directory: File = getJournalDirectory()) {
        // Only the name from recordFile is used, so the deletion targets the given directory
        // rather than the default one.
        File(directory, recordFile(directory, record).name).also {
            it.delete(); File(it.parentFile, "${it.name}.tmp").delete()
        }
        // A keyed record may also have a file under its request id, so both names and their ".tmp"
        // siblings are removed.
        if (getRecordKey(record) != null)
            File(directory, "request-${record.requestId}.json").also {
                it.delete(); File(it.parentFile, "${it.name}.tmp").delete()
            }
    }

    @Synchronized
    fun loadRecord(id: String): JournalRecord? {
        val journalDirectory = getJournalDirectory()
        // The id is cut to its token prefix, or used whole when TokenParts.prefix gives null,
        // which matches how recordFile names keyed records.
        return readWithFallback(File(journalDirectory, "${TokenParts.prefix(id) ?: id}.json"))
    }

    @Synchronized
    fun listRecordsIn(directory: File = getJournalDirectory()): List<JournalRecord> {
        val names = directory.listFiles(::isRegularFile)
            ?.asSequence()
            ?.map { it.name }
            .orEmpty()
        // The sorted set merges real files with ".tmp" orphans that pass isRecordName. For
        // example, "a.json" and "a.json.tmp" become one entry that is read once.
        return names.filter { it.endsWith(".json") }.toSortedSet()
            .apply {
                names.filter { it.endsWith(".json.tmp") }
                    .map { it.removeSuffix(".tmp") }
                    .filterTo(this) { it.isRecordName() }
            }
            .mapNotNull { readWithFallback(File(directory, it)) }
    }

    @Synchronized
    private fun cleanUpLeftoversIn(directory: File = getJournalDirectory()): Int {
        // Any ".json" file whose name fails isRecordName is treated as an old-format leftover.
        val journalEntries = directory.listFiles(::isJournalEntry).orEmpty()
        journalEntries.forEach { file ->
            runCatching {
                // An unreadable leftover decodes as an empty V1Leftover, so only the entry and its
                // ".tmp" file get deleted.
                JsonConfig.lenientJson.decodeFromString(V1Leftover.serializer(), file.readText())
            }.getOrDefault(V1Leftover())
                .destinations
                .filter { it.owned && !it.done }
                .forEach { destination -> runCatching { File(destination.location).delete() } }
            File(directory, "${file.name}.tmp").delete()
            file.delete()
        }
        // This is the number of entries found, whether or not each deletion succeeded.
        return journalEntries.size
    }

    // Writes to a temporary file first, then moves it over the target.
    fun writeAtomically(file: File, content: String) {
        file.parentFile?.mkdirs()
        val temp = File(file.parentFile, "${file.name}.tmp")
        temp.outputStream().use { output ->
            output.write(content.toByteArray())
            // Syncing before the move means the target holds either its old or its complete new
            // content.
            output.fd.sync()
        }
        try {
            try {
                Files.move(
                    temp.toPath(),
                    file.toPath(),
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING
                )
            } catch (_: AtomicMoveNotSupportedException) {
                // The move here is not atomic, but the target is still replaced.
                Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        } catch (_: IOException) {
            // As a last resort the content is written in place, and the temporary file is dropped.
            file.writeText(content); temp.delete()
        }
    }

    // Falls back to a leftover temporary file and moves it into place when readable.
    private fun readWithFallback(file: File): JournalRecord? =
        readRecord(file) ?: File(file.parentFile, "${file.name}.tmp")
            .let { temp ->
                readRecord(temp)
                    ?.also {
                        // A failed promotion is ignored, and the record read from the temporary
                        // file is still returned.
                        runCatching {
                            Files.move(
                                temp.toPath(),
                                file.toPath(),
                                StandardCopyOption.ATOMIC_MOVE,
                                StandardCopyOption.REPLACE_EXISTING
                            )
                        }
                    }
            }

    private fun readRecord(file: File): JournalRecord? =
        if (!file.isFile) null
        else runCatching { JsonConfig.lenientJson.decodeFromString(JournalRecord.serializer(), file.readText()) }.getOrNull()

    private fun recordFile(directory: File, record: JournalRecord) =
        File(
            directory,
            getRecordKey(record)?.let { "$it.json" } ?: "request-${record.requestId}.json"
        )

    private fun getRecordKey(record: JournalRecord): String? =
        TokenParts.prefix(record.offerId ?: record.transferId ?: return null)

    private fun String.isRecordName() = startsWith("request-") || TokenParts.isWellFormed(removeSuffix(".json"))
    private fun isRegularFile(file: File) = file.isFile
    private fun isJournalEntry(file: File) = file.isFile && file.name.endsWith(".json") && !file.name.isRecordName()

    @Serializable
    private class V1Leftover(val destinations: List<Destination> = emptyList())
}
