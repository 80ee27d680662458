/*
 * Shows a settings card that opens a dialog listing the bundled third-party libraries and their
 * licenses. A remembered boolean is the only state: tapping the card sets it, and dismissing the
 * dialog or pressing its button clears it. While the flag is true, an AlertDialog is composed that
 * renders the top-level licenses list. Titles and labels come from generated string resources
 * through small composable helpers.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.close
import lightshare.composeapp.generated.resources.open_source_licenses_description
import lightshare.composeapp.generated.resources.open_source_licenses_title
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import org.jetbrains.compose.resources.stringResource

/**
 * Entries appear in the dialog in this order, each rendered as its name and license joined by " -
 * ".
 */
val licenses = listOf(
    OpenSourceLibrary("Kotlin and kotlinx libraries (coroutines, serialization)", "Apache License 2.0"),
    OpenSourceLibrary("Compose Multiplatform (JetBrains)", "Apache License 2.0"),
    OpenSourceLibrary("Ktor (client and server)", "Apache License 2.0"),
    OpenSourceLibrary("Netty", "Apache License 2.0"),
    OpenSourceLibrary("OkHttp", "Apache License 2.0"),
    OpenSourceLibrary("Retrofit", "Apache License 2.0"),
    OpenSourceLibrary("Gson", "Apache License 2.0"),
    OpenSourceLibrary("Coil", "Apache License 2.0"),
    OpenSourceLibrary("Koin", "Apache License 2.0"),
    OpenSourceLibrary("JmDNS", "Apache License 2.0"),
    OpenSourceLibrary("Sonner (compose-sonner)", "Apache License 2.0"),
    OpenSourceLibrary("Nucleus Framework", "MIT License"),
    OpenSourceLibrary("FileKit", "MIT License"),
    OpenSourceLibrary("qrcode-kotlin", "MIT License"),
    OpenSourceLibrary("SLF4J", "MIT License"),
    OpenSourceLibrary("usb4java", "MIT License"),
    OpenSourceLibrary("Bouncy Castle", "Bouncy Castle Licence (MIT style)"),
    OpenSourceLibrary(
        "libusb4java native libraries (bundled)",
        "GNU Lesser General Public License 2.1. The source code of these libraries is available from the upstream libusb4java project."
    )
)

@Composable
internal fun OpenSourceLicensesSettingCard() {
    // remember keeps the flag across recompositions, but it starts again as false whenever the
    // card re-enters composition.
    val dialogState = remember { mutableStateOf(false) }

    // The clickable modifier covers the whole card, so a tap anywhere on it opens the dialog.
    OutlinedMaterialCard(
        modifier = Modifier.fillMaxWidth().clickable { dialogState.value = true }
    ) {
        Column {
            ListItem(
                leadingContent = { Icon(Icons.Filled.Description, contentDescription = null) },
                headlineContent = { Text(openSourceLicensesTitle()) },
                supportingContent = { Text(openSourceLicensesDescription()) }
            )
        }
    }

    // The dialog exists only while the flag is true, so clearing the flag removes it from
    // composition.
    if (dialogState.value) {
        AlertDialog(
            onDismissRequest = { dialogState.value = false },
            confirmButton = { Button({ dialogState.value = false }) { Text(openSourceLicensesClose()) } },
            title = { Text(openSourceLicensesTitle()) },
            text = {
                LazyColumn {
                    // Items have no keys, so rows are matched by position; for example, the Netty
                    // entry shows as "Netty - Apache License 2.0".
                    items(licenses) {
                        Text(
                            text = "${it.name} - ${it.license}",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        )
    }
}

/**
 * stringResource must be read during composition, so these helpers are composable; the title is
 * used by both the card and the dialog.
 */
@Composable
private fun openSourceLicensesTitle() = stringResource(Res.string.open_source_licenses_title)

@Composable
private fun openSourceLicensesDescription() = stringResource(Res.string.open_source_licenses_description)

@Composable
private fun openSourceLicensesClose() = stringResource(Res.string.close)
