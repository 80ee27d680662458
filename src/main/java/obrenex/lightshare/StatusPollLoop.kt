/*
 * Runs a lookup-and-bind loop for network connections, entered only when peer ports are closed or
 * sending or polling is enabled; those settings are read once, so later changes do not end the
 * loop. Each pass skips work while sending or while either nearby trust flag is set, otherwise
 * resolves the current target on the IO dispatcher and binds the result by address and name.
 */
package obrenex.lightshare

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.defaultDeviceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.utils.LogStore

internal suspend fun CoroutineScope.statusPollLoop() {
    val shouldPoll =
        AppState.Settings.connectionType == AppState.ConnectionType.Network &&
            (
                !AppState.Settings.peerPortsOpen ||
                    AppState.Settings.sendingEnabled ||
                    AppState.Settings.pollingEnabled
            )
    if (!shouldPoll) return
    // Every 3 seconds, while menu-bar-only and idle, look up the target and bind it without the picker
    while (isActive) {
        if (
            AppState.menuBarOnly.value &&
            !AppState.sending.value &&
            !NearbyManager.trustHolderFlag.value &&
            !NearbyManager.trustedFlag.value
        ) {
            val target = AppState.target.value
            val info =
                withContext(Dispatchers.IO) {
                    NearbyLookup(target)(this)
                }
            // Menu-bar-only is read again because it may have changed during the lookup.
            if (info != null && AppState.menuBarOnly.value) {
                LogStore.append(
                    'D',
                    "DEBUG",
                    "Menu bar only: binding ${info.name} (${info.ip}) without the picker",
                )
                // A null name falls back to the localized default device name.
                bind(info.ip, info.name ?: resolveStringRes(Res.string.defaultDeviceName))
            }
        }
        delay(3000)
    }
}
