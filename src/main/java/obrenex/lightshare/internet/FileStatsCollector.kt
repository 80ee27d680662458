/*
 * Returns each file's length and last-modified time as two parallel lists in input order; the
 * paired name strings are ignored.
 */
package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class FileStatsCollector(private val files: List<Pair<String, File>>) : suspend (CoroutineScope) -> Pair<List<Long>, List<Long>> {
    override suspend fun invoke(scope: CoroutineScope): Pair<List<Long>, List<Long>> = (files.map { it.second.length() } to files.map { it.second.lastModified() })
}
