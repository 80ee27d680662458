/*
 * Saves one record through InternetJournal.instance.save inside a suspending block, returning
 * nothing.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class SaveJournalRecord(private val record: JournalRecord) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InternetJournal.instance.save(record)
    }
}
