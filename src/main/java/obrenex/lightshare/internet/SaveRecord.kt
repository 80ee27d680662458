/*
 * Runs JournalCleaner.deleteStale on the record before saving it to the shared InternetJournal; if
 * the cleanup throws, nothing is saved.
 */
package obrenex.lightshare.internet

class SaveRecord(private val record: JournalRecord)
{
    operator fun invoke()
    {
        JournalCleaner.deleteStale(record)
        InternetJournal.saveRecord(
            InternetJournal.instance,
            record
        )
    }
}
