/*
 * Holds one journal record and saves it to the journal instance when invoked.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class JournalFlushLambda(
  private val record: JournalRecord
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.instance.save(record)
  }
}
