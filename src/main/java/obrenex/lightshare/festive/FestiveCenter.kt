/*
 * Turns the current instant, stored festive preferences and device region and locales into a
 * Diwali presentation, and draws the share card from it. The presentation is rebuilt only when one
 * of those inputs changes. FestiveGreetingKeeper re-initializes settings and refreshes the
 * greeting on the IO dispatcher. FestiveCardSlot sends share taps back to the controller and
 * design taps back to the preferences.
 */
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
import lightshare.composeapp.generated.resources.festive_card_subtitle
import lightshare.composeapp.generated.resources.festive_card_title
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.network.SettingsStore.AppPrefs
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.StringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a new FestivePrefs from three AppPrefs values on every call, with no remember around it.
 */
@Composable
internal fun rememberFestivePrefs(): FestivePrefs = FestivePrefs(
    isEnabled = SettingsStore.AppPrefs.festiveThemeEnabled,
    choices = SettingsStore.AppPrefs.festiveChoices,
    isGreetingOn = SettingsStore.AppPrefs.isFestiveGreetingOn,
)

@Composable
internal fun rememberFestivePresentation(): DiwaliCalendar.Presentation {
    val instant by FestiveController.nowFlow.collectAsState()
    val prefs = rememberFestivePrefs()
    val focused = LocalWindowInfo.current.isWindowFocused
    // Re-read the device settings whenever the window gains focus.
    LaunchedEffect(focused) { if (focused) DeviceSettings.refreshIfStale() }
    // Region and locales are read only to serve as remember keys, so a settings change rebuilds
    // the presentation even if the instant is unchanged.
    val region = DeviceSettings.region
    val locales = DeviceSettings.locales
    return remember(instant, prefs, region, locales) {
        DiwaliCalendar.presentationFor(
            context = FestiveContextLoader.load(instant),
            enabled = prefs.isEnabled,
            accepted = prefs.choices,
        )
    }
}

@Composable
internal fun FestiveGreetingKeeper() {
    val region = DeviceSettings.region
    val locales = DeviceSettings.locales
    // Runs on first composition, and restarts whenever region or locales change, cancelling any
    // run still in progress.
    LaunchedEffect(region, locales) {
        withContext(Dispatchers.IO) {
            DeviceSettings.initialize()
            // Failures are ignored.
            runCatching { Navigator.refreshGreeting() }
        }
    }
}

/**
 * The when has no else branch, so a new FestivalName entry will not compile until it is mapped
 * here.
 */
internal fun festivalTitle(festival: FestivalName): StringResource = when (festival) {
    FestivalName.Diwali -> Res.string.festival_diwali
    FestivalName.Deepavali -> Res.string.festival_deepavali
    FestivalName.Divali -> Res.string.festival_divali
    FestivalName.Tihar -> Res.string.festival_tihar
    FestivalName.DiwaliBandiChhor -> Res.string.festival_diwali_bandi_chhor
}

/**
 * The card for [target] as [presentation] describes it, in the rangoli design picked by the mix
 * setting. Its button calls [onShare] and records the card as acted on; tapping the rangoli picks
 * the next design. A [preview] card does nothing when tapped.
 */
@Composable
fun FestiveCardSlot(
    target: DiwaliCalendar.ShareTarget,
    presentation: DiwaliCalendar.Presentation,
    preview: Boolean = false,
    onShare: () -> Unit = {},
) {
    val clock = rememberFestiveClock()
    val festival = stringResource(festivalTitle(presentation.festival))
    val text = FestiveCardText(
        eyebrow = festival,
        headline = presentation.greeting ?: stringResource(Res.string.festive_card_title),
        message = stringResource(Res.string.festive_card_subtitle),
        primary = stringResource(LocalShareAction.current)
    )
    // Unlike %, mod takes the sign of the divisor, so a negative stored counter still gives a
    // non-negative index when the count is positive. The collar is the quotient by the palette
    // count and the palette is the remainder: with four palettes, mix 9 gives collar 2 and palette
    // 1.
    val mix = AppPrefs.festiveRangoliMix.mod(FestiveCardArt.combinationCount)
    val art = FestiveCardArt(CollarSpec.all[mix / Palette.all.size], Palette.all[mix % Palette.all.size], presentation.rangoliLaid)
    // Sharing calls onShare before it records the dismissal under target.key. mixUp only bumps the
    // stored counter, which moves the design on the next read.
    val act = if (preview) FestiveCardActions.defaults else FestiveCardActions(
        primary = { onShare(); FestiveController.addDismissal(target.key) },
        mixUp = { AppPrefs.festiveRangoliMix += 1 },
    )
    PowderHeroCard(text, art, clock, onPrimaryClick = act.primary, onBadgeClick = act.mixUp)
}
