/*
 * Keeps the tray window's composable pieces as fixed lambdas in a singleton and hands them out
 * through getters. The window content gets its handle from nucleusWindow and runs three effects on
 * it. The first shows, raises and focuses the window once. The second collects focusedFlow and may
 * call IntegrationState.resetSecond when focus is lost. The third repeats raise and focus whenever
 * FlagState.intValue changes. It then draws the title bar and a themed TrayContentEntry.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.ClearAll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.nucleusframework.application.NucleusWindowScope
import dev.nucleusframework.window.DecoratedWindowState
import dev.nucleusframework.window.TitleBarScope
import dev.nucleusframework.window.material.MaterialTitleBar
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.CLEAR_ALL
import lightshare.composeapp.generated.resources.OPEN_PLAIN
import obrenex.lightshare.integration.IntegrationState
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.theme.LightShareTheme
import org.jetbrains.compose.resources.stringResource

object LightShareTrayWindowSingletons {

    /**
     * The DecoratedWindowState argument is never read, so the title is always the same fixed
     * string in the onSurface color.
     */
    private val titleBarContent: @Composable TitleBarScope.(DecoratedWindowState) -> Unit =
        {
            Text("Light Share", color = MaterialTheme.colorScheme.onSurface)
        }

    private val clearAllAction: @Composable () -> Unit = {
        TrayContentEntry {
            // The lambda passed to TrayContentEntry calls resetSecond first and incrementFirst
            // second, in that order.
            IntegrationState.resetSecond()
            IntegrationState.incrementFirst()
        }
    }

    private val contentLambda: @Composable NucleusWindowScope.() -> Unit = {
        val handle = nucleusWindow()

        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once while the content stays in composition; the count
            // effect below repeats only raise and focus, never show.
            handle.show()
            handle.raise()
            handle.focus()
        }
        LaunchedEffect(Unit) {
            // This flag belongs to this collector alone and stays false until the first true. For
            // emissions false, true, false, only the last false can lead to a reset.
            var everVisible = false
            // A false after the flow has once been true resets the integration,
            // unless sticky mode or the flag prevents it.
            handle.focusedFlow().collect { visible ->
                if (visible) {
                    everVisible = true
                } else {
                    // Both the preference and FlagState.value are read on every emission, so each
                    // reset depends on their current values and not on values captured at start.
                    if (everVisible && !AppPrefs.isStickyTrayEnabled) {
                        if (!FlagState.value) {
                            IntegrationState.resetSecond()
                        }
                    }
                }
            }
        }
        LaunchedEffect(FlagState.intValue) {
            // A count change restarts this effect. At 0 it does nothing, so a first composition at
            // 0 skips it, while 0 to 1 reruns raise and focus once.
            if (FlagState.intValue != 0) {
                handle.raise()
                handle.focus()
            }
        }
        MaterialTitleBar(content = titleBarContent)
        LightShareTheme(content = clearAllAction)
    }

    /**
     * The icon has no content description, so the OPEN_PLAIN text beside it is the row's only
     * label.
     */
    private val rowIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.AutoMirrored.Outlined.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(stringResource(Res.string.OPEN_PLAIN))
    }

    private val clearAllIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.ClearAll,
            contentDescription = stringResource(Res.string.CLEAR_ALL),
        )
    }

    /**
     * Each getter returns the stored field, so every call gives back the same lambda instance.
     */
    fun getContentLambda(): @Composable NucleusWindowScope.() -> Unit = contentLambda

    fun getRowIconLambda(): @Composable RowScope.() -> Unit = rowIconLambda

    fun getClearAllIconLambda(): @Composable () -> Unit = clearAllIconLambda

}
