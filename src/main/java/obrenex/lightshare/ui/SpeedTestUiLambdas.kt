/*
 * Supplies fixed Compose content for the speed test controls and the clear-results dialog. Private
 * composables draw each piece, and the public vals wrap them in lambdas created once when the
 * object initialises, so callers pass the same instance every time instead of building a new
 * lambda inline.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import obrenex.lightshare.internet.SpeedTestRunner

internal object SpeedTestUiLambdas {

    @Composable
    private fun CloseIcon() {
        Icon(Icons.Outlined.Close, contentDescription = "Close")
    }

    @Composable
    private fun StopText() {
        // The label is picked from SpeedTestRunner's isStopping() each time this text composes, so
        // one stop lambda can show either "Stopping…" or "Stop".
        Text(if (SpeedTestRunner.instance.isStopping()) "Stopping…" else "Stop")
    }

    @Composable
    private fun StartText() {
        Text("Start")
    }

    @Composable
    private fun ShareReportText() {
        Text("Share report")
    }

    @Composable
    private fun ClearResultsText() {
        Text("Clear results")
    }

    @Composable
    private fun ClearText() {
        // This is the only label here that sets a colour, taking the theme's error colour.
        Text("Clear", color = MaterialTheme.colorScheme.error)
    }

    @Composable
    private fun CancelText() {
        Text("Cancel")
    }

    @Composable
    private fun ClearResultsDialogTitle() {
        Text("Clear results?")
    }

    @Composable
    private fun ClearResultsDialogText() {
        Text(
            "The next row starts a new report. Report files already written stay in " +
                "their folder.",
        )
    }

    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons; the wrapped text does
     * not use it.
     */
    val stopButtonLambda: @Composable RowScope.() -> Unit = { StopText() }
    val startButtonLambda: @Composable RowScope.() -> Unit = { StartText() }
    val shareReportLambda: @Composable RowScope.() -> Unit = { ShareReportText() }
    val clearResultsLambda: @Composable RowScope.() -> Unit = { ClearResultsText() }
    val clearLambda: @Composable RowScope.() -> Unit = { ClearText() }
    val cancelLambda: @Composable RowScope.() -> Unit = { CancelText() }
    /**
     * These two have no receiver, so they fit plain slots such as a dialog's title and text.
     */
    val clearResultsDialogTitleLambda: @Composable () -> Unit = { ClearResultsDialogTitle() }
    val clearResultsDialogTextLambda: @Composable () -> Unit = { ClearResultsDialogText() }
}
