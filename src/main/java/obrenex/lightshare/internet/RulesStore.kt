package obrenex.lightshare.internet

import kotlinx.serialization.json.JsonElement

/**
 * [ChunkRules] cache backed by [load]/[save], which take and return the rules as JSON.
 * Reads fail open; writes are best-effort.
 */
class RulesStore(
    private val load: () -> String?,
    private val save: (String?) -> Unit,
) {
    private var loaded = false
    private var rules: ChunkRules? = null

    /** The current rules, loading them on first use. `null` means no valid rules are known. */
    @Synchronized
    fun getRules(): ChunkRules? {
        if (!loaded) {
            // A failing load or invalid JSON leaves no rules, and loaded is still set so load is
            // not retried.
            rules = runCatching { ChunkRules.parse(load()) }.getOrNull()
            loaded = true
        }
        return rules
    }

    /** Apply an announced payload (or its clear marker), store the renewed copy, and return it. */
    @Synchronized
    fun updateRules(maybe: JsonElement?): ChunkRules? {
        // Current rules are loaded first so an invalid payload keeps them.
        rules = ChunkRules.merge(getRules(), maybe)
        val encoded = rules?.toJsonString()
        // Skips an unchanged write; load or save failures are ignored while the in-memory rules
        // stay updated.
        runCatching { if (encoded != load()) save(encoded) }
        return rules
    }
}
