/*
 * Keeps one USB link to a phone open and shares it between a heartbeat loop and file transfers in
 * either direction. start runs a loop that calls connect once a second while USB mode is on.
 * connect tries an iOS device first, using the cable's network link when a probe finds it and
 * usbmuxd otherwise; if that fails, it falls back to Android accessory streams pumped through
 * ByteChannels. runLink does the PeerInfo handshake, then reads one message per cycle while
 * holding sendMutex. It answers Ready, refuses requests when busy, or hands the link to
 * UsbReceiver. send sets the shared sending flag and takes the same mutex, so only one side reads
 * or writes the link at a time.
 */
package obrenex.lightshare.usb

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.transferBusyMessage
import lightshare.composeapp.generated.resources.transferBusyTitle
import io.ktor.network.selector.SelectorManager
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import obrenex.lightshare.AppState
import obrenex.lightshare.client.Signal
import obrenex.lightshare.client.SignalType
import obrenex.lightshare.ApiConfig.JsonConfig as JsonCodec
import obrenex.lightshare.resume.ResumeSender
import obrenex.lightshare.resume.SendSession
import obrenex.lightshare.session.ActiveSession
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.usb.link.DeviceDiscovery
import obrenex.lightshare.usb.link.LinkConnection
import obrenex.lightshare.usb.link.LinkProbe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.coroutineContext

object UsbPipeline {

    /**
     * Held by the heartbeat loop for each read-and-reply cycle and by send for a whole outgoing
     * transfer, so their bytes never interleave on the link.
     */
    val sendMutex = Mutex()

    // Set while a USB transfer (either direction) owns the link.
    @Volatile private var sending = false
    val isSending get() = sending

    /**
     * The current link's channels: connect sets them and runLink's finally clears them to null,
     * and sendFiles and send treat null as "no live link".
     */
    private var reader: ByteReadChannel? = null
    private var writer: ByteWriteChannel? = null

    @JvmStatic
    val connected = MutableStateFlow(false)

    @JvmStatic
    val peerInfo = MutableStateFlow<PeerInfo?>(null)

    /**
     * Assigned only on the iOS paths; the accessory path leaves it null, since the previous
     * runLink cleared it.
     */
    private var channel: LinkConnection? = null

    /**
     * A single selector shared by device discovery and the cable link probe.
     */
    private val ioContext = SelectorManager(Dispatchers.IO)
    private val muxdClient = DeviceDiscovery(ioContext)

    // Until this time the cable network link is skipped in favour of usbmuxd.
    @Volatile private var fallbackUntilMillis = 0L

    /**
     * Reset at the start of every runLink and set once the handshake succeeds; connect reads it
     * after runLink returns to decide on the usbmuxd fallback window.
     */
    @Volatile private var handshakeReceived = false

    /**
     * Stops start from launching a second connect loop; cleared when the loop ends or by
     * markStopped.
     */
    @Volatile private var started = false

    @Volatile private var usbModeActive = false
    fun isUsbMode() = usbModeActive
    fun markStopped() { started = false }

    @Volatile internal var statusMessage: String? = null

    /**
     * Raised through markReceiveAborted while UsbReceiver.receive is running, and checked right
     * after it returns.
     */
    @Volatile private var receiveAborted = false

    /**
     * The last logged failure text, so a connect attempt that keeps failing the same way logs only
     * once until a link succeeds.
     */
    @Volatile private var lastFailureMessage: String? = null

    @JvmStatic
    fun markReceiveAborted() {
        receiveAborted = true
    }

    /**
     * usbModeActive is set before the started check, so a start that follows a stop while the old
     * loop is still running keeps that loop going instead of launching another.
     */
    fun start() {
        synchronized(this) {
            usbModeActive = true
            if (started) return
            started = true
        }
        // connect returns either when a link ends or when no device was found, so the loop retries
        // after a one-second pause until stop clears usbModeActive.
        AppState.scope().launch {
            while (usbModeActive) {
                connect()
                delay(1_000L)
            }
            started = false
        }
    }

    /**
     * When a transfer is in progress the link is left open; runLink notices that usbModeActive is
     * false and closes the link once the transfer finishes.
     */
    fun stop() {
        if (!usbModeActive) return
        usbModeActive = false

        LogStore.append('D', "DEBUG", "USB: leaving USB mode")

        if (!isTransferActive()) {
            teardown()
        }
    }

    private fun isTransferActive(): Boolean =
        sending || AppState.isProbing.value || AppState.isSending.value

    /**
     * Closing the channels makes pending reads in runLink fail, so it exits through its finally
     * block, which clears the shared state.
     */
    internal fun teardown() {
        runCatching { channel?.close() }
        runCatching { reader?.cancel(null) }
        runCatching { writer?.cancel(null) }
    }

    internal suspend fun connect() {
        try {
            val devices = muxdClient.discoverDevices()
            if (devices.isNotEmpty()) {
                // target is null when no cable is detected or while the fallback window is open;
                // otherwise the cable network link is probed on port 8080.
                val target =
                    if (!LinkProbe.isCableConnected() || System.currentTimeMillis() < fallbackUntilMillis) null
                    else LinkProbe.probe(ioContext, 8080)
                val connection = if (target != null) {
                    LogStore.append('D', "DEBUG", "USB: iPhone over the cable's network link (${target.address})")
                    target.connection
                } else {
                    LogStore.append('D', "DEBUG", "iOS device detected. Attempting to connect to port 8080...")
                    muxdClient.selectAndConnect(8080, devices)
                }
                channel = connection
                reader = connection.connection
                writer = connection.client
                lastFailureMessage = null
                connected.value = true
                if (usbModeActive) {
                    withContext(Dispatchers.Main) { AppState.Ui.setServerRunning(true) }
                }
                // The keep-alive runs only for the cable network link and is cancelled as soon as
                // runLink returns.
                val linkWatcher = if (target != null) {
                    AppState.scope().launch { LinkProbe.keepAlive(target) }
                } else {
                    null
                }
                try {
                    runLink(connection.connection, connection.client)
                } finally {
                    linkWatcher?.cancel()
                }
                // If a cable link failed before the handshake at time T, connect attempts until
                // T+60000 ms skip the probe and go through usbmuxd.
                if (target != null && !handshakeReceived) {
                    fallbackUntilMillis = System.currentTimeMillis() + 60_000L
                    LogStore.append('D', "DEBUG", "USB: no handshake over the cable link - using usbmuxd for 60 s")
                }
                // Returning here means the Android accessory fallback is not tried after an iOS
                // link has ended.
                return
            }
        } catch (e: Exception) {
            // Falls back to the exception's class name, then to an empty string, so the dedupe
            // comparison always has a value.
            val message = e.message ?: e::class.simpleName ?: ""
            // Log each distinct failure only once.
            if (message != lastFailureMessage) {
                lastFailureMessage = message
                LogStore.append('D', "DEBUG", "iOS usbmuxd check failed or app not running: $message")
            }
        }

        // Android accessory fallback.
        val streams: Pair<InputStream, OutputStream>? =
            withContext(Dispatchers.IO) { OpenUsbStreams().run() }
        // No accessory was found; the start loop tries again after its one-second delay.
        if (streams == null) return

        val input: InputStream = streams.first
        val inputScope = AppState.scope()
        // The input pump copies the accessory InputStream into this channel on the IO dispatcher,
        // so runLink can read it as a suspending channel.
        val inbound = ByteChannel()
        inputScope.launch(Dispatchers.IO) { UsbInputPump(this, input, inbound).pump() }
        val accessoryReader: ByteReadChannel = inbound

        val output: OutputStream = streams.second
        val outputScope = AppState.scope()
        // The outbound channel is created with autoFlush on, and the output pump drains it into
        // the accessory OutputStream.
        val outbound = ByteChannel(true)
        outputScope.launch(Dispatchers.IO) { UsbOutputPump(this, outbound, output).pump() }
        val accessoryWriter: ByteWriteChannel = outbound

        reader = accessoryReader
        writer = accessoryWriter
        connected.value = true
        if (usbModeActive) {
            withContext(Dispatchers.Main) { AppState.Ui.setServerRunning(true) }
        }
        runLink(accessoryReader, accessoryWriter)
    }

    private suspend fun runLink(reader: ByteReadChannel, writer: ByteWriteChannel) {
        // Makes sure the folder for received files exists before any receive can write into it.
        File(SettingsStore.AppPrefs.defaultPathForReceivedFiles).mkdirs()
        receiveAborted = false
        handshakeReceived = false
        try {
            // withTimeoutOrNull yields null on timeout, so the check below treats both a timeout
            // and a false result as a failed handshake.
            val handshake = withTimeoutOrNull(UsbSender.handshakeTimeout()) {
                UsbSender.handshake(reader, writer)
            }
            if (handshake != true) {
                LogStore.append('D', "DEBUG", "USB: PeerInfo handshake timed out - dropping the link so it can relink")
                return
            }
            handshakeReceived = true

            while (true) {
                if (!coroutineContext.isActive) break
                // The closed cause from the writer is preferred for the log; the reader's cause is
                // used only when the writer has none.
                if (reader.isClosedForRead || writer.isClosedForWrite) {
                    val message = writer.closedCause?.message ?: reader.closedCause?.message
                    LogStore.append('D', "DEBUG", "USB: link died ($message) - tearing it down to relink")
                    break
                }
                // While a transfer owns the link, the loop polls every 200 ms without reading, so
                // it cannot consume the transfer's bytes.
                if (isTransferActive()) {
                    delay(200L)
                    continue
                }
                // Reached only when no transfer is active, so leaving USB mode during a transfer
                // closes the link only after it completes.
                if (!usbModeActive) {
                    LogStore.append('D', "DEBUG", "USB: transfer done after leaving USB mode - closing the link")
                    break
                }

                sendMutex.lock()
                try {
                    // send may have set sending between the check above and this lock; continue
                    // still runs the finally, so the mutex is released.
                    if (sending) continue

                    // The peer is expected to send something within 6 s; a longer silence ends the
                    // link so the start loop can reconnect.
                    val line = withTimeoutOrNull(6000L) { UsbReceiver.readMessage(reader) }
                    if (line == null) {
                        LogStore.append('D', "DEBUG", "USB: no heartbeat for 6 s - the link is dead, dropping it")
                        break
                    }

                    // A line that parses as neither Signal nor PeerInfo rethrows the original
                    // error, which the catch below turns into a dropped link.
                    val signal = try {
                        JsonCodec.json.decodeFromString<Signal>(line)
                    } catch (e: SerializationException) {
                        // Not a signal: it may be a late PeerInfo message.
                        val info = runCatching { JsonCodec.json.decodeFromString<PeerInfo>(line) }.getOrNull()
                            ?: throw e
                        peerInfo.emit(info)
                        LogStore.append('D', "DEBUG", "USB: late PeerInfo on heartbeat lane, refreshed peer info")
                        null
                    }

                    if (signal != null) {
                        LogStore.append('D', "DEBUG", signal.toString())
                        // An incoming request is accepted only when this side is neither probing
                        // nor sending.
                        if (signal.fileTransferSignal == SignalType.SendingFilesSignalRequest &&
                            !AppState.isSending.value &&
                            !AppState.isProbing.value
                        ) {
                            // Setting sending makes isTransferActive true and makes concurrent
                            // send calls return false until the receive ends.
                            sending = true
                            try {
                                UsbReceiver.receive(reader, writer, signal.nonce)
                            } finally {
                                sending = false
                            }
                            // After an aborted receive the position in the byte stream is unknown,
                            // so the link is dropped rather than read as messages.
                            if (receiveAborted) {
                                LogStore.append('D', "DEBUG", "USB: receive aborted mid byte-stream - dropping the desynced link")
                                receiveAborted = false
                                runCatching { channel?.close() }
                                channel = null
                                runCatching { this.reader?.cancel(null) }
                                runCatching { this.writer?.cancel(null) }
                                break
                            }
                            continue
                        }
                        // Replies are framed as an Int byte count followed by the UTF-8 JSON of
                        // the Signal.
                        if (signal.fileTransferSignal == SignalType.SendingFilesSignalRequest) {
                            LogStore.append('D', "DEBUG", "USB busy, refusing incoming transfer request")
                            val reply = Signal(SignalType.Busy, signal.nonce)
                            val bytes = JsonCodec.json.encodeToString(reply).toByteArray(Charsets.UTF_8)
                            writer.writeInt(bytes.size)
                            writer.writeByteArray(bytes)
                            writer.flush()
                            continue
                        }
                        if (signal.fileTransferSignal == SignalType.Ready) {
                            val reply = Signal(SignalType.Ready)
                            val bytes = JsonCodec.json.encodeToString(reply).toByteArray(Charsets.UTF_8)
                            writer.writeInt(bytes.size)
                            writer.writeByteArray(bytes)
                            writer.flush()
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("Heartbeat error", e)
                    break
                } finally {
                    sendMutex.unlock()
                }
            }
        } catch (e: Exception) {
            LogStore.append('D', "DEBUG", "AOA USB Disconnected: " + e.message)
        } finally {
            // The channels are cancelled with an IOException so pending reads and writes on either
            // side fail instead of hanging, and the session and peer info are cleared for the next
            // link.
            connected.value = false
            val closed = IOException("USB link closed")
            runCatching { reader.cancel(closed) }
            runCatching { writer.cancel(closed) }
            this.reader = null
            this.writer = null
            runCatching { channel?.close() }
            channel = null
            runCatching { ActiveSession.clear() }
            AppState.isSending.value = false
            peerInfo.emit(null)
        }
    }

    /**
     * Needs an idle pipeline and a live link; it marks probing and passes the files to
     * ResumeSender. With no link it restores the UI and throws; when busy it emits the busy
     * message instead.
     */
    @JvmStatic
    fun sendFiles(files: List<File>) {
        if (!sending && !AppState.isProbing.value && !AppState.isSending.value) {
            val reader = reader
            val writer = writer
            if (reader != null && writer != null) {
                AppState.statusMessage.value = "..."
                AppState.isProbing.value = true
                AppState.Ui.setServerRunning(false)
                ResumeSender.sendFiles(files)
                return
            }
            AppState.isProbing.value = false
            AppState.Ui.setServerRunning(true)
            throw RuntimeException("USB pipeline is not alive")
        }
        AppState.Ui.events.tryEmit(
            AppState.Ui.Message(
                resolveStringRes(Res.string.transferBusyTitle),
                resolveStringRes(Res.string.transferBusyMessage)
            ).toEvent()
        )
    }

    /**
     * Returns false when there is no open link or another transfer holds it, and true otherwise,
     * including when the session is cancelled while waiting.
     */
    suspend fun send(files: List<File>, session: SendSession): Boolean {
        val reader = reader ?: return false
        val writer = writer ?: return false
        if (reader.isClosedForRead || writer.isClosedForWrite) return false
        if (sending || AppState.isSending.value) return false
        // sending is set before locking so the heartbeat loop stops taking the mutex; tryLock then
        // polls every 100 ms until the current heartbeat cycle releases it, which can take up to
        // its 6 s read timeout.
        sending = true
        try {
            // Wait for the heartbeat loop to release the link.
            while (!sendMutex.tryLock()) {
                // Cancelling while waiting resets the probing flag, transfer state and UI without
                // touching the link.
                if (session.cancelCheck() || session.isCancelled()) {
                    LogStore.append('D', "DEBUG", "USB: send cancelled while waiting for the pipe")
                    session.cancel()
                    session.updateState(SendSession.State.Cancelled)
                    AppState.isProbing.value = false
                    AppState.transferState.value.reset()
                    AppState.Ui.setServerRunning(true)
                    return true
                }
                delay(100L)
            }
            try {
                UsbSender.send(reader, writer, files, session)
            } finally {
                sendMutex.unlock()
            }
            return true
        } finally {
            sending = false
        }
    }
}
