/*
 * Builds the Festive settings section and its full-screen card preview with Compose.
 * FestiveSettingsPane works out the current festive state from FestiveController's clock, the
 * device region and the locales. It then shows switches that write to AppPrefs or go through
 * FestiveController and Navigator. Its preview entry sets FestiveController.isVisible, which
 * FestivePreviewOverlay reads to decide whether to draw anything; the overlay reads its own state
 * and renders each fixed date range through Sample, which builds a DiwaliCalendar.Presentation for
 * FestiveCardSlot. FestiveSwitchCard gives every switch row the same whole-card toggle.
 */
package obrenex.lightshare.festive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.festive_card_subtitle
import lightshare.composeapp.generated.resources.festive_card_title
import lightshare.composeapp.generated.resources.festive_preview_off
import lightshare.composeapp.generated.resources.festive_preview_on
import lightshare.composeapp.generated.resources.festive_preview_title
import lightshare.composeapp.generated.resources.festive_subtitle
import lightshare.composeapp.generated.resources.festive_title
import lightshare.composeapp.generated.resources.festive_view_card
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.insets.endInset
import org.jetbrains.compose.resources.stringResource
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The Festive section of the settings screen: the feature switch, the switch for the
 * card currently on offer, the preview switch and the entry to the card preview.
 */
@Composable
fun FestiveSettingsPane() {
    // The checked states shown below come from prefs, while the switch handlers write to AppPrefs,
    // FestiveController or Navigator rather than to prefs itself.
    val prefs = rememberFestivePrefs()
    // Collected as state, so each new value from the controller's clock recomposes the pane and,
    // as a remember key below, makes it compute state again.
    val now by FestiveController.nowFlow.collectAsState()
    // region and locales are never passed to artFor; they serve only as remember keys, so a change
    // to either computes the state again from the same now.
    val region = DeviceSettings.region
    val locales = DeviceSettings.locales
    // Resolved again whenever the clock, the device region or the locales change.
    val state = remember(now, region, locales) { FestiveController.artFor(now) }
    // Starts false, so the greeting subtitle shows the off text until the effect below has run
    // once.
    val focused = remember { mutableStateOf(false) }

    // Checked again whenever the window regains focus or the greeting switch flips.
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    LaunchedEffect(windowFocused, prefs.isGreetingOn) {
        // focused holds whether notifications are allowed, and the greeting subtitle reads "on"
        // only while both this and isGreetingOn are true.
        focused.value = !Navigator.checkDenied()
    }

    // The section header reuses the festive_title string that also titles the first switch.
    Text(
        text = stringResource(Res.string.festive_title),
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
    // Feature switch: checked mirrors prefs.isEnabled, and flipping it either way first stores the
    // flag in AppPrefs, then calls Navigator.refreshGreeting.
    FestiveSwitchCard(
        stringResource(Res.string.festive_title),
        stringResource(Res.string.festive_subtitle),
        prefs.isEnabled,
        { on ->
            AppPrefs.festiveThemeEnabled = on
            Navigator.refreshGreeting()
        },
    )

    // card is the card currently on offer, or null while the feature is off or when
    // presentationFor offers none; null hides the second switch entirely.
    val card = if (prefs.isEnabled) {
        // Every target this pane can switch: the three phases, the global card and the invite with
        // isBangladesh false.
        val countdown = listOf(
            DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Countdown),
            DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Festival),
            DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Memories),
            DiwaliCalendar.ShareTarget.Global,
            DiwaliCalendar.ShareTarget.Invite(isBangladesh = false),
        )
        // The cards that can be switched here don't count as dismissed when picking the current one.
        val accepted = countdown.map { it.key }.toSet()
        // Removing these keys before the call means a dismissal made here can't move the pick to
        // another card; for example, choices holding only the countdown key becomes an empty set
        // here.
        DiwaliCalendar.presentationFor(state, true, prefs.choices - accepted).card
    } else {
        null
    }
    if (card != null) {
        VerticalSpacer(16.dp)
        // Checked while the card's key isn't in choices; turning it on removes the key from the
        // stored AppPrefs.festiveChoices, turning it off records the key through
        // FestiveController.addDismissal.
        FestiveSwitchCard(
            stringResource(Res.string.festive_card_title),
            stringResource(Res.string.festive_card_subtitle),
            card.key !in prefs.choices,
            { on ->
                if (on) {
                    // Works on the stored value, not on prefs.choices; removing a key that isn't
                    // there leaves the value unchanged.
                    AppPrefs.festiveChoices = AppPrefs.festiveChoices - card.key
                } else {
                    FestiveController.addDismissal(card.key)
                }
            },
        )
    }

    // The greeting switch appears only while the feature is on and the state shows the India card.
    if (prefs.isEnabled && DiwaliCalendar.showsIndiaCard(state)) {
        VerticalSpacer(16.dp)
        // Checked follows isGreetingOn alone, while the subtitle also needs focused, so with the
        // switch on but notifications denied the switch shows on and the subtitle shows the off
        // text.
        FestiveSwitchCard(
            stringResource(Res.string.festive_preview_title),
            stringResource(
                if (prefs.isGreetingOn && focused.value) Res.string.festive_preview_on else Res.string.festive_preview_off,
            ),
            prefs.isGreetingOn,
            { on -> Navigator.setGreetingEnabled(on) },
        )
    }

    // Depends only on the state, not on isEnabled, so this preview entry also shows while the
    // feature is off, as long as the India card isn't shown.
    if (!DiwaliCalendar.showsIndiaCard(state)) {
        VerticalSpacer(16.dp)
        // The festival from the current state is turned into its title string and formatted into
        // the button label.
        val festivalLabel = stringResource(festivalTitle(DiwaliCalendar.festivalFor(state)))
        // Tapping only sets FestiveController.isVisible; FestivePreviewOverlay then draws the
        // preview.
        OutlinedMaterialCard(
            Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) { FestiveController.isVisible = true },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Outlined.Visibility,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(Res.string.festive_view_card, festivalLabel),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * One switch row. toggleable on the whole card, with the Switch role, passes the flipped value to
 * onCheckedChange, so callers receive the new checked state rather than a bare tap.
 */
@Composable
private fun FestiveSwitchCard(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit,) {
    OutlinedMaterialCard(
        Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts all the width the switch leaves, so a long subtitle wraps
            // instead of pushing the switch off the row.
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,)
            }
            Spacer(Modifier.width(8.dp))
            // The whole card toggles, so the switch itself takes no clicks.
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}

/** Full-screen preview of every festive card, closed by tapping the scrim or the close button. */
@Composable
fun FestivePreviewOverlay() {
    // Draws nothing until the settings entry sets isVisible; both the scrim and the close button
    // clear it through onDismiss.
    if (!FestiveController.isVisible) return
    val onDismiss: () -> Unit = { FestiveController.isVisible = false }
    // Read through currentArt inside a remember with no keys, so unlike the settings pane it
    // doesn't follow the clock flow on each recomposition.
    val state = remember { FestiveController.currentArt() }
    // window decides the range of the send caption and whether the invite sample appears.
    val window = DiwaliCalendar.resolveMarket(state)
    val festival = DiwaliCalendar.festivalFor(state)
    // themeName reaches only the main-day sample below.
    val themeName = DiwaliCalendar.greetingFor(state)

    @Composable
    fun range(from: Pair<Int, Int>, to: Pair<Int, Int>): String {
        val startLabel = formatLocalInstant(DiwaliCalendar.atLocalTime(from.first, from.second))
        val endLabel = formatLocalInstant(DiwaliCalendar.atLocalTime(to.first, to.second))
        return if (startLabel == endLabel) startLabel else "$startLabel – $endLabel"
    }

    // Scrim: black at 45% alpha over the whole screen; a tap anywhere on it dismisses, with no
    // ripple because indication is null.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        // The sheet is padded off the end inset first, then by 24 dp on every side, and capped at
        // 560 dp wide and 760 dp tall.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = endInset())
                .padding(24.dp)
                .widthIn(max = 560.dp)
                .heightIn(max = 760.dp)
                .fillMaxWidth()
                // Swallows taps so they don't reach the scrim behind.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.background,
            tonalElevation = 6.dp,
            shadowElevation = 8.dp,
        ) {
            Column {
                Row(
                    Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The year is appended as fixed text after the localized festival title.
                    Text(
                        text = stringResource(festivalTitle(festival)) + " 2026",
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Outlined.Close, contentDescription = null)
                    }
                }
                // Every sample drawn inside gets the Send style as LocalShareAction.
                CompositionLocalProvider(LocalShareAction provides ShareAction.Send.style) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 24.dp)
                            .padding(top = 8.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // Samples run countdown, festival days, main day with the greeting,
                        // memories, then the global card, each with its own fixed date range.
                        Sample(range(10 to 26, 11 to 5), DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Countdown), festival)
                        Sample(range(11 to 6, 11 to 11), DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Festival), festival)
                        // Only this sample passes showTheme, so it alone is marked as the main day
                        // and carries themeName.
                        Sample(
                            range(11 to 8, 11 to 8),
                            DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Festival),
                            festival,
                            showTheme = true,
                            themeName = themeName,
                        )
                        Sample(range(11 to 12, 11 to 18), DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Memories), festival)
                        Sample(range(11 to 8, 11 to 8), DiwaliCalendar.ShareTarget.Global, festival)
                        // The caption covers only the festival days in a Light market, otherwise
                        // the whole span.
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Caption(
                                if (window == DisplayMode.Light) {
                                    range(11 to 7, 11 to 9)
                                } else {
                                    range(10 to 26, 11 to 18)
                                },
                            )
                            Box(
                                Modifier.fillMaxWidth().padding(vertical = 14.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The button's click does nothing; it is there only to show the
                                // festiveHighlight look.
                                Button(
                                    onClick = {},
                                    modifier = Modifier.festiveHighlight(true),
                                ) {
                                    Icon(Icons.Outlined.Send, contentDescription = null)
                                }
                            }
                        }
                        // Decorative samples only, hidden from accessibility services.
                        Column(
                            Modifier.clearAndSetSemantics {},
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            Caption(range(10 to 26, 11 to 18))
                            FestiveKandilGallery()
                            FestiveDecorationsSample()
                        }
                        // The invite sample shows only in Invite markets, and the smart cast lets it
                        // reuse that market's isBangladesh flag.
                        if (window is DisplayMode.Invite) {
                            Sample(
                                range(11 to 6, 11 to 9),
                                DiwaliCalendar.ShareTarget.Invite(window.isBangladesh),
                                festival,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** A short localized date such as "Oct 26". */
private fun formatLocalInstant(instant: Instant): String =
    DateTimeFormatter.ofLocalizedPattern("MMMd").withLocale(Locale.getDefault()).format(instant.atZone(ZoneId.systemDefault()))

@Composable
private fun Caption(text: String) {
    // uppercase takes festiveLocale rather than the default locale, so letter case follows that
    // locale's rules.
    Text(
        text = text.uppercase(festiveLocale()),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** One preview card under its date caption; invite cards always use the Diwali look. */
@Composable
private fun Sample(
    title: String,
    target: DiwaliCalendar.ShareTarget,
    festival: FestivalName,
    showTheme: Boolean = false,
    themeName: String? = null,
) {
    // rangoliLaid is 0.55 only when the target equals the countdown phase and 1.0 for every other
    // target; greeting stays null unless showTheme, so themeName is ignored otherwise.
    val spec = DiwaliCalendar.Presentation(
        festival = if (target is DiwaliCalendar.ShareTarget.Invite) FestivalName.Diwali else festival,
        isMainDay = showTheme,
        greeting = if (showTheme) themeName else null,
        rangoliLaid = if (target == DiwaliCalendar.ShareTarget.Phase(FestivalPhase.Countdown)) 0.55 else 1.0,
    )
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Caption(title)
        // Every sample here is drawn with preview set to true.
        FestiveCardSlot(target, spec, preview = true)
    }
}
