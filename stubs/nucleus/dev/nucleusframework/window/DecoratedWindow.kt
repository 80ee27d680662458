// Stand-in for the Nucleus library (dev.nucleusframework.window), written from this app's callers.
package dev.nucleusframework.window

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.FrameWindowScope

interface DecoratedWindowScope : FrameWindowScope

class DecoratedWindowState

class TitleBarScope(val title: String) {
    fun align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier =
        modifier.fillMaxWidth().wrapContentWidth(alignment)
}

enum class WindowsBackdropStyle { Acrylic }

enum class WindowsBackdropTier { Windows10Acrylic }

/** The Windows acrylic backdrop; nothing is drawn by this stand-in. */
@Composable
fun WindowsBackdrop(scope: DecoratedWindowScope, style: WindowsBackdropStyle, color: Color, tier: WindowsBackdropTier) {
}
