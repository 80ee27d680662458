package obrenex.lightshare.clipsync

// Guards against applying the same remote write twice: recently seen
// version ids are remembered in a small bounded map. shouldYieldTo decides
// which side wins, comparing fingerprints when the versions tie.
class ReplayGuard(
    private val ownFingerprint: () -> String,
    private val partnerFingerprint: () -> String?,
) {
    // Keeps only the 64 most recently seen ids.
    private class SeenCache : LinkedHashMap<String, Unit>(64, 0.75F, false) {
        /**
         * Built with insertion order, so marking an id again does not refresh it; eviction drops
         * the first-inserted id.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Unit>?): Boolean =
            size > 64
    }
    private val seen = SeenCache()

    @Synchronized fun isSeen(versionId: String): Boolean = seen.containsKey(versionId)

    @Synchronized fun markSeen(versionId: String) {
        seen.put(versionId, Unit)
    }

    @Synchronized fun clear() = seen.clear()

    // True when the remote entry outranks the local version: the newer
    // timestamp wins, and on a tie the side with the smaller own fingerprint yields.
    fun shouldYieldTo(localVersion: Long, remote: ClipEntry?): Boolean {
        if (remote == null) {
            return false
        }
        when {
            localVersion < remote.timestamp -> return true
            localVersion > remote.timestamp -> return false
            else -> {
                // Without a known partner, a tie never yields.
                val partner = partnerFingerprint() ?: return false
                val own = ownFingerprint()
                return own.compareTo(partner) < 0
            }
        }
    }
}
