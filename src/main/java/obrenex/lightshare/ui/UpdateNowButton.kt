/*
 * Shows an update control driven by the UpdateChecker state flow. While an update downloads or
 * waits to install, a progress bar and status text replace the button. Otherwise a button calls
 * installUpdate on the checker. The checker is resolved from Koin, and each new state value
 * recomposes the view.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.update_downloading
import lightshare.composeapp.generated.resources.update_ready
import obrenex.lightshare.theme.SpacingTokens
import obrenex.lightshare.update.UpdateChecker
import org.koin.java.KoinJavaComponent
import org.jetbrains.compose.resources.stringResource

@Composable
fun UpdateNowButton(modifier: Modifier = Modifier) {
    // remember keeps the same injected instance across recompositions instead of resolving it each
    // time.
    val checker = remember { KoinJavaComponent.inject<UpdateChecker>(UpdateChecker::class.java).value }
    val state = checker.stateFlow.collectAsState().value

    // Any state other than these two falls through to the install button.
    if (state is UpdateChecker.UpdateState.Downloading || state is UpdateChecker.UpdateState.ReadyToInstall) {
        Column(
            modifier = modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the Downloading state yields a determinate fraction, while ReadyToInstall shows
            // an indeterminate bar.
            val progress = if (state is UpdateChecker.UpdateState.Downloading) progressOf(state) else null
            if (progress != null) {
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The else branch is not reached here, because the outer check admits only the two
            // handled states; it exists only to make the when exhaustive.
            val updateText = when (state) {
                is UpdateChecker.UpdateState.Downloading -> stringResource(Res.string.update_downloading, "${state.percent.toInt()}%")
                is UpdateChecker.UpdateState.ReadyToInstall -> stringResource(Res.string.update_ready, state.version)
                else -> ""
            }
            Text(
                text = updateText,
                modifier = Modifier.padding(top = SpacingTokens.spaceSm),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    } else {
        Button(onClick = { requestUpdate(checker) }, modifier = modifier.heightIn(min = 48.dp),
            content = UpdateNowButtonLambdas.updateNowButtonLambda)
    }
}

/**
 * Maps a percent to a 0..1 fraction and clamps out-of-range values; for example, 45 gives 0.45 and
 * 130 gives 1.0.
 */
private fun progressOf(state: UpdateChecker.UpdateState.Downloading): Float {
    return (state.percent.toDouble() / 100.0).toFloat().coerceIn(0f, 1f)
}

private fun requestUpdate(checker: UpdateChecker) {
    checker.installUpdate()
}
