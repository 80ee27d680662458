package obrenex.lightshare.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import obrenex.lightshare.theme.LightShareTheme

/**
 * A composable function that provides padded skeleton content,
 * including options for center-aligning content both horizontally and vertically.
 * This function is intended for use with a scaffold, ensuring content is properly padded
 * and aligned based on the provided parameters.
 *
 * @param centerHorizontally If true, centers the content horizontally within the container.
 * Default is true.
 * @param centerVertically If true, centers the content vertically within the container.
 * Default is false.
 * @param darkTheme If true, the skeleton content will be displayed with dark theme.
 * Defaults to the system's dark theme setting.
 * @param content The composable content to be displayed within the padded container.
 */
@Composable
fun SkeletonPadded(
    centerHorizontally: Boolean = true,
    centerVertically: Boolean = false,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The theme wraps the scaffold too, so darkTheme governs the whole skeleton, not only the
    // content. Passing it explicitly overrides the system setting.
    LightShareTheme(darkTheme = darkTheme) {
        SkeletonScaffold(centerHorizontally, centerVertically, content)
    }
}

/**
 * A composable function that provides a scaffolded skeleton layout, allowing for centering of content
 * both horizontally and vertically. The layout is built as a column and can adjust content alignment
 * based on the parameters provided.
 *
 * @param centerHorizontally Whether the content should be horizontally centered.
 * @param centerVertically Whether the content should be vertically centered.
 * @param content A composable function containing the content to be displayed inside the scaffold.
 */
@Composable
private fun SkeletonScaffold(
    centerHorizontally: Boolean,
    centerVertically: Boolean,
    content: @Composable () -> Unit
) {
    // The scaffold has no bars, but its paddingValues still carry the window insets. They must be
    // applied below, or content can draw under the system bars.
    Scaffold { paddingValues ->
        SkeletonPaddingContent(
            centerHorizontally, centerVertically, content, paddingValues
        )
    }
}

/**
 * Provides a column composable with padding, allowing for the content to be displayed
 * with customizable alignment options (horizontal and vertical centering).
 *
 * @param centerHorizontally A flag indicating whether the content should be horizontally centered.
 * @param centerVertically A flag indicating whether the content should be vertically centered.
 * @param content The composable lambda that holds the content to be displayed inside the column.
 * @param paddingValues A [PaddingValues] object with padding to be applied to the content.
 */
@Composable
private fun SkeletonPaddingContent(
    centerHorizontally: Boolean,
    centerVertically: Boolean,
    content: @Composable () -> Unit,
    paddingValues: PaddingValues
) {
    // Padding comes before fillMaxSize, so the fill covers only the area inside the insets. The
    // Top/Start arrangement just places the inner column, which fills that area anyway.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp is added on top of the insets. With a 24dp top inset, content starts 40dp from
        // the window top. Centering works within what remains.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = if (centerVertically) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = if (centerHorizontally) Alignment.Companion.CenterHorizontally else Alignment.Companion.Start,
        ) {
            content()
        }
    }
}
