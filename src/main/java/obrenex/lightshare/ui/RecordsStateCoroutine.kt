/*
 * When invoked, reads the current list from the records state and groups it with words via
 * buildGroups; the scope goes unused.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.history.ReceivedHistoryStore

internal class RecordsStateCoroutine(private val words: HistoryWords, private val records: State<List<ReceivedHistoryStore.Record>>) : suspend (CoroutineScope) -> HistoryDaySummary {
	override suspend fun invoke(scope: CoroutineScope): HistoryDaySummary {
		return records.value.buildGroups(words)
	}
}
