/*
 * Loads the JournalRecord stored under name from the shared InternetJournal instance.
 */
package obrenex.lightshare.internet

class ReadJournalRecord(private val name: String)
{
    operator fun invoke(): JournalRecord =
        InternetJournal.instance.loadRecord(name)
}
