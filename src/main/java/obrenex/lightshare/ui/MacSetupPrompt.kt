/*
 * Shows a macOS setup dialog that reports whether the menu bar tile and the share extension are
 * configured, with buttons that open the matching System Settings panes. MacSetupPrompt waits for
 * the analytics consent flag to turn true, pauses four seconds, then fills two nullable state
 * holders: the tile check runs only when enabled is true, and the share extension check queries
 * pluginkit on the IO dispatcher. The dialog is composed only once both results are known and at
 * least one is false; SetupRow draws each item and openSystemSettings launches `open` with a
 * settings URL. "Later" hides it for this composition only, while "don't show again" also calls
 * SettingsStore.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.macSetupDontShowAgain
import lightshare.composeapp.generated.resources.macSetupIntro
import lightshare.composeapp.generated.resources.macSetupLater
import lightshare.composeapp.generated.resources.macSetupTitle
import lightshare.composeapp.generated.resources.shareExtensionDone
import lightshare.composeapp.generated.resources.shareExtensionOpenSettings
import lightshare.composeapp.generated.resources.shareExtensionTitle
import lightshare.composeapp.generated.resources.shareExtensionTodo
import lightshare.composeapp.generated.resources.statusBarDone
import lightshare.composeapp.generated.resources.statusBarOpenSettings
import lightshare.composeapp.generated.resources.statusBarTitle
import lightshare.composeapp.generated.resources.statusBarTodo
import obrenex.lightshare.AppState
import obrenex.lightshare.integration.NativeStatusBar
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.utils.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.snapshotFlow

/**
 * Dialog konfiguracji integracji z macOS: pokazuje stan kafelka w pasku menu
 * oraz rozszerzenia udostępniania i pozwala otworzyć odpowiednie ustawienia systemowe.
 */
@Composable
fun MacSetupPrompt(enabled: Boolean) {
    // This is checked on every recomposition; when the session flag is set, nothing is composed
    // and the effect below never launches.
    if (SettingsStore.SessionState.macSetupPromptDismissed) return
    // Null means "not checked yet"; keeping three states lets the guard below hide the dialog
    // until the effect has written real results.
    val showHealth = remember { mutableStateOf<Boolean?>(null) }
    val showShareExt = remember { mutableStateOf<Boolean?>(null) }
    // This holds only local dismissal, kept for as long as this composition stays alive; it never
    // touches SettingsStore.
    val dismissed = remember { mutableStateOf(false) }

    // Keyed on Unit, so the whole check runs once per entry into composition. `first { it }`
    // suspends until the flag reads true, or returns at once if it already does; the four-second
    // delay applies either way.
    LaunchedEffect(Unit) {
        // Czekamy, aż flaga przejdzie na true, potem odczekujemy 4 s przed sprawdzeniem stanu.
        snapshotFlow { AppState.StatusEvents.AnalyticsTracker.isConsentShown() }.first { it }
        delay(4000)
        showHealth.value = if (enabled) NativeStatusBar.isPlaced() else false
        // The check starts external processes and blocks on waitFor and readText, so it runs off
        // the main thread.
        showShareExt.value = withContext(Dispatchers.IO) { isShareExtensionRegistered() }
    }

    val health = showHealth.value
    val shareExt = showShareExt.value
    // health is written before shareExt, so for a moment only one is set; requiring both non-null
    // keeps the dialog from appearing half-filled.
    if (dismissed.value || health == null || shareExt == null) return
    // Wszystko skonfigurowane — dialog niepotrzebny.
    if (health && shareExt) return

    // The flag is read again during composition, so the dialog stays hidden whenever it is false,
    // even if both results are already stored.
    val analyticsShown = AppState.StatusEvents.AnalyticsTracker.isConsentShown()
    if (!analyticsShown) return

    // Tapping outside and "Later" both only set the local flag, so the prompt can return on a
    // later composition.
    AlertDialog(
        onDismissRequest = { dismissed.value = true },
        title = { Text(stringResource(Res.string.macSetupTitle)) },
        text = {
            Column(modifier = Modifier.widthIn(max = 420.dp)) {
                Text(
                    stringResource(Res.string.macSetupIntro),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                VerticalSpacer(16.dp)

                SetupRow(
                    icon = Icons.Default.Menu,
                    title = stringResource(Res.string.statusBarTitle),
                    done = health,
                    doneText = stringResource(Res.string.statusBarDone),
                    todoText = stringResource(Res.string.statusBarTodo),
                    buttonText = stringResource(Res.string.statusBarOpenSettings),
                    onOpenSettings = {
                        openSystemSettings("x-apple.systempreferences:com.apple.ControlCenter-Settings.extension")
                    }
                )
                VerticalSpacer(12.dp)

                SetupRow(
                    icon = Icons.Default.IosShare,
                    title = stringResource(Res.string.shareExtensionTitle),
                    done = shareExt,
                    doneText = stringResource(Res.string.shareExtensionDone),
                    todoText = stringResource(Res.string.shareExtensionTodo),
                    buttonText = stringResource(Res.string.shareExtensionOpenSettings),
                    onOpenSettings = {
                        openSystemSettings("x-apple.systempreferences:com.apple.ExtensionsPreferences?extensionPointIdentifier=com.apple.share-services")
                    }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { dismissed.value = true }) {
                Text(stringResource(Res.string.macSetupLater))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                // Trwale wyłącza dialog, potem go zamyka.
                SettingsStore.SessionState.dismissMacSetupPrompt()
                dismissed.value = true
            }) {
                Text(stringResource(Res.string.macSetupDontShowAgain))
            }
        }
    )
}

@Composable
private fun SetupRow(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    title: String,
    done: Boolean,
    doneText: String,
    todoText: String,
    buttonText: String,
    onOpenSettings: () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (done) Icons.Default.CheckCircle else icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (done) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // weight(1f) gives the text column all the remaining width, which pins the optional
            // button to the trailing edge.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 0.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(
                    if (done) doneText else todoText,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            if (!done) {
                TextButton(onClick = onOpenSettings) {
                    Text(buttonText)
                }
            }
        }
    }
}

/**
 * The process is started but not waited on, so its exit status is ignored; only a failure to start
 * it is logged, and that failure is swallowed.
 */
private fun openSystemSettings(url: String) {
    try {
        ProcessBuilder("open", url).start()
    } catch (t: Throwable) {
        Logger.error("MacSetupPrompt: open settings failed: ${t.message}")
    }
}

/**
 * Rejestruje bundle rozszerzenia w PlugKit (jeśli został znaleziony) i sprawdza przez
 * `pluginkit -m`, czy ShareExtension jest włączone (`+`) lub w stanie nieokreślonym (`?`).
 * Przy jakimkolwiek błędzie zwraca true.
 */
private fun isShareExtensionRegistered(): Boolean {
    return try {
        // Registering with `-a` is best-effort: its exit code is ignored, and when no bundle is
        // found this step is skipped and only the query below runs.
        findShareExtensionBundle()?.let { bundle ->
            ProcessBuilder("pluginkit", "-a", bundle.absolutePath)
                .start().waitFor()
        }

        // stderr is merged into stdout, so error output is read too, but only lines that contain
        // the identifier are kept; readText blocks until the process closes its output.
        val registerLines = ProcessBuilder("pluginkit", "-m", "-i", "obrenex.lightshare.desktop.ShareExtension")
            .redirectErrorStream(true)
            .start()
            .inputStream
            .bufferedReader()
            .readText()
            .lineSequence()
            .map { it.trim() }
            .filter { it.contains("obrenex.lightshare.desktop.ShareExtension") }
            .toList()

        // A line such as "+ obrenex.lightshare.desktop.ShareExtension" gives true, while one
        // starting with "-" gives false. Empty output leaves the list empty, so any() returns
        // false and the share row shows as not done.
        registerLines.any { it.startsWith("+") || it.startsWith("?") }
    } catch (t: Throwable) {
        // Błąd sprawdzania — traktujemy jako zarejestrowane.
        true
    }
}

/**
 * Szuka katalogu `PlugIns/ShareExtension.appex` dwa poziomy nad lokalizacją kodu aplikacji.
 */
private fun findShareExtensionBundle(): File? {
    return try {
        // This takes the location of the code source and goes up two parents: for a jar at
        // A/B/app.jar it yields A, and the path checked is A/PlugIns/ShareExtension.appex.
        val executableDir = File(object {}.javaClass.protectionDomain.codeSource.location.toURI())
            .parentFile?.parentFile
        // If either parent is null, File(null, child) resolves the path relative to the working
        // directory.
        val pluginsDir = File(executableDir, "PlugIns/ShareExtension.appex")
        // A missing path, or one that is a plain file, gives null, so the caller skips
        // registration.
        if (pluginsDir.isDirectory) pluginsDir else null
    } catch (t: Throwable) {
        // Any failure, such as a null codeSource or a URI that cannot be converted, is treated as
        // "no bundle" rather than passed to the caller.
        null
    }
}
