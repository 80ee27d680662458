package obrenex.lightshare.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Pairs resource with darkResource and a composable factory that builds the Painter.
 */
private class PainterResource(
    val resource: org.jetbrains.compose.resources.StringResource,
    val darkResource: org.jetbrains.compose.resources.StringResource,
    val painterFactory: @Composable () -> Painter,
)
