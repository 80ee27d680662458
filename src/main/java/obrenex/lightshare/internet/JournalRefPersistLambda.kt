/*
 * Reads recordRef.element only at invocation and hands it to InternetJournal.instance.save, so the
 * latest record assigned to the ref is saved.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class JournalRefPersistLambda(
  private val recordRef: Ref.ObjectRef<JournalRecord>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    InternetJournal.instance.save(recordRef.element)
  }
}
