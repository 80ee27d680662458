/*
 * Returns the JournalRecord list that InternetJournal.listRecords produces for the shared journal
 * instance.
 */
package obrenex.lightshare.internet

class LoadJournalList
{
    operator fun invoke(): List<JournalRecord> =
        InternetJournal.listRecords(InternetJournal.instance)
}
