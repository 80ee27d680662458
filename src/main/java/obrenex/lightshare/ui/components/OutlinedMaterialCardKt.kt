package obrenex.lightshare.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A Material [Card] with no elevation that draws an outlined border around itself.
 *
 * The content is placed in a [Column] with [contentPadding] on every side.
 */
@Composable
fun OutlinedMaterialCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    borderWidth: Dp = 1.dp,
    contentPadding: Dp = 16.dp,
    containerColor: Color = Color.Transparent,
    borderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    content: @Composable () -> Unit
) {
    // One shape is shared by the border and the Card so the outline follows the same rounded
    // corners as the card's background.
    val shape = RoundedCornerShape(cornerRadius)

    // Zero elevation leaves no shadow, so the border alone marks the card's edge.
    Card(
        modifier = modifier
            // 💡 outline brush instead of color
            .border(
                width  = borderWidth,
                brush  = SolidColor(borderColor),
                shape  = shape,
            ),
        shape  = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The border is drawn inside the card bounds, so content overlaps it if contentPadding is
        // below borderWidth.
        Column(Modifier.padding(contentPadding)) { content() }
    }
}
