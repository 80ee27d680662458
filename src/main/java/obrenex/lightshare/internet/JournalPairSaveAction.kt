/*
 * Writes the first record with InternetJournal's save, then the second with saveRecord, one after
 * the other.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

class JournalPairSaveAction(
    private val record: JournalRecord,
    private val secondRecord: JournalRecord,
) {
    suspend fun CoroutineScope.invoke() {
        InternetJournal.instance.save(record)
        InternetJournal.instance.saveRecord(secondRecord)
    }
}
