package obrenex.lightshare.festive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A clickable card clipped to [shape] with the festive card background, an optional
 *  1-dp gradient border, and a rangoli mark bleeding off the bottom-end corner
 *  behind the [content]. */
@Composable
fun FestivePremiumFrame(
    shape: Shape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
    elevated: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    val dark = festiveIsDark()
    // Picks the border brush that matches the reading direction.
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Clip comes first so the background, the border and the click ripple all follow shape rather
    // than the rectangular bounds.
    Box(
        modifier = modifier
            .clip(shape)
            .powderCardBackground(Palette.marigold, isDark = dark)
            .then(
                if (elevated) Modifier.border(1.dp, FestivePremium.brush(rtl), shape)
                else Modifier
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before content so the mark sits behind it. Alignment is to the bottom-end corner,
        // unbounded so it can exceed the card, then pushed out past that corner. With the default
        // 120 dp that is 44.4 dp along x and 48 dp down. The earlier clip trims what overflows.
        PowderRangoli(
            collar = CollarSpec.standard,
            palette = Palette.marigold,
            fraction = { 1.0 },
            enabled = true,
            secondaryFraction = { 0.0 },
            modifier = Modifier
                .matchParentSize()
                .wrapContentSize(Alignment.BottomEnd, unbounded = true)
                .offset(x = size * 0.37f, y = size * 0.40f)
                .size(size),
        )
        // Composed last so it is drawn over the rangoli.
        content()
    }
}

/** The rangoli mark that bleeds off a plan card's top-end corner. It is only
 *  enabled for the standard collar. [size] defaults to [Dimens.collarSize]. */
@Composable
fun BoxScope.PlanCardRangoli(
    collar: CollarSpec,
    palette: Palette,
    size: Dp = Dimens.collarSize,
) {
    // Other collars still compose the rangoli, just disabled.
    val tierRangoli = collar == CollarSpec.standard
    // TopEnd alignment plus an offset of half of size out on each axis centers the mark on the
    // top-end corner.
    PowderRangoli(
        collar = collar,
        palette = palette,
        fraction = { 1.0 },
        enabled = tierRangoli,
        secondaryFraction = { 0.0 },
        modifier = Modifier
            .matchParentSize()
            .wrapContentSize(Alignment.TopEnd, unbounded = true)
            .offset(x = size * 0.5f, y = -size * 0.5f)
            .size(size),
    )
}

/** The card surface a plan bucket sits on: clipped to [shape], the festive card
 *  background, and a gradient border of the given [width] that follows the layout direction. */
@Composable
fun Modifier.festivePlanCard(
    shape: Shape,
    width: Dp,
): Modifier {
    val dark = festiveIsDark()
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    return this
        .clip(shape)
        .powderCardBackground(Palette.marigold, isDark = dark)
        .border(width, FestivePremium.brush(rtl), shape)
}

/** The bucket divider. Without [festive] it is a standard M3 divider in the outline-variant
 *  color; with it, a vertical rule becomes rule — PowderDiya — rule (a column) and a horizontal
 *  one the same as a row, the rules in the hairline color. Semantics are cleared in both cases. */
@Composable
fun PlansDivider(
    vertical: Boolean,
    festive: Boolean,
    modifier: Modifier = Modifier,
    padding: Dp = 16.dp,
) {
    val ruleColor = if (festive) FestiveColors.HairlineIndigo
    else MaterialTheme.colorScheme.outlineVariant
    // Built from the caller's modifier in both branches, so the divider is never read out.
    val cleared = modifier.clearAndSetSemantics {}
    if (!festive) {
        if (vertical) {
            VerticalDivider(
                modifier = cleared
                    .fillMaxHeight()
                    .padding(vertical = padding),
                color = ruleColor)
        } else {
            HorizontalDivider(
                modifier = cleared
                    .fillMaxWidth()
                    .padding(horizontal = padding),
                color = ruleColor)
        }
        // Stops here so the festive layout is not also composed.
        return
    }
    val rule: @Composable (Modifier) -> Unit = { m ->
        Box(modifier = m.background(ruleColor))
    }
    if (vertical) {
        Column(
            modifier = cleared
                .fillMaxHeight()
                .padding(vertical = padding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The two rules share equally what remains after the 18 dp diya and the two 4 dp gaps.
            // For example, 200 dp of height less 32 dp of padding and 26 dp leaves 71 dp per rule.
            rule(Modifier
                .weight(1f)
                .width(1.dp))
            PowderDiya(
                modifier = Modifier.size(18.dp),
                progress = { 0.0 })
            rule(Modifier
                .weight(1f)
                .width(1.dp))
        }
    } else {
        Row(
            modifier = cleared
                .fillMaxWidth()
                .padding(horizontal = padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Same split as the column, along the width.
            rule(Modifier
                .weight(1f)
                .height(1.dp))
            PowderDiya(
                modifier = Modifier.size(18.dp),
                progress = { 0.0 })
            rule(Modifier
                .weight(1f)
                .height(1.dp))
        }
    }
}
