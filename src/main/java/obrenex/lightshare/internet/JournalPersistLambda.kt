/*
 * Passes the record captured at construction, with the shared InternetJournal instance, to
 * saveNowBg on every invocation.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class JournalPersistLambda(
  private val record: JournalRecord
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.saveNowBg(InternetJournal.instance, record)
  }
}
