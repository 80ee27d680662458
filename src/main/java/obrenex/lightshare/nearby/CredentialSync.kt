/*
 * Returns the nearby hotspot SSID and password, keeping the stored pair when
 * HotspotNames.isOwnName accepts it and otherwise building a name from the suffix with a random
 * password, then saving the result.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.network.SettingsStore

object CredentialSync : PairSplitter {
    /**
     * Serializing the read, choose and write steps keeps concurrent callers from each generating
     * and storing a different random password.
     */
    @Synchronized
    override fun split(suffix: String): Pair<String, String> {
        val existingSsid = SettingsStore.nearbyHotspotSsid
        val existingPassword = SettingsStore.nearbyHotspotPassword
        val ownStored = HotspotManager.HotspotNames.isOwnName(existingSsid, existingPassword)
        val (ssid, password) = if (ownStored) {
            existingSsid!! to existingPassword!!
        } else {
            HotspotManager.HotspotNames.toDirectName(suffix) to
                HotspotManager.HotspotNames.randomSuffix()
        }
        // Each setting is written only when it changed, so accepted stored values cause no writes.
        if (ssid != SettingsStore.nearbyHotspotSsid) {
            SettingsStore.nearbyHotspotSsid = ssid
        }
        if (password != SettingsStore.nearbyHotspotPassword) {
            SettingsStore.nearbyHotspotPassword = password
        }
        return ssid to password
    }
}
