/*
 * When invoked, calls ReceivedHistoryStore.load() and nothing else; the passed coroutine scope
 * goes unused.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.history.ReceivedHistoryStore

internal class HistoryClearCoroutine : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		ReceivedHistoryStore.load()
	}
}
