/*
 * Writes one record through the shared InternetJournal instance's saveRecord method when invoked.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

class JournalStoreAction(private val record: JournalRecord) {
    suspend fun CoroutineScope.invoke() {
        InternetJournal.instance.saveRecord(record)
    }
}
