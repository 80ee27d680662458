/*
 * Renders the speed-test dialog. While composing, it reads live values from SpeedTestRunner,
 * InternetStore, SettingsStore and AuthSessionManager. It changes state only through
 * SpeedTestRunner.start, stop and clear, plus the overlay visibility flag in AppState.
 * SpeedTestOverlay is the public entry point: it draws a backdrop and a card and places
 * SpeedTestBody inside a scrolling column. SpeedTestBody emits a StepRow for each step and then
 * ReportSection. Revealing the report runs openFolder on a new thread, so launching the file
 * manager happens off the composition thread.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.close_popup
import lightshare.composeapp.generated.resources.speed_test_tile_desc
import obrenex.lightshare.AppState
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.SpeedStep
import obrenex.lightshare.internet.SpeedTestRunner
import obrenex.lightshare.internet.StepState
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.internet.deviceLabel
import obrenex.lightshare.ui.internet.platformName
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import org.jetbrains.compose.resources.stringResource
import java.awt.Desktop
import java.io.File
import kotlin.concurrent.thread

// Speed-test screen: pick one of the account's other devices, Start/Stop the test,
// follow the per-step checklist, then open the report's folder or clear the results.

private val stopButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.StopCircle,
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize)
    )
    HorizontalSpacer(ButtonDefaults.IconSpacing)
    Text(stringResource(Res.string.cancel))
}

/**
 * Button contents are kept as top-level values, so every Button passes the same lambda instance.
 * softWrap = false keeps the label on one line instead of breaking it inside a narrow row.
 */
private val startButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Speed,
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize)
    )
    HorizontalSpacer(ButtonDefaults.IconSpacing)
    Text("Start", softWrap = false)
}

/**
 * Content of the outlined button in ReportSection. That button hands SpeedTestRunner.reportFile to
 * openFolder.
 */
private val shareReportLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Folder,
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize)
    )
    HorizontalSpacer(ButtonDefaults.IconSpacing)
    Text("Reveal report in folder", softWrap = false)
}

/**
 * The button that uses this content only raises the confirm flag in ReportSection. Nothing is
 * deleted until the dialog's confirm button runs.
 */
private val clearResultsLambda: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.DeleteOutline,
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize)
    )
    HorizontalSpacer(ButtonDefaults.IconSpacing)
    Text("Clear results", softWrap = false)
}

/**
 * This is the only icon here with a content description, because the header's IconButton has no
 * text label to describe it.
 */
private val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(Res.string.close_popup)
        )
}


/**
 * Label of the dialog's confirm button. That button calls SpeedTestRunner.clear.
 */
private val clearLambda: @Composable RowScope.() -> Unit = {
    Text("Clear")
}
/**
 * The dismiss button reuses the same cancel string as the Stop button.
 */
private val cancelLambda: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.cancel)) }

/**
 * Title and body text passed to the clear-results AlertDialog.
 */
private val clearResultsDialogTitleLambda: @Composable () -> Unit = { Text("Clear speed test results?") }

private val clearResultsDialogTextLambda: @Composable () -> Unit = {
    Text("Deletes this report's files from this device. It does not affect speed-test runs made on your other devices.")
}

/** The body composable — single-select device list of the account's other logged-in
 * devices, Start/Stop (validation-gated), per-step checklist, report + share + clear. */
@Composable
private fun SpeedTestBody() {
    // Read once per composition. It disables the device rows, chooses between Start and Stop, and
    // is passed to ReportSection to disable its buttons.
    val running = SpeedTestRunner.isRunning()
    // The candidate targets. An empty list both hides the selector and triggers the last
    // precondition message.
    val devices = InternetStore.otherDevices()

    var selectedDeviceId = remember { mutableStateOf<String?>(null) }
    // Falls back to the first device when nothing has been picked or the picked id is no longer
    // listed. Example: with devices [A, B] and id "B", B is selected; if B drops out, A is shown
    // as selected while the stored id still reads "B". With no devices the result is null.
    val selected = devices.firstOrNull { it.deviceId == selectedDeviceId.value }
        ?: devices.firstOrNull()

    // Precondition message, checked in order: sign-in, connection, devices.
    val blocked = when {
        // The when stops at the first match, so a signed-out user with no devices sees only the
        // sign-in message.
        SettingsStore.loginToken == null ->
            "Sign in to run a speed test: it sends to one of your own devices."
        !AuthSessionManager.isEnabled() ->
            "Internet mode isn't connected yet. Try again in a moment."
        devices.isEmpty() ->
            "There is no other device on this account. Sign in on another device first."
        else -> null
    }

    // Intro
    Text(
        stringResource(Res.string.speed_test_tile_desc),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )

    // Precondition message — Start greys out but stays visible.
    if (blocked != null) {
        // Shown in the error colour above the selector. The Start button below is disabled by the
        // same blocked value.
        Text(
            text = blocked,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Send-to selector — one highlighted row per device.
    if (devices.isNotEmpty()) {
        // The heading and the rows appear only when there is at least one device, so an empty list
        // shows just the precondition message.
        Text(
            "Send to",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        // A plain Column keeps the rows tightly stacked. It does not take the 12dp spacing that
        // the outer column applies between its direct children.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // Each device is compared with selected, not with the stored id, so exactly one row is
            // highlighted even when the fallback picked the first device.
            devices.forEach { dev ->
                val isSelected = dev.deviceId == selected?.deviceId
                // The whole row is the click target and carries the radio-button role. enabled =
                // !running locks the choice while a test is in progress.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            enabled = !running,
                            role = Role.RadioButton,
                            onClick = { selectedDeviceId.value = dev.deviceId }
                        )
                        .padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // onClick = null leaves all click handling to the row's selectable, so a press
                    // is not handled twice.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        enabled = !running
                    )
                    HorizontalSpacer(8.dp)
                    // Weight 1f takes the free width, which pushes the platform name to the row's
                    // end.
                    Text(deviceLabel(dev), modifier = Modifier.weight(1f))
                    Text(
                        platformName(dev.platform),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }

    // Start / Stop — "Start" flips to a red "Stop" while running.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        // While running, Start is replaced by an error-coloured Stop button that shows the cancel
        // label.
        if (running) {
            // Disabled once stopping has begun, so further presses cannot call stop again while
            // the runner winds down.
            Button(
                enabled = !SpeedTestRunner.isStopping(),
                onClick = { SpeedTestRunner.stop() },
                modifier = Modifier,
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error
                ),
                border = null,
                content = stopButtonLambda
            )
            HorizontalSpacer(12.dp)
            // The "Sending to" caption appears only when the runner reports a target name;
            // otherwise the Stop button stands alone.
            val tgt = SpeedTestRunner.targetName
            if (tgt != null) {
                val baseLabel = "Sending to $tgt"
                Text(
                    baseLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else {
            // Enabled only when no precondition message applies and a device is selected. selected
            // is null only when the device list is empty, which blocked already covers. The let in
            // onClick also skips start on null. start receives the device and the label
            // deviceLabel builds for it.
            Button(
                enabled = blocked == null && selected != null,
                onClick = { selected?.let { dev -> SpeedTestRunner.start(dev, deviceLabel(dev)) } },
                modifier = Modifier,
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(),
                border = null,
                content = startButtonLambda
            )
        }
    }

    // Per-step checklist + aggregate — shown only after a test has started.
    val steps = SpeedTestRunner.steps
    // An empty step list hides the divider, the checklist and the status line together.
    if (steps.isNotEmpty()) {
        HorizontalDivider()
        for (st in steps) {
            StepRow(st)
        }
        // The status line is optional and appears under the last step only when the runner
        // provides one.
        val status = SpeedTestRunner.status
        if (status != null) {
            Text(
                status,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // ── Report section (both directions) ────────────────────────────────
    ReportSection(running)
}


/** The report block: summary line (runs sent + files received), a button that opens
 * the report's folder and a [Clear results] button behind a confirm prompt. */
@Composable
private fun ReportSection(running: Boolean) {
    // An empty report returns before anything is drawn, so not even the divider appears.
    val rep = SpeedTestRunner.report
    if (rep.isEmpty()) return

    // Holds whether the clear confirmation is open; it is reset by every exit from the dialog.
    val clearConfirm = remember { mutableStateOf(false) }
    HorizontalDivider()
    // Adds up the rows of all runs. Example: two runs with 5 and 6 rows give "2 run(s) sent from
    // here (11 steps)".
    val totalSteps = rep.runs.sumOf { it.rows.size }
    Text(
        "Report",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall
    )
    // When the report has a file name, it is appended on a new line; otherwise nothing is added.
    Text(
        "${rep.runs.size} run(s) sent from here ($totalSteps steps), ${rep.received.size} test file(s) received here." +
                (rep.fileName?.let { "\n$it" } ?: ""),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        // Disabled while a test runs. If reportFile is null the click does nothing; otherwise
        // openFolder runs on a new thread.
        OutlinedButton(
            enabled = !running,
            onClick = {
                val f = SpeedTestRunner.reportFile ?: return@OutlinedButton
                thread { openFolder(f) }
            },
            modifier = Modifier,
            shape = ButtonDefaults.outlinedShape,
            colors = ButtonDefaults.outlinedButtonColors(),
            content = shareReportLambda
        )
        HorizontalSpacer(8.dp)
        // Only opens the confirmation dialog; the results stay until it is confirmed.
        TextButton(
            enabled = !running,
            onClick = { clearConfirm.value = true },
            modifier = Modifier,
            shape = ButtonDefaults.textShape,
            colors = ButtonDefaults.textButtonColors(),
            elevation = null,
            border = null,
            content = clearResultsLambda
        )
    }
    VerticalSpacer(4.dp)

    // A click outside the dialog, Cancel and Clear all reset the flag. Clear resets it before
    // calling SpeedTestRunner.clear.
    if (clearConfirm.value) {
        AlertDialog(
            onDismissRequest = { clearConfirm.value = false },
            confirmButton = { TextButton(onClick = {
                clearConfirm.value = false
                SpeedTestRunner.clear() }, content = clearLambda) },
            dismissButton = { TextButton(onClick = { clearConfirm.value = false }, content = cancelLambda) },
            title = clearResultsDialogTitleLambda,
            text = clearResultsDialogTextLambda
        )
    }
}

/** A single per-step row: state icon + title + detail. */
@Composable
private fun StepRow(st: SpeedStep) {

    // Top alignment keeps the icon level with the title when the detail text wraps onto several
    // lines.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        // The fixed 20dp box gives every state icon the same footprint, so titles line up. The
        // progress indicator is drawn smaller inside it.
        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            // Each of the five states listed here maps to its own icon and colour; failed steps
            // use the error colour.
            when (st.state) {
                StepState.Waiting -> Icon(
                    Icons.Outlined.RadioButtonUnchecked, null,
                    tint = MaterialTheme.colorScheme.outline)
                StepState.Running -> CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp)
                StepState.Done -> Icon(
                    Icons.Outlined.CheckCircle, null,
                    tint = MaterialTheme.colorScheme.primary)
                StepState.Skipped -> Icon(
                    Icons.Outlined.RemoveCircleOutline, null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant)
                StepState.Failed -> Icon(
                    Icons.Outlined.ErrorOutline, null,
                    tint = MaterialTheme.colorScheme.error)
            }
        }
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(st.title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
            // A Waiting step with no recorded detail shows a "Waiting" placeholder.
            val detail = st.detail.ifEmpty { if (st.state == StepState.Waiting) "Waiting" else "" }
            // A step that is not Waiting and has no detail shows no second line at all.
            if (detail.isNotEmpty()) {
                Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}


/** The centred speed-test dialog over a dimmed backdrop; clicking the backdrop closes it. */
@Composable
fun SpeedTestOverlay() {
    // Returns before any layout when the overlay is hidden, so the body and its remembered state
    // are not composed.
    if (!AppState.StatusEvents.AnalyticsTracker.isSpeedTestVisible) return
    // The backdrop click and the header's close button share this one action.
    val onClose = { AppState.StatusEvents.AnalyticsTracker.setSpeedTestVisible(false) }
    // The backdrop covers the whole window and closes on click. indication = null suppresses a
    // press effect over the full screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose
            )
    ) {
        // Padding comes before widthIn, so the 760dp caps apply to the area inside the margins.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.background,
            tonalElevation = 6.dp,
            shadowElevation = 8.dp,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(24.dp)
                .widthIn(max = 760.dp)
                .heightIn(max = 760.dp)
                .fillMaxWidth()
                // Swallows clicks so they don't reach the backdrop.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { }
                )
        ) {
            // The header sits outside the scrolling column, so the close button stays in view
            // while the body scrolls.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 8.dp)
                ) {
                    Icon(
                        Icons.Outlined.Speed,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    HorizontalSpacer(12.dp)
                    Text(
                        "Speed test",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.weight(1f)
                    )
                    // Closes the overlay through the same onClose as the backdrop.
                    IconButton(
                        content = closeIconLambda,
                        onClick = onClose,
                        modifier = Modifier,
                        enabled = true
                    )
                }

                // The 760dp height cap on the card makes a long checklist or report scroll here.
                // verticalScroll comes before padding, so the padding scrolls with the content.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpeedTestBody and ReportSection emit their items directly into this column,
                    // so the 12dp spacing applies between each of those items.
                    SpeedTestBody()
                }

            }
        }
    }
}

/** Shows the report file in the system file manager; elsewhere opens its folder. */
private fun openFolder(file: File) {
    // Any exception from launching a process or from Desktop is caught and only logged, so this
    // background thread never fails the screen.
    try {
        if (OperatingSystem.isMac()) {
            // "-R" reveals the file itself in the file manager rather than opening it.
            ProcessBuilder("open", "-R", file.absolutePath).start()
            return
        }
        if (OperatingSystem.isWindows()) {
            // "/select," and the path are joined into a single argument with no space, which makes
            // the file manager highlight the file.
            ProcessBuilder("explorer.exe", "/select," + file.absolutePath).start()
            return
        }
        // Other systems open the containing folder. A file with no parent returns silently.
        val parent = file.parentFile ?: return
        // The desktop API is used only when it reports support for opening; otherwise the code
        // falls through to xdg-open.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            Desktop.getDesktop().open(parent)
            return
        }
        // Last resort when the desktop API cannot open folders. It is launched without waiting for
        // the process to finish.
        ProcessBuilder("xdg-open", parent.absolutePath).start()
    } catch (e: Exception) {
        // Only the exception's class name is logged, not its message or the file path.
        Logger.warn("SpeedTest: could not open the report's folder (${e::class.simpleName})")
    }
}
