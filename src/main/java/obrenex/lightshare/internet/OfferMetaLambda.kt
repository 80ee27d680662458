/*
 * Asks JournalCleaner to free room in the transfer cache file for the offer's totalBytes when
 * invoked.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class OfferMetaLambda(
  private val meta: OfferMeta
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Освободить место — синхронно
    JournalCleaner.ensureSpace(TransferSession.cacheFile(), meta.totalBytes)
  }

}
