package obrenex.lightshare.festive

import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors and toggle helpers for the festival-plans screen.
 */
internal object FestivePlans {
    val yellow = FestiveColors.yellow
    val accent = Palette.marigold.color(1)

    /** Dark label color used on the [accent] fill. */
    val brown = Color(0.29f, 0.16f, 0.0f)

    /** Background color of a toggle row, depending on whether it is highlighted. */
    fun toggleBackground(highlighted: Boolean): Color =
        if (highlighted) FestiveColors.haloColor else FestiveColors.glowColor

    /**
     * Material segmented-button colors for a toggle. When [selected], active segments use the
     * [accent] container with a [brown] label; otherwise the theme defaults are used.
     */
    @Composable
    fun toggleColors(selected: Boolean): SegmentedButtonColors =
        if (selected) {
            // Only the active segment colors are overridden. Every other slot keeps the theme
            // default.
            SegmentedButtonDefaults.colors(
                activeContainerColor = accent,
                activeContentColor = brown
            )
        } else {
            // Unselected toggles get the full theme defaults, active segments included.
            SegmentedButtonDefaults.colors()
        }
}
