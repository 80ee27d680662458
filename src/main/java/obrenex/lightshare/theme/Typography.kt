/*
 * Builds the app's Material typography by giving each default text style the Poppins family and
 * keeping the rest of every style.
 */
package obrenex.lightshare.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import lightshare.composeapp.generated.resources.ComposeResources
import lightshare.composeapp.generated.resources.PoppinsFonts
import org.jetbrains.compose.resources.Font

/** The Material type scale set in Poppins. */
@Composable
fun appTypography(): Typography {
    val poppins = FontFamily(Font(PoppinsFonts.getFont(ComposeResources.PoppinsKey)))
    val base = Typography()
    // Only fontFamily changes; size, weight and spacing stay as in the default scale.
    fun TextStyle.poppins() = copy(fontFamily = poppins)
    // Arguments are positional, so their order must follow the Typography constructor from
    // displayLarge to labelSmall.
    return Typography(
        base.displayLarge.poppins(), base.displayMedium.poppins(), base.displaySmall.poppins(),
        base.headlineLarge.poppins(), base.headlineMedium.poppins(), base.headlineSmall.poppins(),
        base.titleLarge.poppins(), base.titleMedium.poppins(), base.titleSmall.poppins(),
        base.bodyLarge.poppins(), base.bodyMedium.poppins(), base.bodySmall.poppins(),
        base.labelLarge.poppins(), base.labelMedium.poppins(), base.labelSmall.poppins(),
    )
}
