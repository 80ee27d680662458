package obrenex.lightshare.clipsync

import java.io.File

/**
 * Clips announced over the hub whose bodies still travel through the upload path, by clip id.
 * The announcements are kept in [dir] too, so a body that lands after a restart still matches.
 */
class ClipIndex(private val dir: File) {
    /** An announcement and the session it came on; null for one read back from [dir]. */
    class Entry(val message: SyncMessage.ClipMessage, val session: SyncSession?)

    private val entries = LinkedHashMap<String, Entry>()

    init {
        dir.listFiles { f -> f.name.endsWith(".json") }?.forEach { f ->
            val message = runCatching { MessageCodec.decode(f.readText()) }.getOrNull() as? SyncMessage.ClipMessage
            if (message != null) entries[message.id] = Entry(message, null) else f.delete()
        }
    }

    @Synchronized
    fun record(message: SyncMessage.ClipMessage, session: SyncSession?) {
        entries[message.id] = Entry(message, session)
        runCatching { dir.mkdirs(); fileOf(message.id).writeText(MessageCodec.encode(message)) }
    }

    /**
     * Whether [token] was announced with this size, hash and chunk count. An upload has an id, hash and chunking of its
     * own: it takes the oldest announcement of its size that no upload took yet, filed under [token] from then on; its
     * bytes are checked against the announced hash once they landed.
     */
    @Synchronized
    fun matches(token: String, size: Long, sha256: String?, chunks: Long): Boolean {
        entries[token]?.message?.let { return it.size == size && (it.id != token || it.sha256 == sha256 && it.chunks == chunks) }
        val id = entries.entries.firstOrNull { (id, entry) -> id == entry.message.id && entry.message.size == size }?.key
            ?: return false
        entries[token] = entries.remove(id)!!
        return true
    }

    @Synchronized
    fun remove(token: String): Entry? = entries.remove(token)?.also { fileOf(it.message.id).delete() }

    private fun fileOf(token: String) = File(dir, ClipUtils.sha256Hex(token.toByteArray()) + ".json")
}
