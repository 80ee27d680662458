// Stand-in for the Nucleus library (dev.nucleusframework.window.material), written from this app's
// callers: a Compose Desktop Window with a plain Material title bar row.
package dev.nucleusframework.window.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowState
import dev.nucleusframework.application.NucleusApplicationScope
import dev.nucleusframework.application.NucleusWindowScope
import dev.nucleusframework.window.DecoratedWindowScope
import dev.nucleusframework.window.DecoratedWindowState
import dev.nucleusframework.window.TitleBarScope

/**
 * isDarkTitleBar and showWindowButton are accepted but ignored in this stub.
 */
@Composable
fun NucleusApplicationScope.MaterialDecoratedWindow(
    onCloseRequest: () -> Unit,
    state: WindowState,
    visible: Boolean = true,
    title: String = "",
    undecorated: Boolean = false,
    resizable: Boolean = true,
    transparent: Boolean = false,
    isDarkTitleBar: Boolean = false,
    alwaysOnTop: Boolean = false,
    focusable: Boolean = true,
    showWindowButton: Boolean = true,
    content: @Composable NucleusWindowScope.() -> Unit,
) {
    // Compose only allows a transparent window without OS decoration.
    Window(
        onCloseRequest, state, visible, title,
        undecorated = undecorated || transparent, transparent = transparent, resizable = resizable,
        focusable = focusable, alwaysOnTop = alwaysOnTop,
    ) {
        val scope = remember(this) { NucleusWindowScope(this) }
        Column { scope.content() }
    }
}

/**
 * draggable and experimentalUndecoratedShadow are ignored, and alwaysOnTop is not passed on, so it
 * stays false.
 */
@Composable
fun MaterialDecoratedWindow(
    parent: NucleusApplicationScope,
    state: WindowState,
    visible: Boolean = true,
    resizable: Boolean = true,
    transparent: Boolean = false,
    appTitle: String = "",
    focusable: Boolean = true,
    draggable: Boolean = true,
    experimentalUndecoratedShadow: Boolean = false,
    onCloseRequest: () -> Unit,
    content: @Composable NucleusWindowScope.() -> Unit,
) = parent.MaterialDecoratedWindow(
    onCloseRequest, state, visible, appTitle, resizable = resizable, transparent = transparent,
    focusable = focusable, content = content,
)

/** A title bar row at the top of the window content. */
@Composable
fun DecoratedWindowScope.MaterialTitleBar(content: @Composable TitleBarScope.(DecoratedWindowState) -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(40.dp).background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The title is read from the AWT window, and a new DecoratedWindowState is created on each
        // composition.
        TitleBarScope(window.title).content(DecoratedWindowState())
    }
}
