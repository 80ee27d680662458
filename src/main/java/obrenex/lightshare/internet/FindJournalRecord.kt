/*
 * Loads the link's journal record and, if its decoded id matches the name, passes it to
 * saveRecord; returns Unit when found, null otherwise.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class FindJournalRecord(private val linkName: String) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val hit = InternetJournal.instance.loadRecord(linkName)
            ?.takeIf { it.decodeLinkId() == linkName }
            ?: return null
        InternetJournal.saveRecord(InternetJournal.instance, hit)
        return Unit
    }
}
