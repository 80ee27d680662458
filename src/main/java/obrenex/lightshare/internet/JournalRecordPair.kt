/*
 * Writes two records in order, the first through save and the second through saveRecord, both on
 * the shared InternetJournal instance.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class JournalRecordPair(private val record: JournalRecord, private val otherRecord: JournalRecord) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InternetJournal.instance.save(record)
        InternetJournal.saveRecord(InternetJournal.instance, otherRecord)
    }
}
