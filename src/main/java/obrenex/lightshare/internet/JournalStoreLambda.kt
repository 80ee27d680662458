/*
 * Persists the record fixed at construction through saveNowBg on the shared InternetJournal
 * whenever it is invoked.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class JournalStoreLambda(
  private val record: JournalRecord
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.saveNowBg(InternetJournal.instance, record)
  }
}
