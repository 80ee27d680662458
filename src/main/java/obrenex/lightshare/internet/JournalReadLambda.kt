package obrenex.lightshare.internet

import java.io.File

// Reads every journal record from the file, returning an empty list on failure.
internal suspend fun readJournal(file: File): List<JournalRecord> =
    runCatching { InternetJournal.listRecordsIn(file) }.getOrDefault(emptyList())
