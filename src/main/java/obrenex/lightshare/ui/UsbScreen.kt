/*
 * Renders the USB connection screen, switching between a "connect a cable" prompt and a
 * connected-peer view based on UsbPipeline's connected flow. It reads peer info, driver status and
 * app-wide transfer flags from shared state objects. While no cable link is up, it adds a
 * cable-link card that starts UsbMonitor and, on Windows only, an Apple mobile support card that
 * polls AppleMobileSupport every few seconds and reacts to AppleMobileInstaller's state. Sending
 * goes through ConfirmPanel: the send button only opens the panel, and the panel's callback
 * launches UsbPipeline.sendFiles on AppState.scope.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Usb
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.build_usb_allow_permission
import lightshare.composeapp.generated.resources.build_usb_itunes_repair_hint
import lightshare.composeapp.generated.resources.install_declined
import lightshare.composeapp.generated.resources.install_failed
import lightshare.composeapp.generated.resources.install_success
import lightshare.composeapp.generated.resources.installing
import lightshare.composeapp.generated.resources.installing_percent
import lightshare.composeapp.generated.resources.usb_cable_detected
import lightshare.composeapp.generated.resources.usb_cable_link_prompt
import lightshare.composeapp.generated.resources.usb_cable_link_ready
import lightshare.composeapp.generated.resources.usb_connect_hint
import lightshare.composeapp.generated.resources.usb_connect_title
import lightshare.composeapp.generated.resources.usb_connected_to
import lightshare.composeapp.generated.resources.usb_download_itunes
import lightshare.composeapp.generated.resources.usb_driver_missing
import lightshare.composeapp.generated.resources.usb_driver_not_running
import lightshare.composeapp.generated.resources.usb_install_preparing
import lightshare.composeapp.generated.resources.usb_install_support
import lightshare.composeapp.generated.resources.usb_itunes_hint
import lightshare.composeapp.generated.resources.usb_itunes_ready
import lightshare.composeapp.generated.resources.usb_open_itunes_page
import lightshare.composeapp.generated.resources.usb_please_wait
import lightshare.composeapp.generated.resources.usb_recheck
import lightshare.composeapp.generated.resources.usb_send_confirm
import lightshare.composeapp.generated.resources.usb_send_files
import lightshare.composeapp.generated.resources.usb_send_selected_dummy
import lightshare.composeapp.generated.resources.usb_waiting_for_address
import obrenex.lightshare.AppState
import obrenex.lightshare.connectToPeer
import obrenex.lightshare.driver.DriverCheck
import obrenex.lightshare.locale.resolveStringRes as resourceText
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.RowCenter
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.components.VerticalSpacer
import obrenex.lightshare.ui.components.openInBrowser
import obrenex.lightshare.usb.UsbLinkMonitor as UsbMonitor
import obrenex.lightshare.usb.UsbPipeline
import obrenex.lightshare.usb.apple.AppleMobileInstaller
import obrenex.lightshare.usb.apple.AppleMobileInstaller.InstallState
import obrenex.lightshare.usb.apple.AppleMobileSupport
import obrenex.lightshare.utils.OperatingSystem
import org.jetbrains.compose.resources.stringResource

/**
 * Width at or above which the disconnected layout places the icon and text side by side instead of
 * stacking them; it is compared against BoxWithConstraints.maxWidth, so it is the width available
 * to that box, not the window width.
 */
private val WideBreakpoint = 600.dp

/**
 * Delay in milliseconds between Apple support polls in AppleMobileSupportHintCard, counted after
 * each detect call returns, so polls are at least 3 seconds apart plus the time detection takes.
 */
private const val POLL_INTERVAL = 3000L

/**
 * USB 页面：未连接时显示连接提示和辅助卡片，已连接时显示对方设备信息。
 * 宽屏 (≥ 600dp) 图标与文字横排，窄屏竖排。
 */
@Composable
fun UsbScreen() {
    // All three flows are collected at the top, so any change to peer info, connection or driver
    // status recomposes the screen; driverStatus is kept as a State object and only read through
    // .value inside the description lambda.
    val peerInfo by UsbPipeline.peerInfo.collectAsState()
    val usbConnected by UsbPipeline.connected.collectAsState()
    val driverStatus = DriverCheck.status.collectAsState()

    ColumnCenter(Modifier.fillMaxWidth()) {
        // BoxWithConstraints exposes maxWidth, which drives both the wide/narrow choice and the
        // icon size below.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            if (!usbConnected) {
                val wide = maxWidth >= WideBreakpoint
                // Icon size steps with available width: 600dp or more gives 240dp, 360–599dp gives
                // 200dp, below 360dp gives 160dp; e.g. a 400dp-wide box gets a 200dp cookie with
                // an 86dp USB glyph (200 × 0.43).
                val iconSize = when {
                    wide -> 240.dp
                    maxWidth >= 360.dp -> 200.dp
                    else -> 160.dp
                }
                // The icon and description are built as composable lambdas so the same content can
                // be placed in either the Row branch or the Column branch without duplicating it.
                val usbIcon: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Cookie4SidedIcon(size = iconSize)
                        Icon(
                            Icons.Outlined.Usb,
                            contentDescription = "USB",
                            modifier = Modifier.size(iconSize * 0.43f),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
                // Takes its modifier from the caller because the wide layout needs a Row-scoped
                // weight while the narrow layout fills the width; both callers cap the text at
                // 440dp.
                val description: @Composable (Modifier) -> Unit = { modifier ->
                    Column(
                        modifier = modifier,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            stringResource(Res.string.usb_connect_title),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                        VerticalSpacer(8.dp)
                        Text(
                            stringResource(Res.string.usb_connect_hint),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                        )
                        val status = driverStatus.value
                        // Only a non-null driver status adds the hint section; null leaves just
                        // the title and hint text.
                        if (status != null) {
                            DriverHintSection(status)
                        }
                    }
                }
                if (wide) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        usbIcon()
                        // A weight with fill = false lets the text take the width left after the
                        // icon without being stretched to it, and widthIn caps it at 440dp so long
                        // lines wrap on very wide screens.
                        description(Modifier.weight(1f, fill = false).widthIn(max = 440.dp))
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        usbIcon()
                        VerticalSpacer(8.dp)
                        description(Modifier.fillMaxWidth().widthIn(max = 440.dp))
                    }
                }
            } else {
                ColumnCenter(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    Icon(
                        Icons.Outlined.Usb,
                        contentDescription = "USB Connected",
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    VerticalSpacer(16.dp)

                    // peerInfo may be null or only partly filled; both name and OS must be present
                    // to show the peer, otherwise the screen shows the permission request and the
                    // iTunes repair hint instead.
                    val deviceName = peerInfo?.deviceName
                    val osName = peerInfo?.osName

                    if (deviceName != null && osName != null) {
                        Text(
                            stringResource(Res.string.usb_connected_to, deviceName),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        VerticalSpacer(4.dp)
                        Text(osName, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    } else {
                        Text(
                            stringResource(Res.string.build_usb_allow_permission),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        VerticalSpacer(4.dp)
                        Text(
                            stringResource(Res.string.build_usb_itunes_repair_hint),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }

                    VerticalSpacer(24.dp)

                    // 仅在没有进行中的传输且已知对方信息时才允许发送
                    if (!AppState.isSending.value &&
                        !AppState.isReceiving.value &&
                        !AppState.isConnecting.value &&
                        !AppState.isDiscovering.value &&
                        deviceName != null && osName != null
                    ) {
                        // The button only opens the confirmation panel; files are read and sent in
                        // the confirm callback, so the selection at confirm time, not at click
                        // time, is what gets sent.
                        Button(onClick = {
                            ConfirmPanel.show(resourceText(Res.string.usb_send_confirm, deviceName)) {
                                // toList snapshots the selection before launching, so later
                                // changes to the selected files do not alter the list passed to
                                // sendFiles; an empty selection simply sends nothing and nothing
                                // else happens.
                                val files = AppState.Session.selectedFiles.toList()
                                if (files.isNotEmpty()) {
                                    // Launches on AppState.scope rather than a composition scope,
                                    // so the send is not tied to this screen staying composed.
                                    AppState.scope.launch {
                                        UsbPipeline.sendFiles(files)
                                    }
                                }
                            }
                        }) {
                            Text(stringResource(Res.string.usb_send_files))
                        }
                    }
                }
            }
        }
        // The helper cards appear only while no USB link is up; once connected, only the peer view
        // and the ConfirmPanel host remain.
        if (!usbConnected) {
            if (OperatingSystem.isWindows()) {
                AppleMobileSupportHintCard()
            }
            ComputerToComputerCard()
        }
        ConfirmPanel.Host()
    }
}

// region ─── 形状 ───────────────────────────────────────────────

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun Cookie4SidedIcon(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    // Draws a filled shape of the given size with nothing inside; UsbScreen stacks the USB icon on
    // top of it in a centered Box.
    Box(
        modifier = modifier
            .size(size)
            .background(color = color, shape = MaterialShapes.Cookie9Sided.toShape()),
    )
}

// endregion

// region ─── 卡片 ───────────────────────────────────────────────

/**
 * 电脑对电脑 USB 连接卡片：
 * - **Ready**：提示并提供连接按钮
 * - **WaitingForAddress**：显示等待状态
 * - 其他：提示文字 + 启用按钮
 */
@Composable
private fun ComputerToComputerCard() {
    // Keyed on Unit, start runs once each time the card enters composition, which happens again
    // whenever the screen returns to the disconnected state; nothing here stops the monitor when
    // the card leaves.
    LaunchedEffect(Unit) {
        UsbMonitor.start()
    }
    val state = UsbMonitor.state.collectAsState()

    OutlinedMaterialCard(modifier = Modifier.widthIn(max = 440.dp).padding(top = 16.dp)) {
        ColumnCenter {
            // Binding the state to value lets the Ready branch smart-cast and read its ip for the
            // connect button.
            when (val value = state.value) {
                is UsbMonitor.LinkState2.Ready -> {
                    Text(
                        stringResource(Res.string.usb_cable_link_prompt),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    VerticalSpacer(8.dp)
                    // connectToPeer receives the address carried by the Ready state as of this
                    // composition.
                    Button(onClick = { connectToPeer(value.ip) }) {
                        Text(stringResource(Res.string.usb_cable_link_ready))
                    }
                }

                is UsbMonitor.LinkState2.WaitingForAddress -> {
                    RowCenter {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            strokeWidth = 2.dp,
                        )
                        HorizontalSpacer(6.dp)
                        Text(
                            stringResource(Res.string.usb_waiting_for_address),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                else -> {
                    Text(
                        stringResource(Res.string.usb_download_itunes),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    VerticalSpacer(8.dp)
                    // For any link state other than Ready and WaitingForAddress, the card shows
                    // the download text and a button that calls
                    // AppState.Session.setAutoEnabled(true).
                    TextButton(onClick = {
                        AppState.Session.setAutoEnabled(true)
                    }) {
                        Text(stringResource(Res.string.usb_send_selected_dummy))
                    }
                }
            }
        }
    }
}

/** 驱动问题提示（错误色文字） */
@Composable
private fun DriverHintSection(status: DriverCheck.Status) {
    VerticalSpacer(12.dp)
    // Only a Problem status with installed true gets the "not running" text; a Problem with
    // installed false, or any other status subtype, shows the "missing" text.
    val text = if (status is DriverCheck.Status.Problem && status.installed) {
        stringResource(Res.string.usb_driver_not_running)
    } else {
        stringResource(Res.string.usb_driver_missing)
    }
    Text(
        text,
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
    )
}

/**
 * Apple 移动设备支持状态卡片：
 * 定时检测支持组件状态，展示安装进度、失败原因以及安装 / 打开 iTunes 页面 / 重新检测按钮。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AppleMobileSupportHintCard() {
    // Returns early on non-Windows, so none of the state, polling or installer collection below is
    // set up there.
    if (!OperatingSystem.isWindows()) return

    // appleStatus starts null, so the card draws nothing until the first detection finishes; each
    // result is also passed back to detect as the previous status.
    var appleStatus by remember { mutableStateOf<AppleMobileSupport.Status?>(null) }
    // checking marks a manual recheck in flight; it disables the recheck button and makes the poll
    // loop skip any round that starts while it is set.
    var checking by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // recheck runs detect on Dispatchers.IO in the remembered composition scope, so it is
    // cancelled if the card leaves composition; checking is set before the call and cleared after
    // it.
    val recheck: () -> Unit = {
        scope.launch {
            checking = true
            // The previous appleStatus is read when the IO block runs, and the result replaces it.
            appleStatus = withContext(Dispatchers.IO) { AppleMobileSupport.detect(appleStatus) }
            checking = false
        }
    }

    // 定时重新检测，手动检测进行中时跳过
    LaunchedEffect(Unit) {
        // The loop runs for as long as the card is composed and ends when the LaunchedEffect is
        // cancelled on leaving composition; the first detect runs immediately, then one per
        // POLL_INTERVAL.
        while (true) {
            if (!checking) {
                // current is captured before switching to IO, so detect gets the status as it was
                // at the start of this round.
                val current = appleStatus
                appleStatus = withContext(Dispatchers.IO) { AppleMobileSupport.detect(current) }
            }
            delay(POLL_INTERVAL)
        }
    }

    // Installer state is collected before appleStatus is known, so the effect below reacts to
    // completion even while the card draws nothing.
    val installState by AppleMobileInstaller.state.collectAsState()
    // 安装完成后立即重新检测
    LaunchedEffect(installState) {
        // Keyed on installState, the effect restarts on every state change; only a change into
        // Installed triggers recheck, so the card refreshes right after installation instead of
        // waiting for the next poll.
        if (installState is InstallState.Installed) {
            recheck()
        }
    }

    // Returns before drawing anything until the first detect result arrives.
    val status = appleStatus ?: return
    // running hides both the install and recheck buttons, leaving only the button that opens the
    // iTunes page.
    val running = status == AppleMobileSupport.Status.Running

    OutlinedMaterialCard(modifier = Modifier.widthIn(max = 440.dp).padding(top = 16.dp)) {
        ColumnCenter {
            // Maps the detected status to the headline; any status other than the three named ones
            // falls back to the cable-detected text.
            val statusText = when (status) {
                AppleMobileSupport.Status.Running -> stringResource(Res.string.usb_itunes_hint)
                AppleMobileSupport.Status.ItunesWithoutDeviceSupport -> stringResource(Res.string.usb_itunes_ready)
                AppleMobileSupport.Status.InstalledNotRunning -> stringResource(Res.string.installing)
                else -> stringResource(Res.string.usb_cable_detected)
            }
            Text(
                statusText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            VerticalSpacer(8.dp)

            val install = installState
            // Progress, Done, Idle and Finishing all show the spinner row in place of the buttons;
            // only other states, such as Failed or Installed, reach the button row.
            if (install is InstallState.Progress ||
                install == InstallState.Done ||
                install == InstallState.Idle ||
                install == InstallState.Finishing
            ) {
                /* 安装进行中 */
                RowCenter {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        strokeWidth = 2.dp,
                    )
                    HorizontalSpacer(6.dp)
                    val text = when (install) {
                        is InstallState.Progress ->
                            stringResource(Res.string.installing_percent, ((install.fraction ?: 0f) * 100f).toInt())
                        InstallState.Done -> stringResource(Res.string.install_success)
                        InstallState.Idle -> stringResource(Res.string.usb_install_preparing)
                        else -> stringResource(Res.string.usb_please_wait)
                    }
                    Text(text, style = MaterialTheme.typography.bodyMedium)
                }
            } else {
                if (install is InstallState.Failed) {
                    // Only the InstallDeclined reason gets its own text; every other failure
                    // reason shares the generic failed message.
                    val failedText = if (install.reason == AppleMobileInstaller.FailureReason.InstallDeclined) {
                        stringResource(Res.string.install_declined)
                    } else {
                        stringResource(Res.string.install_failed)
                    }
                    Text(
                        failedText,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    VerticalSpacer(8.dp)
                }
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The install button shows only when support is neither running nor
                    // installed-but-not-running.
                    if (!running && status != AppleMobileSupport.Status.InstalledNotRunning) {
                        // This scope belongs to the button's branch, so it is cancelled once the
                        // button leaves composition. The install launches with NonCancellable, so
                        // one already started runs on after the button goes.
                        val installScope = rememberCoroutineScope()
                        // Once installState enters one of the spinner states, this whole button
                        // row is replaced, which removes the button and cancels installScope.
                        Button(onClick = { AppleMobileInstaller.install(installScope) }) {
                            Text(stringResource(Res.string.usb_install_support))
                        }
                    }
                    OutlinedButton(onClick = { openInBrowser("https://www.apple.com/itunes/") }) {
                        Text(stringResource(Res.string.usb_open_itunes_page))
                    }
                    // Recheck is offered only while support is not running; while a check is in
                    // flight the button is disabled and shows a spinner with the wait text.
                    if (!running) {
                        TextButton(onClick = recheck, enabled = !checking) {
                            if (checking) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(14.dp),
                                    strokeWidth = 2.dp,
                                )
                                HorizontalSpacer(6.dp)
                                Text(stringResource(Res.string.usb_please_wait))
                            } else {
                                Text(stringResource(Res.string.usb_recheck))
                            }
                        }
                    }
                }
            }
        }
    }
}

// endregion
