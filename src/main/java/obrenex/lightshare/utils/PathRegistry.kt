package obrenex.lightshare.utils

import java.io.File
import java.util.TreeMap

/**
 * One serialized registry of claimed destination paths, each tagged with its owner.
 * Paths compare case-insensitively.
 */
object PathRegistry {
    /**
     * Case-insensitive, so "A.txt" and "a.txt" conflict.
     */
    private val pathOwners = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    val instance: PathRegistry get() = this

    /** Runs a whole check-or-declare sequence under the registry lock. */
    fun <T> runLocked(block: () -> T): T = synchronized(this) { block() }

    // True when the path is claimed by an owner other than exceptOwner.
    @Synchronized
    fun hasConflict(file: File, exceptOwner: String? = null): Boolean {
        val owner = pathOwners[keyOf(file)] ?: return false
        // A null exceptOwner makes any claim a conflict.
        return owner != exceptOwner
    }

    @Synchronized
    fun register(owner: String, files: Collection<File>) {
        // putIfAbsent: a path stays with whoever claimed it first.
        for (file in files) pathOwners.putIfAbsent(keyOf(file), owner)
    }

    @Synchronized
    fun unregisterOwner(owner: String) {
        // Frees every path held by this owner.
        pathOwners.values.removeAll { it == owner }
    }

    /** Absolute, normalized path used as the registry key. */
    private fun keyOf(file: File): String = file.absoluteFile.normalize().path
}
