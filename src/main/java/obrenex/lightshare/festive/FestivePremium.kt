/*
 * Supplies festive premium styling: a diagonal gradient brush in two directions, an optional
 * gradient text style, button colours that depend on clickability, and a frame wrapper. Both
 * brushes are built once, when the object is first used, so brush() only chooses between them.
 */
package obrenex.lightshare.festive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FestivePremium {
    /**
     * Each colour is made 80% opaque. This has to stay above the two brush fields, because object
     * properties initialise in order and createBrush reads colors.
     */
    private val colors = listOf(FestiveColors.yellow, FestiveColors.orange, FestiveColors.pink).map { it.copy(alpha = 0.8f) }
    private val offBrush = createBrush(false)
    private val onBrush = createBrush(true)

    fun brush(directionLeft: Boolean): Brush = if (directionLeft) onBrush else offBrush

    /**
     * With directionLeft the gradient runs from the top-right corner to the bottom-left, and
     * otherwise from the top-left to the bottom-right. Compose treats infinite offsets as the edge
     * of the drawn size.
     */
    private fun createBrush(directionLeft: Boolean): Brush = Brush.linearGradient(
        colors = colors,
        start = Offset(if (directionLeft) Float.POSITIVE_INFINITY else 0f, 0f),
        end = Offset(if (directionLeft) 0f else Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    /**
     * Only the left direction replaces the text's colour with a horizontal gradient brush.
     * Otherwise base is returned unchanged.
     */
    fun textStyle(base: TextStyle, directionLeft: Boolean): TextStyle = if (directionLeft) {
        base.copy(brush = Brush.horizontalGradient(FestiveColors.gradientColors))
    } else {
        base
    }

    /**
     * If canClick is false, the Material default colours apply. If it is true, the container takes
     * the festive primary colour with white content.
     */
    @Composable
    fun buttonColors(canClick: Boolean): androidx.compose.material3.ButtonColors =
        if (canClick) ButtonDefaults.buttonColors(containerColor = FestiveColors.primaryColor, contentColor = Color.White)
        else ButtonDefaults.buttonColors()

    /** The premium card's festive frame: [FestivePremiumFrame] with its rangoli at [minSize]. */
    @Composable
    fun premiumFrame(
        shape: Shape,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        minSize: Dp = 120.dp,
        materialShadows: Boolean = true,
        content: @Composable BoxScope.() -> Unit,
    ) = FestivePremiumFrame(shape, onClick, modifier, minSize, materialShadows, content)
}
