package obrenex.lightshare.internet

import java.io.File
import obrenex.lightshare.utils.PathRegistry

// For each record: cleans it up and writes it to the file, ignoring failures, then unregisters its owner.
internal suspend fun flushJournal(records: List<JournalRecord>, file: File) {
    records.forEach { record ->
        runCatching { JournalCleaner.deleteStale(record) }
        runCatching { InternetJournal.writeRecordTo(record, file) }
        // Runs even when cleanup or writing failed; an exception here stops the remaining records.
        PathRegistry.unregisterOwner(record.resolveOfferId())
    }
}
