/*
 * Stores one record through the shared InternetJournal instance's save method when invoked.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

class JournalAppendAction(private val record: JournalRecord) {
    suspend fun CoroutineScope.invoke() {
        InternetJournal.instance.save(record)
    }
}
