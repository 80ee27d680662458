/*
 * Passes a single record to InternetJournal.saveRecord with the shared instance, inside a
 * suspending block.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class RemoveJournalRecord(private val record: JournalRecord) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InternetJournal.saveRecord(InternetJournal.instance, record)
    }
}
