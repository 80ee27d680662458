/*
 * Matches journal records against the given link states using server time and the sending check.
 * Matched records are written back, and unmatched ones are pushed to the session as links.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.AppState

internal class SyncLinkStates(private val links: List<LinkState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val journal = InternetJournal.listRecords(InternetJournal.instance)
        val merged = InviteRepository.instance.matchRecords(journal, links, InternetApi.instance.serverTimeSeconds, IsSendingReference())
        val journalStore = InternetJournal.instance
        merged.forEach { r -> InternetJournal.saveRecord(journalStore, r) }
        // Keeps only the journal records that equal no merged record.
        val misses = journal - merged.toSet()
        AppState.session.updateLinks(InviteRepository.toLinks(misses))
    }
}
