package obrenex.lightshare.internet

// Saves one journal record into the internet journal.
internal suspend fun addRecord(record: JournalRecord) {
    // Save failures are not caught here; they propagate to the caller.
    InternetJournal.saveRecord(record)
}
