/*
 * Looks up the record in recordRef at run time and passes it, together with the shared journal
 * instance, to saveNowBg.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class JournalRefSaveLambda(
  private val recordRef: Ref.ObjectRef<JournalRecord>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.saveNowBg(InternetJournal.instance, recordRef.element)
  }


}
