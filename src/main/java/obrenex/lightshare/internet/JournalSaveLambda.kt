package obrenex.lightshare.internet

fun journalSaveLambda(record: JournalRecord) {
    // Hands the record to JournalCleaner.deleteStale without any checks of its own.
    JournalCleaner.deleteStale(record)
}
