/*
 * Hands one record to InternetJournal.saveRecord on the shared instance, running as a suspending
 * block.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class UpdateJournalRecord(private val record: JournalRecord) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InternetJournal.saveRecord(InternetJournal.instance, record)
    }
}
