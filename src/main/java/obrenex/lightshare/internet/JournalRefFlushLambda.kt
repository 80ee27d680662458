/*
 * Saves whatever record recordRef holds when invoked, not when built, so a record assigned to the
 * ref later is the one saved.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class JournalRefFlushLambda(
  private val recordRef: Ref.ObjectRef<JournalRecord>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.instance.save(recordRef.element)
  }
}
