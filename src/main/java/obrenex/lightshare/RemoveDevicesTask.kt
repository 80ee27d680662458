/*
 * Removes tracked devices whose "name|hostAddress" key appears in removed, logging a warning for
 * each one, and returns true if any matched.
 */
package obrenex.lightshare

import obrenex.lightshare.utils.Logger

private fun removeDevicesTask(removed: Set<String>): Boolean {
    return AppState.StatusEvents.AnalyticsTracker.devices.removeAll { device ->
        val key = "${device.device.name}|${device.device.hostAddress}"
        val isKey = removed.contains(key)
        if (isKey) Logger.warn("Device Removed: ${device.device.name}")
        isKey
    }
}
