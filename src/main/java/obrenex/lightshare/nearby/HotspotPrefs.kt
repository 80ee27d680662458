package obrenex.lightshare.nearby

import obrenex.lightshare.network.SettingsStore

/**
 * Maps first and second onto two stored nearby settings. Every read and write goes straight to
 * SettingsStore.
 */
object HotspotPrefs : TextPair {
    override var first: String?
        get() = SettingsStore.getNearbyWifiLeftForHotspot()
        set(value) = SettingsStore.setNearbyWifiLeftForHotspot(value)

    override var second: String?
        get() = SettingsStore.getNearbyTetherOriginal()
        set(value) = SettingsStore.setNearbyTetherOriginal(value)
}
