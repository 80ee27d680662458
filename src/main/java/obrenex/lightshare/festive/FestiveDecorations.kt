package obrenex.lightshare.festive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The null default lets FestiveCornerDiya bail out when it is used outside a FestiveScreen.
 */
private val LocalDiyaState = compositionLocalOf<DiyaState?> { null }

/**
 * Wraps a screen's content: provides the cloud params and the Diya state to the content and, when
 * decorated, paints the kandil string along the top of the box. RTL mirrors both the cloud params
 * and the lantern preset.
 */
@Composable
fun FestiveScreen(
    mode: FestiveMode,
    modifier: Modifier = Modifier,
    /** `false` paints no kandils and leaves the cloud channel empty. */
    decorated: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Only paint when the presentation decision decorates.
    val presentation = rememberFestivePresentation()
    // Both the caller's flag and the presentation decision must agree before anything is painted
    // or provided.
    val paint = decorated && presentation.decorates
    val mirrored = LocalLayoutDirection.current == LayoutDirection.Rtl
    // This is recomputed on every recomposition, unlike items. It is mirrored so the cloud matches
    // the RTL lantern positions.
    val cloudParams = mode.cloudParams().let { if (mirrored) it.reversed() else it }
    // Lantern preset per mode, mirrored for RTL, then shifted so the topmost lantern's offset is 12.
    val items = remember(mode, mirrored) {
        // This `when` is an expression, so it must cover every FestiveMode. A new mode needs its
        // own preset here.
        val preset = when (mode) {
            FestiveMode.Send, FestiveMode.Transfer -> listOf(
                KandilSlot(0.27f, -10f, 26f, Palette.marigold, 0.8, 0.4),
                KandilSlot(0.345f, -2f, 21f, Palette.rose, 0.5, 1.2),
                KandilSlot(0.415f, -6f, 23f, Palette.diya, 0.6, 2.1),
                KandilSlot(0.49f, -14f, 27f, Palette.peacock, 0.9, 3.0),
            )
            FestiveMode.Settings -> listOf(
                KandilSlot(0.3f, -4f, 22f, Palette.rose, 0.6, 2.2),
                KandilSlot(0.42f, -14f, 27f, Palette.marigold, 0.85, 3.1),
            )
        }.map { if (mirrored) it.mirrored() else it }
        // Shifts every lantern so the smallest top lands at 12, after mirroring. For Send, the
        // offsets -10, -2, -6 and -14 have a minimum of -14, so the shift is 26 and they become
        // 16, 24, 20 and 12. For Settings, -4 and -14 become 22 and 12. An empty list would fall
        // back to a shift of 12.
        val shift = 12f - (preset.minOfOrNull { it.top } ?: 0f)
        preset.map { it.copy(top = it.top + shift) }
    }
    // One Diya state per decorated screen.
    val diyaState = remember(mode, paint) { DiyaState(mode = mode, enabled = paint) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // LocalKandilState is null whenever nothing is painted, so content sees no cloud.
        // LocalDiyaState is always provided, and its enabled then stays false, so
        // FestiveCornerDiya draws nothing.
        CompositionLocalProvider(
            LocalKandilState provides if (paint) cloudParams else null,
            LocalDiyaState provides diyaState,
        ) {
            content()
        }
        // Drawn after content, so the lanterns sit above it in the Box.
        if (paint) {
            // Kandil string across the top of the box.
            FestiveLanterns(list = items, cloud = cloudParams)
        }
    }
}

/** This screen's kandil string: dark-aware, honoring reduced motion, pinned to the top of the box
 *  at full width and 120dp height.
 */
@Composable
private fun BoxScope.FestiveLanterns(list: List<KandilSlot>, cloud: FestiveWind) {
    val clockTick = rememberFestiveClock()
    // verticalOffset is 0 here, unlike the samples' 30, and the string is pinned to a fixed 120dp
    // band.
    KandilString(
        items = list,
        state = cloud,
        lit = festiveIsDark(),
        modifier = Modifier
            .align(Alignment.TopStart)
            .fillMaxWidth()
            .height(120.dp),
        verticalOffset = 0f,
        phase = clockTick,
        animate = !festiveReduceMotion(),
    )
}

/**
 * One small powder Diya at the end of the content. Paints nothing when there is no [LocalDiyaState]
 * (the content isn't inside a [FestiveScreen]) or when the screen isn't decorated.
 */
@Composable
fun FestiveCornerDiya(modifier: Modifier = Modifier) {
    val diya = LocalDiyaState.current ?: return
    // enabled is the screen's paint flag, so an undecorated screen shows no Diya.
    if (!diya.enabled) return
    val clockTick = rememberFestiveClock()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        PowderDiya(
            modifier = Modifier.size(40.dp),
            progress = clockTick,
            phase = 1.3,
        )
    }
}

/** The sample surface: a rounded panel, white with a soft shadow in light theme, the festive
 *  background colour without shadow in dark theme. */
private fun Modifier.festiveSampleSurface(dark: Boolean): Modifier = fillMaxWidth()
    .shadow(
        elevation = if (dark) 0.dp else 6.dp,
        shape = RoundedCornerShape(26.dp),
        ambientColor = Color.Black.copy(alpha = 0.06f),
        spotColor = Color.Black.copy(alpha = 0.06f),
    )
    .clip(RoundedCornerShape(26.dp))
    .background(if (dark) FestiveColors.backgroundColor else Color.White)

/**
 * Demos the festive kandil string alongside a powder-Diya corner: dark-aware, honoring the
 * reduced-motion switch.
 */
@Composable
fun FestiveDecorationsSample() {
    // Unlike FestiveScreen, the sample never mirrors the cloud or lanterns for RTL.
    val previewCloud = FestiveMode.Send.cloudParams()
    val darkTheme = festiveIsDark()
    val clockTick = rememberFestiveClock()
    // The sample provides the cloud directly, with no FestiveScreen and no LocalDiyaState. That is
    // why it calls PowderDiya itself rather than FestiveCornerDiya.
    CompositionLocalProvider(LocalKandilState provides previewCloud) {
    Box(
        modifier = Modifier
            .festiveSampleSurface(darkTheme)
            .height(130.dp)
            .clearAndSetSemantics { }, // pure demo, hidden from accessibility
        contentAlignment = Alignment.TopStart,
    ) {
        // Unkeyed remember keeps the same list for the lifetime of this composition.
        val strings = remember {
            listOf(
                KandilSlot(0.085f, -14f, 26f, Palette.marigold, 0.75, 0.2),
                KandilSlot(0.29f, -6f, 21f, Palette.rose, 0.5, 0.9),
                KandilSlot(0.88f, -18f, 28f, Palette.peacock, 0.9, 1.6),
            )
        }
        KandilString(
            items = strings,
            state = previewCloud,
            lit = darkTheme,
            modifier = Modifier.matchParentSize(),
            verticalOffset = 30f,
            phase = clockTick,
            animate = !festiveReduceMotion(),
        )
        // Powder Diya in the bottom-end corner.
        PowderDiya(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(34.dp),
            progress = clockTick,
            phase = 1.3,
        )
    }
    }
}

/**
 * Gallery of the four kandil styles, each with its own colour and phase, over the Send cloud on the
 * sample surface.
 */
@Composable
fun FestiveKandilGallery() {
    val previewCloud = FestiveMode.Send.cloudParams()
    val darkTheme = festiveIsDark()
    val clockTick = rememberFestiveClock()
    val strings = remember {
        // This list uses the constructor form with an explicit KandilStyle, one per style.
        listOf(
            KandilSlot(0.12f, 0f, 44f, Palette.diya, StitchStyle.Star, 0.7, 0.4),
            KandilSlot(0.36f, 8f, 44f, Palette.marigold, StitchStyle.Classic, 0.8, 3.6),
            KandilSlot(0.60f, -2f, 44f, Palette.rose, StitchStyle.Cutwork, 0.75, 1.9),
            KandilSlot(0.82f, 6f, 44f, Palette.peacock, StitchStyle.Woven, 0.85, 2.6),
        )
    }
    Box(
        modifier = Modifier
            .festiveSampleSurface(darkTheme)
            .height(140.dp)
            .clearAndSetSemantics { }, // pure demo, hidden from accessibility
        contentAlignment = Alignment.TopStart,
    ) {
        KandilString(
            items = strings,
            state = previewCloud,
            lit = darkTheme,
            modifier = Modifier.matchParentSize(),
            verticalOffset = 30f,
            phase = clockTick,
            animate = !festiveReduceMotion(),
        )
    }
}
