package obrenex.lightshare.internet

import java.io.File

/**
 * Helpers for checking cached files and updating [JournalRecord]s.
 */
object CacheFileUtils {

    /**
     * The sub-list of [values] (which must be sorted ascending) starting at the first element
     * greater than [cursor], capped to [max] elements.
     */
    fun sliceAfter(values: List<Long>, cursor: Long, max: Int): List<Long> {
        // A hit skips past the equal element, and a miss yields the insertion point. For [10, 20,
        // 30], cursor 20 finds index 1 so pos is 2, and cursor 25 returns -3 so pos is also 2.
        val pos        = values.binarySearch(cursor).let { if (it >= 0) it + 1 else -it - 1 }
        val endExclude = minOf(values.size, pos + max)
        return values.subList(pos, endExclude)
    }

    /**
     * A copy of [record] whose [JournalRecord.plainSha256] list holds [sha256] at [memberIndex].
     * The list is first null-padded up to the record's chunk count, so a record whose list is
     * shorter than that count can still be updated.
     */
    fun withMemberHash(
        record: JournalRecord,
        memberIndex: Long,
        sha256: String,
    ): JournalRecord {
        val members = record.plainSha256.toMutableList()
        while (members.size < record.chunkCount) members.add(null)
        // memberIndex must be below the padded list size, otherwise this throws
        // IndexOutOfBoundsException.
        members[memberIndex.toInt()] = sha256
        return record.copy(plainSha256 = members)
    }

    /**
     * Whether [file] no longer matches the cached description: its length always, and its
     * modification time only when [cachedMtime] is known.
     */
    fun isStale(file: File, cachedLength: Long, cachedMtime: Long?): Boolean =
        file.length() != cachedLength ||
            (cachedMtime != null && file.lastModified() != cachedMtime)
}
