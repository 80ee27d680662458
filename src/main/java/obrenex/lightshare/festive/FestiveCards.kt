/*
 * Builds two festive promo cards, a hero and a compact one, from the same parts: a shadowed box
 * clipped to a rounded shape, a palette gradient background, a rangoli badge pushed partly past
 * the trailing edge, and a text column with eyebrow, gradient headline, message and a capsule
 * call-to-action button. Each card takes a progress lambda and reads it inside graphicsLayer to
 * spin the badge, and passes the same lambda to the diyas. The rangoli's own animation gets a
 * separate rangoliProgress, which defaults to art::progress. Dark mode changes the background
 * base, the gradient stops, the shadow strength and the eyebrow colour together.
 */
package obrenex.lightshare.festive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.PI

/**
 * Powder card — the hero message card: an eyebrow and headline, supporting
 * copy, a CTA, and the rotating rangoli with a row of diyas.
 *
 * At very large font scales (`fontScale >= 1.6`) the rangoli is drawn at
 * reduced opacity and the headline column gets more room. The headline is
 * marked as a heading; the diya row is hidden from accessibility services.
 *
 * @param text the card's copy.
 * @param art the rangoli design and its colour palette.
 * @param progress animation progress driving the rangoli rotation and the diyas.
 * @param rangoliProgress progress handed to the rangoli itself.
 * @param onPrimaryClick invoked by the CTA.
 * @param onBadgeClick invoked when the rangoli badge is tapped; `null` leaves it inert.
 */
@Composable
fun PowderHeroCard(
    text: FestiveCardText,
    art: FestiveCardArt,
    progress: () -> Double,
    modifier: Modifier = Modifier,
    rangoliProgress: () -> Double = art::progress,
    onPrimaryClick: () -> Unit = {},
    onBadgeClick: (() -> Unit)? = null
) {
    // One dark-mode flag feeds the shadow strength, the background and the eyebrow colour, so all
    // three switch at once.
    val isDark = festiveIsDark()
    // Threshold check on the user's font scale: 1.5 gives false, and 1.6 or 2.0 give true.
    val largeText = LocalDensity.current.fontScale >= 1.6f
    val shape = RoundedCornerShape(26.dp)

    // The clip applies to the Box's content too, so the badge pushed out by its offset is cut off
    // at the rounded card edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(shape, strong = isDark)
            .clip(shape)
            .powderCardBackground(art.ramp, isDark),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the text column, so the column draws on top of the badge where the two
        // overlap.
        FestiveCardRangoli(
            art = art,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 44.dp, y = (-60).dp)
                .size(168.dp)
                .graphicsLayer {
                    // One full turn (2π radians) per 150 units of progress. At progress 75 the
                    // angle is π, which becomes 180 degrees for rotationZ. Reading progress()
                    // inside the layer block means a change to the value updates the layer rather
                    // than recomposing the card, provided the value is snapshot state.
                    rotationZ = (progress() * 2 * PI / 150.0).toDegrees()
                    // With large text the headline column keeps only 36dp of end padding and runs
                    // under the badge, so the badge is faded to 30%.
                    alpha = if (largeText) 0.3f else 1.0f
                }
                .then(
                    if (onBadgeClick != null) {
                        // Clipping to a circle before clickable limits the tap target to the round
                        // badge instead of its square bounds. indication = null turns off the
                        // ripple.
                        Modifier.clip(CircleShape).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBadgeClick
                        )
                    } else Modifier
                ),
            progress = rangoliProgress
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The 112dp end padding keeps the eyebrow and headline clear of the top-end badge. The
            // minimum height of 78dp holds the block's height even when the headline is short.
            Column(
                modifier = Modifier
                    .padding(end = if (largeText) 36.dp else 112.dp)
                    .heightIn(min = 78.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Eyebrow(text, isDark)
                // The headline is painted with a horizontal gradient brush through TextStyle.copy.
                // Heading semantics let screen readers jump to it.
                Text(
                    text = text.headline,
                    modifier = Modifier.semantics { heading() },
                    style = FestiveHeadline.hero().copy(
                        brush = Brush.horizontalGradient(FestiveColors.gradientColors)
                    )
                )
            }

            // Message copy uses the theme's onSurfaceVariant colour but fixed 15/20sp sizes
            // instead of the theme's bodyMedium metrics.
            Text(
                text = text.message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                FestiveButton(
                    label = text.primary,
                    icon = text.primaryIcon,
                    onClick = onPrimaryClick
                )
                // Because of the weight, the spacer takes all width left after the button and
                // diyas, which pins DiyaRow to the trailing end. The 8dp width is overridden by
                // the fixed width that the weight assigns.
                Spacer(modifier = Modifier.weight(1f).width(8.dp))
                // The diyas share the badge's progress lambda, so both animations advance from the
                // same value.
                DiyaRow(progress = progress)
            }
        }
    }
}

/**
 * Compact Powder card — a shorter variant of [PowderHeroCard]: a diya + eyebrow
 * cluster, a gradient headline, supporting copy, a CTA and an optional
 * secondary text button.
 *
 * The headline is marked as a heading.
 */
@Composable
fun PowderCompactCard(
    text: FestiveCardText,
    art: FestiveCardArt,
    progress: () -> Double,
    modifier: Modifier = Modifier,
    rangoliProgress: () -> Double = art::progress,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onBadgeClick: (() -> Unit)? = null
) {
    val isDark = festiveIsDark()
    val shape = RoundedCornerShape(22.dp)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(shape, strong = isDark)
            .clip(shape)
            .powderCardBackground(art.ramp, isDark),
        contentAlignment = Alignment.TopStart
    ) {
        // Badge — centred on the trailing edge, partly pushed outside the card.
        FestiveCardRangoli(
            art = art,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = 58.dp)
                .size(150.dp)
                .graphicsLayer {
                    // Same rate as the hero card: one turn per 150 units of progress. This badge
                    // never fades, because this card has no large-text mode.
                    rotationZ = (progress() * 2 * PI / 150.0).toDegrees()
                }
                .then(
                    if (onBadgeClick != null) {
                        Modifier.clip(CircleShape).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBadgeClick
                        )
                    } else Modifier
                ),
            progress = rangoliProgress
        )

        // The end padding totals 90dp (16 + 74). The 150dp badge is anchored at CenterEnd and
        // pushed right by 58dp, so 92dp of it stays inside the card, and the text stops just short
        // of that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(end = 74.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // A single small diya leads the eyebrow. Its fixed phase of 0.7 offsets its
                // animation from the hero card's diyas, which use phases 0, 1.9 and 3.8.
                PowderDiya(
                    modifier = Modifier.size(22.dp),
                    progress = progress,
                    phase = 0.7
                )
                Eyebrow(text, isDark)
            }

            Text(
                text = text.headline,
                modifier = Modifier.semantics { heading() },
                style = FestiveHeadline.compact().copy(
                    brush = Brush.horizontalGradient(FestiveColors.gradientColors)
                )
            )

            Text(
                text = text.message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The compact CTA never shows an icon, even when text.primaryIcon is set.
                FestiveButton(
                    label = text.primary,
                    icon = null,
                    onClick = onPrimaryClick
                )
                // The secondary text button appears only when the text supplies a secondary label.
                // Otherwise the row holds just the CTA, and onSecondaryClick is never reachable.
                if (text.secondary != null) {
                    TextButton(onClick = onSecondaryClick) {
                        Text(
                            text = text.secondary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the rangoli motif inside a festive card.
 */
@Composable
internal fun FestiveCardRangoli(
    art: FestiveCardArt,
    modifier: Modifier = Modifier,
    progress: () -> Double = art::progress
) {
    // Maps the art's design and ramp onto PowderRangoli's collar and palette parameters. progress
    // is passed as a lambda, so PowderRangoli decides when to read it.
    PowderRangoli(
        collar = art.design,
        palette = art.ramp,
        fraction = progress,
        modifier = modifier
    )
}

/**
 * Powder card background — a solid base (white in light mode) under a diagonal
 * palette gradient that starts at the trailing top corner.
 */
@Composable
fun Modifier.powderCardBackground(palette: Palette, isDark: Boolean): Modifier {
    // In right-to-left layouts the gradient's start and end x-coordinates swap, so it still begins
    // at the trailing top corner.
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The opaque base is drawn first and the translucent gradient over it, so the gradient's
    // transparent tail shows the base colour.
    return background(if (isDark) FestiveColors.backgroundColor else Color.White).background(
        remember(palette, isDark, rtl) {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader {
                    // In left-to-right layouts the gradient runs from (width, 0) to (0, height).
                    // The stops are: at 0, ramp colour 1 at alpha 0.6 (dark: colour 4 at 0.32); at
                    // 0.45, colour 0 at 0.35 (dark: 0.06); at 0.8, fully transparent. The default
                    // clamp tiling keeps everything past 0.8 transparent.
                    return LinearGradientShader(
                        from = Offset(
                            if (rtl) 0f else size.width,
                            0f
                        ),
                        to = Offset(if (rtl) size.width else 0f, size.height),
                        colors = listOf(
                            palette.colorAt(if (isDark) 4 else 1)
                                .copy(alpha = if (isDark) 0.32f else 0.6f),
                            palette.colorAt(0).copy(alpha = if (isDark) 0.06f else 0.35f),
                            palette.colorAt(0).copy(alpha = 0f)
                        ),
                        colorStops = listOf(0f, 0.45f, 0.8f)
                    )
                }
            }
        }
    )
}

/** Soft elevation shadow for the card; [strong] deepens it. */
fun Modifier.cardShadow(shape: Shape, strong: Boolean): Modifier =
    shadow(
        elevation = 10.dp,
        shape = shape,
        ambientColor = Color.Black.copy(alpha = if (strong) 0.5f else 0.22f),
        spotColor = Color.Black.copy(alpha = if (strong) 0.7f else 0.3f)
    )

/** Section eyebrow, uppercased when the text asks for caps. */
@Composable
private fun Eyebrow(text: FestiveCardText, isDark: Boolean) {
    // Uppercasing uses festiveLocale(), so the case mapping follows that locale instead of the
    // device default. The 0.6sp letter spacing applies only to the caps form.
    Text(
        text = if (text.eyebrowIsCaps) text.eyebrow.uppercase(festiveLocale()) else text.eyebrow,
        color = if (isDark) FestiveColors.haloColor else FestiveColors.glowColor,
        style = MaterialTheme.typography.labelMedium.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = if (text.eyebrowIsCaps) 0.6.sp else 0.sp
        )
    )
}

/** Capsule CTA with a white label and an optional leading icon. */
@Composable
private fun FestiveButton(
    label: String,
    icon: ImageVector?,
    onClick: () -> Unit
) {
    // CircleShape on a button wider than it is tall gives rounded ends, a capsule.
    Button(
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = FestiveColors.primaryColor,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The icon and its 8dp gap are added only together, so a button without an icon has no
        // leading space. The icon has no content description because the label text already names
        // the action.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

/** Row of three overlapping diyas, each with a staggered phase. */
@Composable
internal fun DiyaRow(
    progress: () -> Double,
    diyaSize: Float = 30f
) {
    // Negative spacing makes neighbouring diyas overlap. At the default size of 30 each gap is
    // -3.6dp, so the row is 3 × 30 − 2 × 3.6 = 82.8dp wide.
    Row(
        horizontalArrangement = Arrangement.spacedBy((-diyaSize * 0.12f).dp),
        verticalAlignment = Alignment.Top,
        // The row is decorative — hide it from accessibility services.
        modifier = Modifier.clearAndSetSemantics { }
    ) {
        // The phases come out as 0, 1.9 and 3.8, so the three diyas animate out of step from the
        // same progress value.
        repeat(3) { i ->
            PowderDiya(
                modifier = Modifier.size(diyaSize.dp),
                progress = progress,
                phase = i * 1.9
            )
        }
    }
}

/** The glow around the share button while [enabled]. */
fun Modifier.festiveHighlight(enabled: Boolean): Modifier =
    if (!enabled) this
    else shadow(
        elevation = 12.dp,
        shape = CircleShape,
        ambientColor = FestiveColors.glowColor,
        spotColor = FestiveColors.glowColor
    )
