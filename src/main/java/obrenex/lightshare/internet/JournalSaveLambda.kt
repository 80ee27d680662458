/*
 * Suspend function object that saves one journal record through the journal's shared instance.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class JournalSaveLambda(
  private val record: JournalRecord
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope; saves the record captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
      InternetJournal.saveNowBg(InternetJournal.instance, record)
    }
  }
