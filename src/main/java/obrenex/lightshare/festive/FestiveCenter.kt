package obrenex.lightshare.festive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalWindowInfo
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.festival_deepavali
import lightshare.composeapp.generated.resources.festival_divali
import lightshare.composeapp.generated.resources.festival_diwali
import lightshare.composeapp.generated.resources.festival_diwali_bandi_chhor
import lightshare.composeapp.generated.resources.festival_tihar
import obrenex.lightshare.network.SettingsStore
import org.jetbrains.compose.resources.StringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun rememberFestivePrefs(): FestivePrefs = FestivePrefs(
    enabled = SettingsStore.AppPrefs.festiveThemeEnabled,
    choices = SettingsStore.AppPrefs.festiveChoices,
    showGreeting = SettingsStore.AppPrefs.isFestiveGreetingOn,
)

@Composable
internal fun rememberFestivePresentation(): DiwaliCalendar.Presentation {
    val instant by FestiveController.nowFlow.collectAsState()
    val prefs = rememberFestivePrefs()
    val focused = LocalWindowInfo.current.isWindowFocused
    // Re-read the device settings whenever the window gains focus.
    LaunchedEffect(focused) { if (focused) DeviceSettings.requestRefresh() }
    val region = DeviceSettings.getRegion()
    val locales = DeviceSettings.getLocales()
    // Region and locales are keys even though the block doesn't use them, so a settings change
    // after a focus refresh still recomputes the presentation.
    return remember(instant, prefs, region, locales) {
        DiwaliCalendar.presentationFor(
            context = ImageHeaderReader.contextFor(instant),
            masterEnabled = prefs.enabled,
            choices = prefs.choices,
        )
    }
}

@Composable
internal fun FestiveGreetingKeeper() {
    val region = DeviceSettings.getRegion()
    val locales = DeviceSettings.getLocales()
    // Keyed on region and locales, so navigation runs again whenever either changes.
    LaunchedEffect(region, locales) {
        withContext(Dispatchers.IO) {
            // Navigation waits until the settings are initialized, and the wait runs on IO to keep
            // it off the main thread.
            DeviceSettings.awaitInitialized()
            // Failures are ignored.
            runCatching { Navigator.navigate() }
        }
    }
}

/**
 * This `when` has no else branch, so each new FestivalName must be mapped here.
 */
internal fun festivalImage(festival: FestivalName): StringResource = when (festival) {
    FestivalName.Diwali -> Res.string.festival_diwali
    FestivalName.Deepavali -> Res.string.festival_deepavali
    FestivalName.Divali -> Res.string.festival_divali
    FestivalName.Tihar -> Res.string.festival_tihar
    FestivalName.DiwaliBandiChhor -> Res.string.festival_diwali_bandi_chhor
}
