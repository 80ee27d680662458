/*
 * Builds two headline text styles from the current MaterialTheme typography. Each replaces only
 * size, weight and line height, so other attributes still follow the theme. Both must be called
 * during composition.
 */
package obrenex.lightshare.festive

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object FestiveHeadline {
    @Composable
    fun hero(): TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 28.sp,
    )

    @Composable
    fun compact(): TextStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.sp,
    )
}
