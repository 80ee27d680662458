/*
 * Keeps a preferences tree only in memory: AbstractPreferences calls these hooks, and each node
 * holds its own key/value map and child map, so nothing outlasts the process.
 */
package obrenex.lightshare.internetdemo

import java.util.prefs.AbstractPreferences

// Preferences node whose values and child nodes live only in memory.
class PeerTransport(parent: AbstractPreferences?, name: String) : AbstractPreferences(parent, name) {
    private val values = HashMap<String, String>()
    private val children = HashMap<String, PeerTransport>()

    override fun putSpi(key: String, value: String) { values[key] = value }
    override fun getSpi(key: String): String? = values[key]
    override fun removeSpi(key: String) { values.remove(key) }
    /**
     * Detaches this node from its parent's child map; a parent that is not a PeerTransport is left
     * unchanged.
     */
    override fun removeNodeSpi() { (parent() as? PeerTransport)?.children?.remove(name()) }
    override fun keysSpi(): Array<String> = values.keys.toTypedArray()
    override fun childrenNamesSpi(): Array<String> = children.keys.toTypedArray()
    /**
     * getOrPut reuses an existing child, so repeated lookups of one name return the same node and
     * its stored values.
     */
    override fun childSpi(name: String): AbstractPreferences =
        children.getOrPut(name) { PeerTransport(this, name) }
    /**
     * The maps are the only store, so sync and flush have nothing to read or write.
     */
    override fun syncSpi() {}
    override fun flushSpi() {}
}
