/*
 * Shows a card about app updates, fed by the UpdateChecker that Koin provides. A version just
 * updated to, from noticeFlow, takes priority over the release state from stateFlow. With neither
 * to show, nothing is drawn. The card's buttons act back on the same checker: they clear the
 * notice, open the store, dismiss the card, or show the update button.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import obrenex.lightshare.theme.SpacingTokens
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.update.UpdateChecker
import obrenex.lightshare.update.UpdateChecker.UpdateState
import org.koin.java.KoinJavaComponent

/**
 * The update notice: the version the app was just updated to, or a newer release with its update
 * button while it is offered, downloading, ready or failed. Nothing in the other states.
 */
@Composable
fun UpdateNotice(modifier: Modifier = Modifier) {
    // remember keeps the injected checker across recompositions, so Koin is asked for it once per
    // place in the composition.
    val checker = remember { KoinJavaComponent.inject<UpdateChecker>(UpdateChecker::class.java).value }
    // Both flows are collected as state, so each new value recomposes the card.
    val state = checker.stateFlow.collectAsState().value
    val updated = checker.noticeFlow.collectAsState().value
    // The branch order sets the priority: a non-null notice shows even while a release is offered.
    // Any other state, such as idle, returns before the card is built.
    val message = when {
        updated != null -> "Updated to version $updated"
        state is UpdateState.Available -> "Version ${state.release.versionName} is available"
        state is UpdateState.StoreAvailable -> "Version ${state.version} is available"
        state is UpdateState.Downloading || state is UpdateState.ReadyToInstall -> "Updating Light Share"
        state is UpdateState.Error -> state.message
        else -> return
    }
    OutlinedMaterialCard(modifier, containerColor = MaterialTheme.colorScheme.surfaceContainerHigh) {
        Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.spaceSm)) {
            Text(message, style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(SpacingTokens.spaceSm), verticalAlignment = Alignment.CenterVertically) {
                when {
                    // The buttons follow the same priority as the message, so Downloading,
                    // ReadyToInstall, Error and Available all get the update button.
                    updated != null -> TextButton(onClick = checker::clearNotice) { Text("OK") }
                    state is UpdateState.StoreAvailable -> Button(onClick = checker::openStore) { Text("Open store") }
                    else -> UpdateNowButton()
                }
                // Later is left out for the post-update notice and while downloading; the offered,
                // store, ready and error states keep it.
                if (updated == null && state !is UpdateState.Downloading) TextButton(onClick = checker::dismiss) { Text("Later") }
            }
        }
    }
}
