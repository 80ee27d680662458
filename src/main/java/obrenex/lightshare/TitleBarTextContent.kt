/*
 * Draws the window title as text centered horizontally in the title bar, colored with the theme's
 * onSurface color.
 */
package obrenex.lightshare

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.nucleusframework.window.DecoratedWindowState
import dev.nucleusframework.window.TitleBarScope

object TitleBarTextContent {
    /**
     * The operator invoke on an object lets callers write TitleBarTextContent(scope, windowState)
     * as if calling a composable function.
     */
    @Composable
    operator fun invoke(scope: TitleBarScope, windowState: DecoratedWindowState) {
        Text(
            text = scope.title,
            modifier = scope.align(
                Modifier, Alignment.CenterHorizontally
            ),
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
