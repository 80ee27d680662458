/*
 * Hands saveNowBg the shared InternetJournal and the record that recordRef holds at call time, not
 * the one it held when this was built.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class JournalRefStoreLambda(
  private val recordRef: Ref.ObjectRef<JournalRecord>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.saveNowBg(InternetJournal.instance, recordRef.element)
  }
}
