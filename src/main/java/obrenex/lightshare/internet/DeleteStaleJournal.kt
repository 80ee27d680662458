/*
 * Passes a journal record to JournalCleaner.deleteStale, as a top-level function.
 */
package obrenex.lightshare.internet

fun deleteStaleJournal(record: JournalRecord) {
    JournalCleaner.deleteStale(record)
}
