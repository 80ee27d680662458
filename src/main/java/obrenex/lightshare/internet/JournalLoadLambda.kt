/*
 * Delegates record loading to the journal; a null result passes straight through.
 */
package obrenex.lightshare.internet

fun journalLoadLambda(input: String): JournalRecord? = InternetJournal.loadRecord(input)
