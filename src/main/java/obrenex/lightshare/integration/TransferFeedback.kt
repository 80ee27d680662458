/*
 * Turns the state of the local transfer channels and of internet transfers into system
 * notifications and a dock progress state. start launches collectors on a background scope. One of
 * them maps each channel's Compose state to a Snap; applySnapshots folds those into a per-channel
 * TransferProgress under this object's lock and posts progress, result or failure notifications.
 * refreshState then publishes the most recently started non-tunnelled channel to stateFlow.
 * Internet transfers go through updateInternet and notifyTransfer, keyed by an "inet-send" or
 * "inet-recv" tag. After a failure, quietUntil pins the error state for 2500 ms, and a delayed
 * refreshNow then recomputes it.
 */
package obrenex.lightshare.integration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.body_receive_failed
import lightshare.composeapp.generated.resources.body_receive_failed_usb
import lightshare.composeapp.generated.resources.body_received
import lightshare.composeapp.generated.resources.body_received_usb
import lightshare.composeapp.generated.resources.body_send_failed
import lightshare.composeapp.generated.resources.body_send_failed_usb
import lightshare.composeapp.generated.resources.body_sent
import lightshare.composeapp.generated.resources.body_sent_usb
import lightshare.composeapp.generated.resources.clipboard_contents
import lightshare.composeapp.generated.resources.file_count_many
import lightshare.composeapp.generated.resources.file_count_none
import lightshare.composeapp.generated.resources.file_count_one
import lightshare.composeapp.generated.resources.receiving_from
import lightshare.composeapp.generated.resources.receiving_from_usb
import lightshare.composeapp.generated.resources.resume_later_hint
import lightshare.composeapp.generated.resources.sending_to
import lightshare.composeapp.generated.resources.sending_to_usb
import lightshare.composeapp.generated.resources.status_receiving
import lightshare.composeapp.generated.resources.status_sending
import lightshare.composeapp.generated.resources.title_delivered
import lightshare.composeapp.generated.resources.title_failed
import lightshare.composeapp.generated.resources.title_link_ready
import lightshare.composeapp.generated.resources.title_link_transfer
import lightshare.composeapp.generated.resources.title_not_downloaded
import lightshare.composeapp.generated.resources.title_received
import lightshare.composeapp.generated.resources.title_received_files
import lightshare.composeapp.generated.resources.title_received_text
import lightshare.composeapp.generated.resources.title_sent
import lightshare.composeapp.generated.resources.title_sent_to
import lightshare.composeapp.generated.resources.transfer_progress_bytes
import lightshare.composeapp.generated.resources.unknown_device
import dev.nucleusframework.application.NucleusWindow
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.notifications.PopupVisibility
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.ui.internet.DeliveryEvent
import obrenex.lightshare.ui.internet.SpeedSmoother
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.TransferPhase
import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.pickers.MimeTypes
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.locale.resolveStringRes as resolveString
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

object TransferFeedback {
    /**
     * Minimum gap between two progress updates of one notification, used by both applySnapshots
     * and updateInternet: 250 ms on macOS and Windows, 750 ms on other systems.
     */
    private val delayMillis = if (OperatingSystem.isMac() || OperatingSystem.isWindows()) 250L else 750L

    /**
     * SupervisorJob keeps one failing collector from cancelling the other collectors launched in
     * start.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Gets Unit after each successful completion. Callers use tryEmit from non-suspending code, so
     * once the 8 extra slots are full an emission is dropped rather than waiting.
     */
    private val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    /**
     * Written only by refreshState; it holds the dock state read through the state property.
     */
    private val stateFlow = MutableStateFlow<FeedbackState>(FeedbackState.HiddenState)
    /**
     * One mutable record per channel, created once and reset in place, so getValue always finds an
     * entry.
     */
    private val progressByChannel = IntegrationConstants.entries.associateWith { TransferProgress() }
    /**
     * Channels in the order they became active, with the most recent last; refreshState searches
     * it from the end.
     */
    private val recentOrder = ArrayDeque<IntegrationConstants>()
    /**
     * Latest Snap per channel, replaced as a whole by applySnapshots while the lock is held.
     */
    private var snapshots: Map<IntegrationConstants, Snap> = emptyMap()

    // Until this time the dock shows the error state after a failed transfer.
    @Volatile private var quietUntil = 0L

    /**
     * Once start has set this, later calls return at once instead of launching a second set of
     * collectors.
     */
    @Volatile
    private var started = false

    /**
     * Exposes the mutable flow itself, so any holder can also emit into it.
     */
    fun events(): MutableSharedFlow<Unit> = eventFlow
    val state: MutableStateFlow<FeedbackState> get() = stateFlow
    /**
     * Keyed by the send flag of updateInternet: true tracks the "inet-send" notification and false
     * tracks "inet-recv", so it never holds more than two entries.
     */
    private val internetTrackers = HashMap<Boolean, ProgressTracker>()

    /**
     * Fallback value that refreshState publishes when no non-tunnelled channel is in recentOrder;
     * only setState changes it.
     */
    @Volatile
    private var currentState: FeedbackState = FeedbackState.HiddenState

    /**
     * TransferNotifier is initialized before any collector is launched, so the first snapshot can
     * already post notifications.
     */
    fun start() {
        if (started) return
        started = true
        TransferNotifier.initialize()
        scope.launch {
            // Reads Compose snapshot state and emits whenever any channel changes. conflate lets a
            // slow applySnapshots skip intermediate lists and see only the latest. zip pairs
            // values with channels correctly because map keeps the order of entries.
            snapshotFlow { IntegrationConstants.entries.map { snapshotOf(it) } }
                .conflate()
                .collect { applySnapshots(IntegrationConstants.entries.zip(it).toMap()) }
        }
        scope.launch { collectDockState() }
        // Only on macOS and Windows is availability forwarded, both to ClipSyncController and to
        // AppFrontCollector.
        if (OperatingSystem.isMac() || OperatingSystem.isWindows()) {
            scope.launch {
                snapshotFlow { isAvailable() }
                    .collect { ClipSyncController.setAppFront(it) }
            }
            scope.launch { snapshotFlow { isAvailable() }.collect(AppFrontCollector) }
        }
        scope.launch { collectPeers() }
        scope.launch { collectPending() }
        scope.launch { collectAlerts() }
        scope.launch { supervise() }
    }

    /**
     * Per-channel state that persists across snapshots of one transfer. Most fields only grow or
     * switch on while it runs and are cleared by reset when it ends.
     */
    private class TransferProgress {
        var started = false
        var percent = 0f
        var finished = false
        var peer: String? = null
        var count = 0
        var totalBytes = 0L
        /**
         * Starts at -1 so the first progress step, even step 0, differs and triggers an update.
         */
        var lastStep = -1
        var lastTime = 0L
        /**
         * Time the transfer became active. reset leaves it alone because applySnapshots sets it
         * right after resetting, and it later serves as the since time for the history lookup.
         */
        var lastNotify = 0L
        var silenced = false
        var resumeParked = false
        var tunnelled = false
        var clipboard = false

        /**
         * Volatile because finishTransfer writes it outside the lock, from whichever thread calls
         * it.
         */
        @Volatile
        var cancelled = false

        fun reset() {
            started = false
            percent = 0f
            finished = false
            peer = null
            count = 0
            totalBytes = 0L
            lastStep = -1
            lastTime = 0L
            silenced = false
            resumeParked = false
            tunnelled = false
            clipboard = false
            cancelled = false
        }
    }

    /**
     * Compares each new snapshot with the channel's record. It starts a record on the
     * inactive-to-active edge, merges values while active, posts throttled progress while
     * Transferring, and posts a result or failure when the channel turns inactive. After the loop
     * it refreshes the dock state.
     */
    internal fun applySnapshots(newSnapshots: Map<IntegrationConstants, Snap>) {
        // Same monitor as refreshNow, so snapshots, recentOrder and the progress records are never
        // read half-updated.
        synchronized(this) {
            val now = System.currentTimeMillis()
            snapshots = newSnapshots
            for ((channel, snapshot) in newSnapshots) {
                val progress = progressByChannel.getValue(channel)
                // A new transfer is detected only when the record is not started. Because the end
                // branch resets the record, the next active snapshot starts fresh and moves the
                // channel to the end of recentOrder.
                if (snapshot.active && !progress.started) {
                    progress.reset()
                    progress.started = true
                    progress.lastNotify = now
                    recentOrder.remove(channel)
                    recentOrder.addLast(channel)
                }

                // Merged values are sticky. percent only grows, so snapshots of 100 then 0 keep
                // 100. The flags are switched on but never off until reset, and peer, count and
                // totalBytes keep their last known value when a snapshot lacks one.
                if (snapshot.active) {
                    if (snapshot.percent.isFinite()) progress.percent = max(progress.percent, snapshot.percent)
                    snapshot.peer?.let { progress.peer = it }
                    if (snapshot.itemCount > 0) progress.count = snapshot.itemCount
                    if (snapshot.clipboard) progress.clipboard = true
                    if (snapshot.totalBytes > 0L) progress.totalBytes = snapshot.totalBytes
                    if (snapshot.suppressFinishNotify) progress.silenced = true
                    if (snapshot.resumeParked) progress.resumeParked = true
                    if (snapshot.tunnelled) progress.tunnelled = true

                    // The first Transferring snapshot opens the progress notification once,
                    // flagged by finished. Tunnelled transfers never get a local one.
                    if (snapshot.status == ConnectionState.Transferring) {
                        if (!progress.finished) {
                            progress.finished = true
                            if (!progress.tunnelled) {
                                TransferNotifier.startProgressSimple(
                                    channel.notificationTag,
                                    statusText(channel, progress),
                                    progress.count,
                                )
                            }
                        }
                        if (!progress.tunnelled) {
                            // Clamps the 0 to 100 percent and turns NaN or infinite values into 0.
                            val fraction = if (snapshot.percent.isFinite()) {
                                snapshot.percent.toDouble().coerceIn(0.0, 100.0)
                            } else {
                                0.0
                            }
                            val percentLabel = fraction.toInt()
                            // Steps are tenths of a percent, so 42.37 gives label 42 and step 423.
                            // An update is posted only when the step changes and delayMillis has
                            // passed since the last one.
                            val percentStep = (fraction * 10.0).toInt()
                            if (percentStep != progress.lastStep && now - progress.lastTime >= delayMillis) {
                                progress.lastStep = percentStep
                                progress.lastTime = now
                                // Prefers the sticky total over this snapshot's total, so a
                                // snapshot that reports 0 bytes still shows the size.
                                val totalBytesForBody = if (progress.totalBytes > 0L) progress.totalBytes else snapshot.totalBytes
                                val body = if (totalBytesForBody > 0L) {
                                    "$percentLabel% • " + resolveString(
                                        Res.string.transfer_progress_bytes,
                                        MimeTypes.formatFileSize(snapshot.doneBytes),
                                        MimeTypes.formatFileSize(totalBytesForBody),
                                    )
                                } else {
                                    "$percentLabel%"
                                }
                                val statusLine = resolveString(
                                    if (channel.isClipboard) Res.string.status_sending else Res.string.status_receiving
                                )
                                // Speed is shown with one decimal in the default locale's format;
                                // a zero speed shows the status with an ellipsis instead.
                                val secondaryLine = if (snapshot.speedMBps > 0.0) {
                                    "$statusLine • ${String.format("%.1f", snapshot.speedMBps)} MB/s"
                                } else {
                                    "$statusLine…"
                                }
                                TransferNotifier.updateProgress(
                                    channel.notificationTag,
                                    statusText(channel, progress),
                                    fraction / 100.0,
                                    body,
                                    secondaryLine,
                                )
                            }
                        }
                    }
                } else if (progress.started) {
                    // The channel went inactive after a started transfer. The final values are
                    // merged first, so a last snapshot that raises percent or sets a flag still
                    // counts; then the progress notification ends.
                    if (snapshot.percent.isFinite()) progress.percent = max(progress.percent, snapshot.percent)
                    if (snapshot.suppressFinishNotify) progress.silenced = true
                    if (snapshot.resumeParked) progress.resumeParked = true
                    if (snapshot.tunnelled) progress.tunnelled = true
                    recentOrder.remove(channel)
                    TransferNotifier.endProgress(channel.notificationTag)
                    // Tunnelled transfers end without any local result or failure notification.
                    if (!progress.tunnelled) {
                        // A transfer counts as completed when finishTransfer marked the channel or
                        // when percent reached at least 99.5, which allows for rounding below 100.
                        if (progress.cancelled || progress.percent >= 99.5f) {
                            // Clipboard channels skip the file lookup, so paths stays null and the
                            // generic result below is used. Other channels look up files received
                            // since the start, with transport "usb" or "network" by channel.
                            val paths = if (channel.isClipboard) {
                                null
                            } else {
                                findRecentFiles(progress.lastNotify, if (channel.isTunnelled) "usb" else "network", progress.count)
                            }
                            val item = paths?.let {
                                ReceivedClipboard.findItem(
                                    it,
                                    progress.lastNotify,
                                    progress.count,
                                )
                            }
                            // When ReceivedClipboard recognises the files as an item, a clipboard
                            // entry notification replaces the generic result.
                            if (item != null) {
                                postReceived(channel.notificationTag, item, channel.notificationTag)
                            } else {
                                val title = resolveString(
                                    if (channel.isClipboard) Res.string.title_sent else Res.string.title_received
                                )
                                // Clipboard batches are described as clipboard contents; otherwise
                                // the text comes from formatCount, for example count 3 with
                                // totalBytes 2048 gives the plural count text followed by the
                                // formatted size in parentheses.
                                val what = if (progress.clipboard) {
                                    resolveString(Res.string.clipboard_contents)
                                } else {
                                    formatCount(progress.count, progress.totalBytes)
                                }
                                val secondary = if (channel.isClipboard) {
                                    resolveString(
                                        if (channel.isTunnelled) Res.string.body_sent_usb else Res.string.body_sent,
                                        what,
                                        lastFileName(progress),
                                    )
                                } else {
                                    resolveString(
                                        if (channel.isTunnelled) Res.string.body_received_usb else Res.string.body_received,
                                        what,
                                        lastFileName(progress),
                                    )
                                }
                                TransferNotifier.showResult(channel.notificationTag, title, secondary, paths)
                            }
                            // Emitted only on this completed path, never for failures.
                            eventFlow.tryEmit(Unit)
                        } else if (!progress.silenced && progress.finished) {
                            // A failure is shown only if it was not silenced and the transfer had
                            // reached Transferring; a transfer that ends earlier ends quietly.
                            val secondaryStr = resolveString(Res.string.title_failed)
                            val body = if (channel.isClipboard) {
                                resolveString(
                                    if (channel.isTunnelled) Res.string.body_send_failed_usb else Res.string.body_send_failed,
                                    lastFileName(progress),
                                )
                            } else {
                                resolveString(
                                    if (channel.isTunnelled) Res.string.body_receive_failed_usb else Res.string.body_receive_failed,
                                    lastFileName(progress),
                                )
                            }
                            // Parked transfers get the resume hint appended after a space.
                            val secondaryLabel = if (progress.resumeParked) {
                                body + " " + resolveString(Res.string.resume_later_hint)
                            } else {
                                body
                            }
                            TransferNotifier.showCompletion(channel.notificationTag, secondaryStr, secondaryLabel)
                            // Pins the error state for 2500 ms. The delayed refreshNow runs when
                            // now is no longer below quietUntil, so the dock falls back to the
                            // normal state without waiting for another snapshot.
                            quietUntil = now + 2500L
                            scope.launch {
                                delay(2500L)
                                refreshNow()
                            }
                        }
                    }
                    // Clears the record, including started, so the next active snapshot is seen as
                    // a new transfer.
                    progress.reset()
                }
            }
            // Runs once per batch of snapshots, after every channel has been processed.
            refreshState(now)
        }
    }

    /**
     * Public entry that takes the same lock as applySnapshots before recomputing.
     */
    fun refreshNow() {
        synchronized(this) { refreshState(System.currentTimeMillis()) }
    }

    /**
     * The caller must hold the lock. Priority is: the error state inside the quiet window, then
     * the most recent non-tunnelled channel, then currentState.
     */
    private fun refreshState(now: Long) {
        if (now < quietUntil) {
            stateFlow.value = FeedbackState.ErrorState
            return
        }
        // Searches from the end, so the newest non-tunnelled active channel wins; tunnelled ones
        // never drive the dock.
        val channel = recentOrder.lastOrNull { !progressByChannel.getValue(it).tunnelled }
        val snapshot = channel?.let { snapshots[it] }
        // With no channel or no stored snapshot, the value from setState is used; a channel that
        // is not yet Transferring gives the indeterminate state.
        stateFlow.value = if (channel == null || snapshot == null) {
            currentState
        } else if (snapshot.status != ConnectionState.Transferring) {
            FeedbackState.IndeterminateState
        } else {
            // Truncates to thousandths, so 47.36 percent becomes 0.4736, then 473.6, then 473, and
            // the state holds 0.473.
            val pct = (snapshot.percent / 100f).toDouble().coerceIn(0.0, 1.0) * 1000.0
            FeedbackState.ProgressState(pct.toInt() / 1000.0)
        }
    }

    /**
     * True only when auto start is off and the popup is visible.
     */
    fun isAvailable(): Boolean {
        return !SettingsStore.AppPrefs.isAutoStartEnabled && PopupVisibility.getVisible()
    }

    /**
     * Marks the channel so the next inactive snapshot takes the completed path, then calls every
     * listener. A listener that throws is logged and the rest still run.
     */
    fun finishTransfer(channel: IntegrationConstants) {
        progressByChannel.getValue(channel).cancelled = true
        completionListeners.forEach {
            try {
                it(channel)
            } catch (listener: Throwable) {
                Logger.error("Transfer completion listener failed: ${listener.message}")
            }
        }
    }

    fun addCompletionListener(action: (IntegrationConstants) -> Unit) {
        completionListeners.add(action)
    }

    /**
     * Returns the peer name, or the unknown device string when no peer was seen.
     */
    private fun lastFileName(progress: TransferProgress): String =
        progress.peer ?: resolveString(Res.string.unknown_device)

    /**
     * Collects the paths of history records of the given transport received since since minus 2000
     * ms. takeWhile stops at the first older record, so this expects records ordered newest first.
     */
    private fun findRecentFiles(since: Long, kind: String, fallbackCount: Int): List<String> {
        val cutoff = since - 2000L
        val recent = ReceivedHistoryStore.records.value
            .takeWhile { it.receivedAtEpochMs >= cutoff }
        val matching = recent.filter { it.transport == kind }
        // fallbackCount of 0 or less keeps all matches; otherwise only the first fallbackCount.
        val files = if (fallbackCount > 0) matching.take(fallbackCount) else matching
        // Paths whose file no longer exists are dropped, so the result may be shorter than
        // fallbackCount or empty.
        return files.map { it.absolutePath }.filter { File(it).exists() }
    }

    /**
     * The header is the received-text string for non-link items and the received-files string for
     * links; the body is a summary of the item's text.
     */
    private fun postReceived(tag: String, item: ReceivedClipboard.ReceivedItem, transferId: String) {
        val headerRes = resolveString(
            if (!item.isLink) Res.string.title_received_text else Res.string.title_received_files
        )
        TransferNotifier.showClipboardEntry(tag, headerRes, ClipboardText.summarize(item.text), item, transferId)
    }

    /**
     * Uses the none string for zero or negative counts, the singular string for 1 and the plural
     * string with the number otherwise, and appends the formatted size only when totalBytes is
     * positive.
     */
    fun formatCount(count: Int, totalBytes: Long): String {
        val countText = when {
            count <= 0 -> resolveString(Res.string.file_count_none)
            count == 1 -> resolveString(Res.string.file_count_one)
            else -> resolveString(Res.string.file_count_many, count)
        }
        return if (totalBytes > 0L) "$countText (" + MimeTypes.formatFileSize(totalBytes) + ")" else countText
    }

    /**
     * Describes the transfer as clipboard contents when its file names and sizes match a clipboard
     * file; otherwise it uses formatCount.
     */
    fun describeEndpoints(transfer: InternetTransfer): String {
        val names = transfer.files.map { it.name }
        val sizes = transfer.files.map { it.size }
        return if (ClipboardText.matchesClipboardFile(names, sizes)) {
            resolveString(Res.string.clipboard_contents)
        } else {
            formatCount(transfer.fileCount, transfer.totalBytes)
        }
    }

    /**
     * Clipboard channels use the sending-to strings and the others use receiving-from, each with a
     * USB variant for tunnelled channels and the name from lastFileName.
     */
    private fun statusText(channel: IntegrationConstants, progress: TransferProgress): String {
        return if (channel.isClipboard) {
            val label = if (channel.isTunnelled) Res.string.sending_to_usb else Res.string.sending_to
            resolveString(label, lastFileName(progress))
        } else {
            val label = if (channel.isTunnelled) Res.string.receiving_from_usb else Res.string.receiving_from
            resolveString(label, lastFileName(progress))
        }
    }

    /**
     * Both effects are keyed on the window handle, so they restart or dispose when a different
     * window is passed.
     */
    @Composable
    fun DockProgressEffect(windowHandle: NucleusWindow) {
        LaunchedEffect(windowHandle) {
            TaskbarSyncCoroutine(this, windowHandle)()
        }
        DisposableEffect(windowHandle) {
            TaskbarProgressDisposable(this, windowHandle)
        }
    }

    private fun currentDockEnabled(): Boolean = isAvailable()

    /**
     * Iteration works on a snapshot of the list, so adding a listener while finishTransfer runs
     * does not throw ConcurrentModificationException.
     */
    private val completionListeners = CopyOnWriteArrayList<(IntegrationConstants) -> Unit>()

    /**
     * Reads Compose state for one channel. The four branches differ only in their source. The
     * network branches ask the Internet module whether they are tunnelled, and the USB branches
     * leave tunnelled at its default of false. A missing batch gives itemCount 0 and clipboard
     * false.
     */
    fun snapshotOf(channel: IntegrationConstants): Snap {
        return when (channel) {
            IntegrationConstants.NetworkSend -> {
                val value = AppTransfers.networkSend.value
                val active = AppTransfers.networkSendActive.value
                val percent = value.percent.value
                val status = value.status.value
                val peer = value.peer.value?.deviceName
                val itemCount = value.batch.value?.count ?: 0
                val clipboard = value.batch.value?.isValid ?: false
                val totalBytes = value.totalBytes.value
                val doneBytes = value.doneBytes.value
                val throughput = value.speedMBps.value
                val suppress = value.suppressFinishNotify.value
                val resumeParked = value.resumeParked.value
                val tunnelled = AppTransfers.Internet.isSendTunnelled()
                Snap(active, percent, status, peer, itemCount, totalBytes, doneBytes, throughput, suppress, resumeParked, tunnelled, clipboard)
            }
            IntegrationConstants.NetworkReceive -> {
                val value = AppTransfers.networkReceive.value
                val active = AppTransfers.networkReceiveActive.value
                val percent = value.percent.value
                val status = value.status.value
                val peer = value.peer.value?.deviceName
                val itemCount = value.batch.value?.count ?: 0
                val clipboard = value.batch.value?.isValid ?: false
                val totalBytes = value.totalBytes.value
                val doneBytes = value.doneBytes.value
                val throughput = value.speedMBps.value
                val suppress = value.suppressFinishNotify.value
                val resumeParked = value.resumeParked.value
                val tunnelled = AppTransfers.Internet.isReceiveTunnelled()
                Snap(active, percent, status, peer, itemCount, totalBytes, doneBytes, throughput, suppress, resumeParked, tunnelled, clipboard)
            }
            IntegrationConstants.UsbSend -> {
                val value = AppTransfers.usbSend.value
                val active = AppTransfers.usbSendActive.value
                val percent = value.percent.value
                val status = value.status.value
                val peer = value.peer.value?.deviceName
                val itemCount = value.batch.value?.count ?: 0
                val clipboard = value.batch.value?.isValid ?: false
                val totalBytes = value.totalBytes.value
                val doneBytes = value.doneBytes.value
                val throughput = value.speedMBps.value
                val suppress = value.suppressFinishNotify.value
                val resumeParked = value.resumeParked.value
                Snap(active, percent, status, peer, itemCount, totalBytes, doneBytes, throughput, suppress, resumeParked, clipboard = clipboard)
            }
            IntegrationConstants.UsbReceive -> {
                val value = AppTransfers.usbReceive.value
                val active = AppTransfers.usbReceiveActive.value
                val percent = value.percent.value
                val status = value.status.value
                val peer = value.peer.value?.deviceName
                val itemCount = value.batch.value?.count ?: 0
                val clipboard = value.batch.value?.isValid ?: false
                val totalBytes = value.totalBytes.value
                val doneBytes = value.doneBytes.value
                val throughput = value.speedMBps.value
                val suppress = value.suppressFinishNotify.value
                val resumeParked = value.resumeParked.value
                Snap(active, percent, status, peer, itemCount, totalBytes, doneBytes, throughput, suppress, resumeParked, clipboard = clipboard)
            }
        }
    }

    /**
     * Re-emits whenever the consent or isAvailable changes and passes the pair to ConsentWatcher.
     */
    private suspend fun collectDockState() {
        snapshotFlow { ConsentManager.currentConsent to isAvailable() }
            .collect(ConsentWatcher())
    }

    /**
     * The ObjectRef starts as an empty map and gives InternetStateCollector a mutable slot shared
     * across emissions.
     */
    private suspend fun collectPeers() {
        snapshotFlow { AppTransfers.Internet.transfers() }
            .collect(InternetStateCollector(Ref.ObjectRef<Map<String, InternetTransfer>>().apply { element = emptyMap() }))
    }

    /**
     * Only offers that have not ended, are not notices and are not snoozed reach the collector,
     * paired with availability; the HashSet is handed to OffersCollector for its use across
     * emissions.
     */
    private suspend fun collectPending() {
        snapshotFlow {
            AppTransfers.Internet.offers()
                .filter { it.ended == null && !it.notice && !it.snoozed } to isAvailable()
        }.collect(OffersCollector(HashSet()))
    }

    /**
     * combine emits again whenever any of the three sources emits, after each has emitted at least
     * once; repeated clip sync statuses are filtered out first.
     */
    private suspend fun collectAlerts() {
        combine(
            ClipSyncFlow(ClipSyncController.statusFlow()).distinctUntilChanged(),
            snapshotFlow { currentDockEnabled() },
            InvitePairer(),
        ).collect(InviteWatcher())
    }

    /**
     * coroutineScope suspends until the loop and every child it launched in that scope have
     * finished.
     */
    private suspend fun supervise() {
        coroutineScope { FeedbackCollectorLoop(this).run() }
    }

    /**
     * Posts the notification for one internet delivery event. Every kind except the failure kinds
     * ends by emitting on eventFlow.
     */
    fun notifyTransfer(transfer: InternetTransfer, kind: DeliveryEvent.Kind, now: Long) {
        val tag = if (transfer.outgoing) "inet-send" else "inet-recv"
        val peerName = transfer.peerName ?: resolveString(Res.string.unknown_device)
        val what = describeEndpoints(transfer)
        when (kind) {
            DeliveryEvent.Kind.SENT -> TransferNotifier.showResult(
                tag,
                resolveString(Res.string.title_sent_to, peerName),
                what,
                transfer = transfer.id,
            )
            DeliveryEvent.Kind.LINK_READY -> TransferNotifier.showResult(
                tag,
                resolveString(Res.string.title_link_ready),
                what,
                transfer = transfer.id,
            )
            DeliveryEvent.Kind.DELIVERED -> TransferNotifier.showResult(
                tag,
                resolveString(Res.string.title_delivered),
                resolveString(Res.string.body_sent, what, peerName),
                transfer = transfer.id,
            )
            // Same lookup as the local receive path but with transport "internet", measured from
            // the transfer's start time.
            DeliveryEvent.Kind.RECEIVED -> {
                val paths = findRecentFiles(transfer.startedAtMs, "internet", transfer.fileCount)
                val item = ReceivedClipboard.findItem(paths, transfer.startedAtMs, transfer.fileCount)
                if (item != null) {
                    postReceived(tag, item, transfer.id)
                } else {
                    TransferNotifier.showResult(
                        tag,
                        resolveString(Res.string.title_received),
                        resolveString(Res.string.body_received, what, peerName),
                        paths,
                        transfer.id,
                    )
                }
            }
            // NOT_DOWNLOADED always uses the not-downloaded title. For UNFINISHED, link transfers
            // get the link title and others the send or receive failure text with the peer name.
            DeliveryEvent.Kind.NOT_DOWNLOADED, DeliveryEvent.Kind.UNFINISHED -> {
                val title = if (kind == DeliveryEvent.Kind.NOT_DOWNLOADED) {
                    resolveString(Res.string.title_not_downloaded, peerName)
                } else if (transfer.kind == "link") {
                    resolveString(Res.string.title_link_transfer)
                } else {
                    resolveString(
                        if (transfer.outgoing) Res.string.body_send_failed else Res.string.body_receive_failed,
                        peerName,
                    )
                }
                // A transfer without an error is described as an INTERNAL error.
                val error = transfer.error ?: InternetError(ErrorCode.INTERNAL)
                val own = transfer.kind == "own"
                // Only outgoing transfers whose recipient is unavailable get the formatter's
                // dedicated title and body, passed with the extra true flag.
                if (error.code == ErrorCode.RECIPIENT_UNAVAILABLE && transfer.outgoing) {
                    val (unavailableTitle, unavailableBody) = MessageFormatter.recipientUnavailable(transfer.peerName, own)
                    TransferNotifier.showCompletion(tag, unavailableTitle, unavailableBody, transfer.id, true)
                } else {
                    TransferNotifier.showCompletion(
                        tag,
                        title,
                        MessageFormatter.describe(error, transfer.peerName, own),
                        transfer.id,
                    )
                }
                // Same 2500 ms error window and delayed refresh as a local failure.
                quietUntil = now + 2500L
                scope.launch {
                    delay(2500L)
                    refreshNow()
                }
                // Returns before the eventFlow emission below, so failures are not signalled as
                // completions.
                return
            }
        }
        eventFlow.tryEmit(Unit)
    }

    /**
     * True for transfers that are not terminal and not still Preparing.
     */
    fun isInFlight(transfer: InternetTransfer): Boolean {
        return !transfer.isTerminal && transfer.phase != TransferPhase.Preparing
    }

    /**
     * Only stores the value; it reaches stateFlow at the next refreshState, and only when no
     * non-tunnelled channel is active.
     */
    fun setState(state: FeedbackState) {
        currentState = state
    }

    /**
     * Keeps one progress notification per direction in step with the current internet transfer, or
     * removes it. A null transfer, an unknown size, a terminal transfer or one still waiting with
     * nothing moved removes it.
     */
    fun updateInternet(send: Boolean, transfer: InternetTransfer?, now: Long) {
        val tag = if (send) "inet-send" else "inet-recv"
        val tracker = internetTrackers[send]
        // Only transfers that have moved data (or an accepted download) and have a known size get a progress entry.
        val showing = transfer != null &&
            (transfer.bytesDone > 0L || !transfer.waitingForAccept && !transfer.outgoing) &&
            transfer.totalBytes > 0L && !transfer.isTerminal
        // When the direction is no longer showing or a different transfer id took over, the old
        // tracker and its notification are removed before a new one may start.
        if (tracker != null) {
            if (!showing || tracker.transferId != transfer!!.id) {
                internetTrackers.remove(send)
                TransferNotifier.endProgress(tag)
            }
        }
        if (!showing) return
        // Safe to unwrap here because showing is false for a null transfer.
        val current = transfer!!
        val peerName = current.peerName ?: resolveString(Res.string.unknown_device)
        val title = if (current.kind == "link") {
            resolveString(Res.string.title_link_transfer)
        } else if (current.outgoing) {
            resolveString(Res.string.sending_to, peerName)
        } else {
            resolveString(Res.string.receiving_from, peerName)
        }
        // getOrPut opens the notification only when a new tracker is created, so each transfer id
        // starts it once.
        val active = internetTrackers.getOrPut(send) {
            TransferNotifier.startProgress(tag, title, current.fileCount, current.id)
            ProgressTracker(current.id)
        }
        // The speed smoother is fed only once bytes have moved; an accepted download with 0 bytes
        // keeps its notification without progress text.
        if (current.bytesDone > 0L) {
            val bytesPerSecond = active.speed.update(current.bytesDone, now)
            val fraction = current.progress.toDouble().coerceIn(0.0, 1.0)
            val percent = (fraction * 100.0).toInt()
            // Steps are thousandths of the fraction, so 0.4236 gives percent 42 and step 423. The
            // update is skipped when the step is unchanged or less than delayMillis has passed.
            val step = (fraction * 1000.0).toInt()
            if (step == active.lastFraction || now - active.lastTime < delayMillis) return
            active.lastFraction = step
            active.lastTime = now
            val statusLine = resolveString(if (send) Res.string.status_sending else Res.string.status_receiving)
            // Converts bytes per second to MiB per second, so 5242880 gives 5.0.
            val megabytesPerSecond = bytesPerSecond / 1048576.0
            val body = "$percent% • " + resolveString(
                Res.string.transfer_progress_bytes,
                MimeTypes.formatFileSize(current.bytesDone),
                MimeTypes.formatFileSize(current.totalBytes),
            )
            val secondaryLine = if (megabytesPerSecond > 0.0) {
                "$statusLine • ${String.format("%.1f", megabytesPerSecond)} MB/s"
            } else {
                "$statusLine…"
            }
            TransferNotifier.updateProgress(tag, title, fraction, body, secondaryLine)
        }
    }

    /**
     * Immutable view of one channel at one moment. tunnelled defaults to false, which the USB
     * branches of snapshotOf rely on.
     */
    data class Snap(
        val active: Boolean,
        val percent: Float,
        val status: ConnectionState,
        val peer: String?,
        val itemCount: Int,
        val totalBytes: Long,
        val doneBytes: Long,
        val speedMBps: Double,
        val suppressFinishNotify: Boolean,
        val resumeParked: Boolean,
        val tunnelled: Boolean = false,
        val clipboard: Boolean,
    )

    /**
     * lastFraction starts at -1 so the first step, even 0, is posted.
     */
    private class ProgressTracker(val transferId: String) {
        val speed = SpeedSmoother()
        var lastFraction = -1
        var lastTime = 0L
    }

    /**
     * The dock states refreshState can publish; ProgressState holds a fraction from 0 to 1
     * truncated to thousandths.
     */
    sealed interface FeedbackState {
        data object HiddenState : FeedbackState
        data object IndeterminateState : FeedbackState
        data class ProgressState(val fraction: Double) : FeedbackState
        data object ErrorState : FeedbackState
    }
}
