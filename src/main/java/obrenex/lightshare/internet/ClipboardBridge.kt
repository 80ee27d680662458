/*
 * Exposes one shared RulesStore that loads and saves SettingsStore.internetChunkRules.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.network.SettingsStore

object ClipboardBridge {
    val callbacks =
        RulesStore(
            load = { SettingsStore.internetChunkRules },
            save = { SettingsStore.internetChunkRules = it },
        )
}
