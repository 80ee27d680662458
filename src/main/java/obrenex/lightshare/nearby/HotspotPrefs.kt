/*
 * Exposes two SettingsStore values as a TextPair, where first maps to nearbyWifiLeftForHotspot and
 * second to nearbyTetherOriginal, with reads and writes passed straight through.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.network.SettingsStore

object HotspotPrefs : TextPair {
    override var first: String?
        get() = SettingsStore.nearbyWifiLeftForHotspot
        set(value) { SettingsStore.nearbyWifiLeftForHotspot = value }

    override var second: String?
        get() = SettingsStore.nearbyTetherOriginal
        set(value) { SettingsStore.nearbyTetherOriginal = value }
}
