/*
 * Works out, inside Compose, whether the festive decoration should show, and recomputes the answer
 * when the clock flow, device region or device locales change.
 */
package obrenex.lightshare.festive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalWindowInfo
import obrenex.lightshare.network.SettingsStore.AppPrefs

@Composable
fun festiveIsAvailable(): Boolean {
    val now by FestiveController.nowFlow.collectAsState()
    val focused = LocalWindowInfo.current.isWindowFocused
    // Asks DeviceSettings to refresh whenever the window gains focus, so region or locale changes
    // made while the app was away can reach the keys below.
    LaunchedEffect(focused) {
        if (focused) DeviceSettings.refreshIfStale()
    }
    val region = DeviceSettings.region
    val locales = DeviceSettings.locales
    // AppPrefs.festiveChoices is not a key here, so a change to it alone does not recompute the
    // result until now, region or locales also change.
    return remember(now, region, locales) {
        val ctx = FestiveContextLoader.load(now)
        DiwaliCalendar.presentationFor(ctx, true, AppPrefs.festiveChoices).decorates
    }
}
