/*
 * Builds the main window's scrolling body from shared AppState and manager flows. MainContent
 * reads local addresses off the UI thread and collects nearby peers and status events. It then
 * shows one of three states: a filler when an update is required, a loader until addresses arrive,
 * or a LazyColumn whose items depend on the connection type and on whether a transfer is running.
 * The column accepts drag and drop and the paste shortcut, and it takes focus once it appears so
 * the shortcut works without a click. Dialogs for received text, received files and status events
 * are drawn over the list.
 */
package obrenex.lightshare

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.resume_later_hint
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.AppState.StatusEvents.Snapshot
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.ui.ClipSyncCard
import obrenex.lightshare.ui.CopyClipboardButton
import obrenex.lightshare.ui.components.ColumnCenter
import obrenex.lightshare.ui.components.OutlinedMaterialCard
import obrenex.lightshare.ui.createDropTarget
import obrenex.lightshare.ui.FileDetails
import obrenex.lightshare.ui.FilesSelectionComponentSingletons
import obrenex.lightshare.ui.ItemContent
import obrenex.lightshare.ui.NearbyUiSingletons
import obrenex.lightshare.ui.UsbScreen
import obrenex.lightshare.ui.internet.InternetEntry
import obrenex.lightshare.ui.PremiumCard
import obrenex.lightshare.festive.FestiveCardSlot
import obrenex.lightshare.festive.FestiveCarousel
import obrenex.lightshare.festive.FestiveCornerDiya
import obrenex.lightshare.festive.rememberFestivePresentation
import obrenex.lightshare.internet.AuthSessionManager
import kotlinx.coroutines.launch
import androidx.compose.material3.TextButton
import obrenex.lightshare.nearby.DeviceListBuilder
import obrenex.lightshare.nearby.DeviceStore
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.pickers.MimeTypes.formatFileSize
import obrenex.lightshare.server.fingerprintOf
import androidx.compose.material3.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.ui.platform.LocalHapticFeedback
import java.io.File
import org.jetbrains.compose.resources.stringResource
import org.koin.java.KoinJavaComponent

/** The toaster of the window the content is shown in. */
val LocalToaster = staticCompositionLocalOf<ToasterState> { error("No ToasterState provided") }

/**
 * The main window's body: loading or update-required states, else the device card, the local
 * addresses to bind to, nearby and LAN devices, the clipboard text field, staging or transfer
 * progress, and help. Files and text dropped anywhere on it, or pasted, are staged.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainContent(modifier: Modifier) {
    val toaster = LocalToaster.current
    // The store is resolved from Koin once and remembered for the life of this composition.
    val trustedStore = remember { KoinJavaComponent.inject<TrustedDeviceStore>(TrustedDeviceStore::class.java).value }
    // Interface enumeration can block, so it runs off the UI thread; null until it is done.
    // Looked up again when this machine gains or loses a usable network.
    val connected = remember { mutableStateOf(false) }
    // The poller restarts whenever the connection type changes. It flips connected, which keys the
    // address lookup below.
    LaunchedEffect(AppState.Settings.connectionType) { NetworkPoller(connected).poll(this) }
    // Each flip of connected reruns the lookup. The previous list stays on screen until the new
    // one is ready.
    val addresses by produceState<List<IpInfo>?>(null, connected.value) {
        value = withContext(Dispatchers.IO) { LocalAddressFinder.collectAddresses() }
    }
    val scope = rememberCoroutineScope()
    // Dropped files go straight to staging; the three other drop callbacks do nothing.
    val dropTarget = remember { createDropTarget(scope, {}, {}, {}) { files -> FileStaging.stageFiles(files) } }
    val focus = remember { FocusRequester() }
    val peers by NearbyManager.peers.collectAsState()
    val nearbyState = NearbyManager.sharingState.collectAsState()
    val staged = AppState.stagedFiles()
    // The selected files and the selection mode are held here, so the bulk remove and cancel
    // buttons and the staged rows share them.
    val selected = remember { mutableStateSetOf<File>() }
    val selectionMode = remember { mutableStateOf(false) }
    val haptics = LocalHapticFeedback.current
    // Copied to a local val because a delegated property cannot be smart-cast to non-null inside
    // the list builder.
    val list = addresses
    when {
        // A required update wins over everything else, even a loaded address list.
        AppState.StatusEvents.AnalyticsTracker.isUpdateRequired() -> MainComposables.fillerContent()
        list == null -> ColumnCenter(modifier.fillMaxSize(), content = MainComposables.loadingContent)
        else -> LazyColumn(
            modifier.fillMaxSize().dragAndDropTarget({ true }, dropTarget)
                .onKeyEvent(::pasteShortcut).focusRequester(focus).focusable(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The USB page takes the place of the network parts; staging, progress and help stay.
            if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) {
                item { UsbScreen() }
                item { TextButton({ AppState.AnalyticsTracker.trackConnection(AppState.ConnectionType.Network) }, content = NearbyUiSingletons.wifiIconLabel) }
            } else {
                item { DeviceCard() }
                item { InternetEntry() }
                item {
                    // Nearby: Scan until it runs; then why a tapped peer could not be reached, a radio that
                    // neither advertises nor scans, or the search while nothing is found.
                    val message = NearbyManager.messageFlow.collectAsState().value
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        when {
                            !AppState.isNearbyStarted.value -> NearbyUiSingletons.buttonLambda()
                            message != null -> Row { Text("${message.name}: "); NearbyUiSingletons.errorLabel(this) }
                            !NearbyManager.isAdvertising && !NearbyManager.isDiscovering -> Row(content = NearbyUiSingletons.errorLabel)
                            // There is no else branch, so when peers exist while advertising or
                            // scanning, this item shows nothing.
                            peers.isEmpty() -> { NearbyUiSingletons.statusLabel(); Row(content = NearbyUiSingletons.hintLabel); NearbyUiSingletons.secondaryButtonLambda() }
                        }
                    }
                }
                item {
                    // The festive card on offer, taking turns with the premium card.
                    val p = rememberFestivePresentation()
                    // The carousel appears only while a festive card is on offer. Its share action
                    // loads the selected files and reports through the window's toaster.
                    p.card?.let { card ->
                        FestiveCarousel(
                            { FestiveCardSlot(card, p, onShare = { scope.launch { SelectedFilesLoader(toaster).load() } }) },
                            { PremiumCard { AuthSessionManager.showPaywallFor("plans") } },
                            Modifier.padding(4.dp).widthIn(max = 480.dp),
                        )
                    }
                }
                item(content = MainComposables.cardContent)
                // One row per local address, each built with the current hostState value.
                items(list.size) { LazyItemCardContent(list, AppState.hostState.value)(this, it) }
                item(content = MainComposables.cardButtonContent)
                item {
                    Row {
                        if (AppState.isNearbyStarted.value) NearbyUiSingletons.textButtonLambda()
                        NearbyUiSingletons.tertiaryButtonLambda()
                    }
                }
                // This is the same list that the LAN device listener fills and that LAN shutdown
                // clears.
                val devices = AppState.StatusEvents.AnalyticsTracker.resolvedDevices()
                // LAN devices first; a nearby peer is listed only when no LAN device has its fingerprint.
                val entries = DeviceListBuilder.mergeDevices(devices, peers, DeviceStore(), { it.fingerprintOf }, { it.device.hostAddress.orEmpty() })
                // Each merged entry gets the toaster, the trusted store and the nearby sharing
                // state for its row.
                items(entries.size) { LazyTransferItemContent(entries, toaster, trustedStore, nearbyState)(this, it) }
                item { ClipSyncCard() }
                item(content = MainComposables.lazyItemContent)
            }
            item {
                // Receiving is checked before sending, so when both flags are set the receive
                // progress is shown.
                val section = when {
                    AppState.receiving.value -> MainComposables.columnSectionB
                    AppState.sending.value -> MainComposables.columnSectionC
                    else -> MainComposables.columnSectionA
                }
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, content = section)
            }
            // The staged list and its buttons stay hidden during any send or receive.
            if (!AppState.receiving.value && !AppState.sending.value && staged.isNotEmpty()) {
                item {
                    Row {
                        if (selectionMode.value) {
                            // Removes every selected file from staging, then empties the selection
                            // and leaves selection mode.
                            IconButton({ FileStaging.unstageFiles(selected.toList()); selected.clear(); selectionMode.value = false }, content = FilesSelectionComponentSingletons.`lambda-11`)
                            // Leaves selection mode without unstaging anything.
                            IconButton({ selected.clear(); selectionMode.value = false }, content = FilesSelectionComponentSingletons.`lambda-9`)
                        } else IconButton(FileStaging::clearStaging, content = FilesSelectionComponentSingletons.`lambda-1`)
                    }
                }
                // Folders show no size of their own; the staging section above counts them in.
                val details = staged.map { FileDetails(it, it.name, if (it.isDirectory) "" else formatFileSize(it.length())) }
                // The rows share the selection set and mode with the buttons above, and they
                // unstage files through the same FileStaging call.
                val rows = ItemContent(details, selected, haptics, FileStaging::unstageFiles, selectionMode)
                items(details.size) { with(rows) { invoke(it) } }
            }
            item(content = MainComposables.textButtonContent)
            item { FestiveCornerDiya() }
        }
    }
    // Keyed on whether the list exists, so focus is requested once the column is composed. The
    // paste shortcut only fires while the column holds focus.
    LaunchedEffect(list != null) { if (list != null) focus.requestFocus() }

    // Each dialog shows while its AppState flag is set, and dismissing it clears that flag.
    if (AppState.showTextReceivedDialog.value) {
        AlertDialog(
            onDismissRequest = { AppState.showTextReceivedDialog.value = false },
            confirmButton = MainComposables.resetButtonContent,
            title = MainComposables.formattedLabelContent,
            text = MainComposables.successContent,
        )
    }
    if (AppState.showFileReceivedDialog.value) {
        AlertDialog(
            onDismissRequest = { AppState.showFileReceivedDialog.value = false },
            confirmButton = MainComposables.actionRowContent,
            title = MainComposables.sizeLabelContent,
            text = MainComposables.successSummaryContent,
        )
    }
    // Holds only the latest status event. A newer event replaces the dialog's content, and
    // dismissing sets the value back to null.
    var notice by remember { mutableStateOf<Snapshot?>(null) }
    // The key never changes, so events are collected for as long as the content is shown.
    LaunchedEffect(Unit) { AppState.StatusEvents.events.collect { notice = it } }
    // Events without a tracker show no dialog.
    notice?.tracker?.let { tracker ->
        AlertDialog(
            onDismissRequest = { notice = null },
            confirmButton = { Button(onClick = { notice = null }, content = MainComposables.buttonLabelRowContent) },
            title = { Text(tracker.title) },
            text = { Text(tracker.body) },
        )
    }
}

/** Device name and access code, with a button that copies the code. */
@Composable
private fun DeviceCard() {
    // Capped at 480 dp wide, like the other cards in the list.
    OutlinedMaterialCard(Modifier.padding(4.dp).widthIn(max = 480.dp).fillMaxWidth()) {
        MainComposables.errorLabelContent()
        MainComposables.statusTextContent()
        MainComposables.deviceLabelContent()
        Row(verticalAlignment = Alignment.CenterVertically) {
            MainComposables.headlineContent()
            // Copies the access code as read from settings at composition time.
            CopyClipboardButton(AppState.Settings.accessCode)
        }
    }
}

/** Text to put on the clipboard, with its length below. */
@Composable
fun CountTextField() {
    val text = AppState.inputClipboardTextField
    // Each edit writes straight to the shared AppState field, so any code reading it sees the text
    // as it is typed.
    OutlinedTextField(
        text.value,
        { text.value = it },
        Modifier.widthIn(max = 360.dp),
        placeholder = MainComposables.fieldContent,
        supportingText = { Text(text.value.length.toString()) },
    )
}

/** Progress of a transfer to this computer. */
@Composable
fun WindowsShareSectionState() {
    Column(horizontalAlignment = Alignment.CenterHorizontally, content = MainComposables.statusContent)
}

/** Progress of a transfer from this computer. */
@Composable
fun WindowsWorkingStateContainer() {
    Column(horizontalAlignment = Alignment.CenterHorizontally, content = MainComposables.deviceCardContent)
}

/** Shown while a transfer is parked: it resumes later. */
@Composable
fun TransferNotice() {
    // Muted colour and small type set this apart as a hint beside the transfer progress.
    Text(
        stringResource(Res.string.resume_later_hint),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(8.dp),
    )
}
