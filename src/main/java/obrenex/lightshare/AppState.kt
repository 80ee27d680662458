/*
 * Holds the desktop app's shared state as Compose snapshot values, plus one coroutine scope that
 * outlives the screens. Top-level flags and transfer states sit on AppState; nested objects group
 * settings, session, activity, transfer, UI and notice state, and StatusEvents carries notices
 * through a replaying shared flow. Many functions and properties return the very same MutableState
 * or list rather than a copy, so a write through any alias is seen through all others. The device
 * name is the one setting kept in SettingsStore rather than in a snapshot value here.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import obrenex.lightshare.internet.HubConnection
import obrenex.lightshare.internet.ReceiverPaysPrompt
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.ResolvedDiscoveredDevice

/**
 * Application-wide state, in Compose snapshot state so screens recompose when it changes.
 * Several names stand for one value where callers mean the same thing.
 */
object AppState {
    // Outlives every window; work launched here is not cancelled by leaving a screen.
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Returns the same scope as the property; because it rests on a SupervisorJob, one failing
     * child coroutine does not cancel the others launched here.
     */
    fun scope(): CoroutineScope = scope

    /**
     * Settings.connectionType starts as Network, and the StatusEvents companion reads and writes
     * it.
     */
    enum class ConnectionType { Network, Usb }

    val menuBarOnly = mutableStateOf(false)
    val sending = mutableStateOf(false)
    /**
     * An alias that returns the sending state object itself, so isSending.value = true also sets
     * sending.
     */
    val isSending get() = sending
    val receiving = mutableStateOf(false)
    val isReceiving get() = receiving
    val isConnecting = mutableStateOf(false)
    fun connectingState() = isConnecting
    val isDiscovering = mutableStateOf(false)
    val isTransferring = mutableStateOf(false)
    val isProbing = mutableStateOf(false)
    val usbBusy = mutableStateOf(false)
    val busyFlag = mutableStateOf(false)
    val pausedFlag = mutableStateOf(false)
    val connectionActive = mutableStateOf(false)
    val isNearbyStarted = mutableStateOf(false)
    val isShowFileShareComposer = mutableStateOf(false)
    val showTextReceivedDialog = mutableStateOf(false)
    val showFileReceivedDialog = mutableStateOf(false)
    val textSenderName = mutableStateOf("")
    val fileSenderName = mutableStateOf("")
    val inputClipboardTextField = mutableStateOf("")
    val statusMessage = mutableStateOf("")
    // Interface lookup query of the menu-bar-only loop.
    val target = mutableStateOf("")
    // Address the LAN servers are bound to; blank while unbound.
    val hostState = mutableStateOf("")
    /**
     * Gives out the MutableState, not its string, so a caller can both read and set the bound
     * address.
     */
    fun lanHost() = hostState
    /**
     * Private fields like this one are reached only through a function that returns the state
     * object itself, so callers still read and write its value.
     */
    private val lanHidden = mutableStateOf(false)
    fun lanHidden() = lanHidden
    private val keepLanServers = mutableStateOf(false)
    fun keepLanServers() = keepLanServers
    private val lanSendRunning = mutableStateOf(false)
    fun lanSendRunning() = lanSendRunning
    private val peerLabel = mutableStateOf("")
    fun peerLabel() = peerLabel
    // A LAN receive in progress: the same flag as receiving.
    private val transferActive = receiving
    fun transferActive() = transferActive
    private val transferDialogVisible = mutableStateOf(false)
    fun transferDialogVisible() = transferDialogVisible

    // Transfers Android -> PC (receive) and PC -> Android (send), over the network and over USB.
    val androidToPcStatePc = mutableStateOf(TransferState())
    val androidToPcStateUsb = mutableStateOf(TransferState())
    val pcToAndroidStatePc = mutableStateOf(SendTransferState())
    val pcToAndroidStateUsb = mutableStateOf(SendTransferState())
    /**
     * currentTransfer and incomingTransferState return the network receive state, the transfer
     * property returns the USB receive state, and transferState and outgoingTransferState return
     * the network send state.
     */
    fun currentTransfer() = androidToPcStatePc
    fun incomingTransferState() = androidToPcStatePc
    val transfer get() = androidToPcStateUsb
    val transferState get() = pcToAndroidStatePc
    fun transferState() = pcToAndroidStatePc
    fun outgoingTransferState() = pcToAndroidStatePc

    /**
     * Names the AnalyticsTracker class as a value, which yields its companion object, where the
     * staged files, devices and window flags live.
     */
    val AnalyticsTracker get() = StatusEvents.AnalyticsTracker

    /**
     * The same list as Session.selectedFiles and activeEntries, so staging a file in one shows in
     * all three.
     */
    fun stagedFiles() = StatusEvents.AnalyticsTracker.stagedFiles

    object Settings {
        var connectionType by mutableStateOf(ConnectionType.Network)
        /**
         * Delegates to a property reference, so reading or writing connectionSetting reads or
         * writes connectionType.
         */
        var connectionSetting by this::connectionType
        var peerPortsOpen by mutableStateOf(false)
        var usbMode by mutableStateOf(false)
        var sendingEnabled by mutableStateOf(false)
        var pollingEnabled by mutableStateOf(false)
        var showHelp by mutableStateOf(false)
        var showOnboarding by mutableStateOf(false)
        var lastReceivedText by mutableStateOf("")
        // The stored nickname itself, so a rename from anywhere (another own device too) shows at once.
        var deviceName: String
            get() = SettingsStore.deviceNickName ?: ""
            set(value) { SettingsStore.deviceNickName = value }
        var accessCode by mutableStateOf("")
    }

    object Session {
        val selectedFiles get() = StatusEvents.AnalyticsTracker.stagedFiles
        private val pendingNotice = mutableStateOf(false)
        /**
         * Unlike the top-level flags, Session hands out plain Booleans through getter and setter
         * pairs, keeping the state objects private.
         */
        fun hasPendingNotice() = pendingNotice.value
        fun setPendingNotice(value: Boolean) { pendingNotice.value = value }
        private val sessionDialogShown = mutableStateOf(false)
        fun isSessionDialogShown() = sessionDialogShown.value
        fun setSessionDialogShown(value: Boolean) { sessionDialogShown.value = value }
        // Asked for on the USB page's computer-to-computer card.
        val autoEnabled = mutableStateOf(false)
        fun setAutoEnabled(value: Boolean) { autoEnabled.value = value }
        val receiverPays = mutableStateOf<ReceiverPaysPrompt?>(null)
        fun receiverPaysPrompt() = receiverPays.value
        // The hub connection's state, as the internet status row shows it.
        fun connectionState() = HubConnection.state

        object updateStatus {
            /**
             * A flag of its own, separate from the companion's updateRequired, so setting one
             * leaves the other unchanged.
             */
            val internetUpdateRequired = mutableStateOf(false)
            fun setInternetUpdateRequired(value: Boolean) { internetUpdateRequired.value = value }
        }
    }

    object Activity {
        val directSend = mutableStateOf(false)
        val lanServers = mutableStateOf(false)
        fun setDirectSend(value: Boolean) { directSend.value = value }
        fun setLanServers(value: Boolean) { lanServers.value = value }
    }

    object Transfer {
        val cancelled = mutableStateOf(false)
        fun setCancelled(value: Boolean) { cancelled.value = value }
    }

    object Ui {
        val events get() = StatusEvents.events
        typealias Message = StatusEvents.AnalyticsTracker
        val serverRunning = mutableStateOf(false)
        fun setServerRunning(value: Boolean) { serverRunning.value = value }
    }

    object StatusEvents {
        // Notices for the user; the last one is replayed so a late screen still shows it.
        val events = MutableSharedFlow<Snapshot>(replay = 1, extraBufferCapacity = 16)
        fun events() = events
        val notices get() = events
        fun statuses(): SharedFlow<Snapshot> = events
        val analytics get() = AnalyticsTracker
        /**
         * Reads hostState each time it is accessed, so it is blank while the servers are unbound.
         */
        val localIp get() = hostState.value
        private val actionCounts = mutableStateMapOf<ShareAction, Int>()
        /**
         * Counts start at zero when an action is absent: the first track of an action stores 1,
         * the second stores 2.
         */
        fun track(action: ShareAction) { actionCounts[action] = (actionCounts[action] ?: 0) + 1 }
        // Whether the user's own moves are being followed; a notification click opens the app without one.
        private val tracking = mutableStateOf(true)
        fun setTracking(value: Boolean) { tracking.value = value }

        /**
         * Wraps a notice for the events flow; the tracker is nullable, so collectors must handle a
         * snapshot with none.
         */
        data class Snapshot(val tracker: AnalyticsTracker?)

        typealias Notice = AnalyticsTracker

        // A notice with a title and a message.
        class AnalyticsTracker(val title: String, val msg: String) {
            /**
             * The same text as msg, under a second name.
             */
            val body get() = msg

            fun toEvent() = Snapshot(this)

            companion object {
                // Kept in the companion, so every notice instance and every caller share one list.
                val stagedFiles = mutableStateListOf<File>()
                fun activeEntries() = stagedFiles
                val devices = mutableStateListOf<ResolvedDiscoveredDevice>()
                fun resolvedDevices() = devices
                // Whether the main window is shown.
                private val windowVisible = mutableStateOf(true)
                // isEnabled, isVisible and isConsentShown all read the one windowVisible flag, and
                // setEnabled and setFirstActive both write it, so setEnabled(false) makes all
                // three report false.
                fun isEnabled() = windowVisible.value
                fun isVisible() = windowVisible.value
                fun isConsentShown() = windowVisible.value
                fun setEnabled(value: Boolean) { windowVisible.value = value }
                fun setFirstActive(value: Boolean) { windowVisible.value = value }
                private val secondActive = mutableStateOf(false)
                fun isSecondActive() = secondActive.value
                fun setSecondActive(value: Boolean) { secondActive.value = value }
                // Whether the internet mode's home is shown in the main window.
                private val internetActive = mutableStateOf(false)
                fun isActive() = internetActive.value
                fun setActive(value: Boolean) { internetActive.value = value }
                private val updateRequired = mutableStateOf(false)
                // This flag is distinct from Session.updateStatus.internetUpdateRequired.
                fun isUpdateRequired() = updateRequired.value
                fun setUpdateRequired(value: Boolean) { updateRequired.value = value }
                private val historyVisible = mutableStateOf(false)
                fun isHistoryVisible() = historyVisible.value
                fun setHistoryVisible(value: Boolean) { historyVisible.value = value }
                private val speedTestVisible = mutableStateOf(false)
                val isSpeedTestVisible get() = speedTestVisible.value
                fun setSpeedTestVisible(value: Boolean) { speedTestVisible.value = value }
                // Writes the top-level isConnecting, the same object connectingState returns.
                fun setConnecting(value: Boolean) { isConnecting.value = value }
                fun connectionType() = Settings.connectionType
                fun currentConnectionType() = Settings.connectionType
                fun lastConnection() = Settings.connectionType
                // Stores into Settings.connectionType, so connectionType, currentConnectionType
                // and lastConnection then return this value.
                fun track(type: ConnectionType) { Settings.connectionType = type }
                fun trackConnection(type: ConnectionType) = track(type)
                // The connection type to go back to.
                private var recordedConnection = ConnectionType.Network
                fun recordConnection(type: ConnectionType) { recordedConnection = type }
                // The argument is a ShareAction, so the call goes to StatusEvents.track and raises
                // that action's count rather than changing the connection type.
                fun record(action: ShareAction) = track(action)
                fun log(action: ShareAction) = track(action)
            }
        }
    }
}
