package obrenex.lightshare.usb.link

import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.readFully
import io.ktor.utils.io.readInt
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt

import java.io.IOException
import java.nio.channels.SocketChannel
import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Handle device discovery and connection setup using the Apple device manager protocol.
 *
 * Failures while selecting and connecting to a device are reported via DiscoveryException
 * subclasses:
 * - Transport failures
 * - Timeout conditions
 * - Rejection responses (the specific usbmuxd error code)
 * - Protocol errors (malformed responses from the device)
 *
 * See DiscoveryException for specific error types handled here.
 */
class DeviceDiscovery private constructor(
    private val transport: io.ktor.network.selector.SelectorManager,
    private val config: DiscoveryConfig
) {
    /**
     * Tags for request headers start at 1 and come from one atomic counter, so concurrent calls on
     * the same instance never reuse a tag.
     */
    private val requestIds = AtomicInteger(1)

    /**
     * Creates a device discovery client.
     *
     * @param transport The transport to use for opening a connection to the device.
     */
    constructor(transport: io.ktor.network.selector.SelectorManager) : this(transport, DiscoveryConfig())

    /**
     * Discovers connected devices by listening for Attached events.
     * Listening stops once the transport is closed after the connect timeout.
     * If no device is connected, the list will be empty.
     *
     * @return List of discovered devices.
     */
    suspend fun discoverDevices(): List<DiscoveredDevice> {
        val (connection, client, closeTransport) = openTransport()
        val devices = mutableListOf<DiscoveredDevice>()
        // The loop below only ends when a read throws. Closing the transport after
        // connectTimeoutMillis is what forces that, so the listen window is the connect timeout,
        // not the discovery timeout.
        val closeJob = CoroutineScope(Dispatchers.IO).launch {
            delay(config.responseTimeoutMs)
            closeTransport()
        }

        try {
            val listenRequest = """
                <?xml version="1.0" encoding="UTF-8"?>
                <!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" "http://www.apple.com/DTDs/PropertyList-1.0.dtd">
                <plist version="1.0"><dict>
                    <key>ClientVersionString</key><string>LightShare-1.0</string>
                    <key>MessageType</key><string>Listen</string>
                    <key>ProgName</key><string>LightShare</string>
                </dict></plist>
            """.trimIndent()

            sendRequest(client, listenRequest, requestIds.getAndIncrement())

            while (true) {
                val response = readResponse(connection)
                // Skips the Result reply to the Listen request itself. Only Attached events add
                // devices.
                if (response.contains("<string>Result</string>")) continue

                if (response.contains("<string>Attached</string>")) {
                    val deviceId = Regex("<key>DeviceID</key>\\s*<integer>(\\d+)</integer>")
                        .find(response)?.groupValues?.get(1)?.toIntOrNull()
                    // An Attached event without a numeric DeviceID is dropped rather than ending
                    // discovery.
                    if (deviceId == null) continue

                    val propertiesBlock = Regex("<key>Properties</key>\\s*<dict>(.*?)</dict>", RegexOption.DOT_MATCHES_ALL)
                        .find(response)?.groupValues?.get(1)
                    // The lazy match stops at the first </dict>. Without a Properties dict, the
                    // whole message is searched instead.
                    val properties = propertiesBlock ?: response
                    val serial = Regex("<key>SerialNumber</key>\\s*<string>([^<]+)</string>")
                        .find(properties)?.groupValues?.get(1)
                    val connectionType = Regex("<key>ConnectionType</key>\\s*<string>([^<]+)</string>")
                        .find(properties)?.groupValues?.get(1)

                    // A device reported twice is added twice. There is no de-duplication.
                    devices += DiscoveredDevice(deviceId, serial, connectionType)
                }
            }
        } catch (e: Exception) {
            // The listen loop ends when the transport is closed or a read fails.
            // Return whatever was found (even if empty - no device connected).
        } finally {
            // Both close functions swallow errors, so closing here after the timer already closed
            // is harmless.
            closeJob.cancel()
            closeTransport()
        }

        return devices
    }

    /**
     * Discovers a device and opens a user-space connection to the given port.
     *
     * Error Conditions:
     * - `TransportOpenFailure`: Could not establish the initial socket connection
     * - `DiscoveryTimeout`: Discovery did not finish within the configured timeout
     * - `NoDeviceFound`: No device was discovered
     * - `ConnectRejected`: usbmuxd rejected the connection request with an error code
     * - `MissingResultCode`: The connect response did not contain a valid result code
     * - `ConnectFailure`: An error occurred during connection establishment
     *
     * @param port The user-space port number to connect to on the device.
     * @param devices Optional pre-discovered devices to select from. If empty or null,
     *                discovery is performed automatically.
     * @return A LinkConnection representing the established connection.
     * @throws DiscoveryException If any step of device discovery or connection fails.
     *         See the subclasses (TransportOpenFailure, DiscoveryTimeout, etc.) for details.
     */
    suspend fun selectAndConnect(port: Int, devices: List<DiscoveredDevice>?): LinkConnection {
        val discovered = if (devices.isNullOrEmpty()) {
            // A timeout yields null, which becomes DiscoveryTimeout. A completed but empty
            // discovery falls through to NoDeviceFound instead.
            withTimeoutOrNull(config.deviceDiscoveryTimeoutMs.toDuration(DurationUnit.MILLISECONDS)) {
                discoverDevices()
            } ?: throw DiscoveryException.DiscoveryTimeout("device discovery")
        } else {
            devices
        }

        val target = when {
            discovered.isEmpty() -> null
            // With preferUsb, the first USB device wins, otherwise the first device of any type.
            config.preferUsbOverNetwork -> discovered.firstOrNull { it.connectionType == "USB" } ?: discovered.firstOrNull()
            else -> discovered.firstOrNull()
        } ?: throw DiscoveryException.NoDeviceFound()

        return connectToDevice(target, port)
    }

    private suspend fun connectToDevice(device: DiscoveredDevice, port: Int): LinkConnection {
        val (connection, client, closeTransport) = openTransport()

        // Terminology:
        // - User-space port: the port from the app's perspective (e.g., 1234).
        // - Wire port: the port encoded in usbmuxd "Connect" messages (byte-swapped).
        val wirePort = ((port and 0xFF00) shr 8) or ((port and 0x00FF) shl 8)
        val tag = requestIds.getAndIncrement()

        // PortNumber carries the byte-swapped port. For example, 1234 (0x04D2) is sent as 0xD204 =
        // 53764.
        val connectRequest = """
            <?xml version="1.0" encoding="UTF-8"?>
            <!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" "http://www.apple.com/DTDs/PropertyList-1.0.dtd">
            <plist version="1.0"><dict>
                <key>ClientVersionString</key><string>LightShare-1.0</string>
                <key>DeviceID</key><integer>${device.deviceId}</integer>
                <key>MessageType</key><string>Connect</string>
                <key>PortNumber</key><integer>$wirePort</integer>
                <key>ProgName</key><string>LightShare</string>
            </dict></plist>
        """.trimIndent()

        try {
            sendRequest(client, connectRequest, tag)
            val response = withTimeout(config.responseTimeoutMs.toDuration(DurationUnit.MILLISECONDS)) {
                readResponse(connection)
            }
            val code = Regex("<key>Number</key>\\s*<integer>(\\d+)</integer>")
                .find(response)?.groupValues?.get(1)?.toIntOrNull()
                ?: throw DiscoveryException.MissingResultCode(
                    "No result code in connect response"
                )

            // Result 0 means accepted. The exception reports the user-space port, not the wire
            // port.
            if (code != 0) {
                closeTransport()
                throw DiscoveryException.ConnectRejected(port, code)
            }

            // On success the transport stays open, and closing it becomes the job of the returned
            // LinkConnection.
            return LinkConnection(connection, client, closeTransport)
        } catch (e: DiscoveryException) {
            // Re-throw discovery-specific exceptions as-is
            closeTransport()
            // The transport may already be closed by the rejection branch. A second close is
            // absorbed by runCatching.
            throw e
        } catch (e: Exception) {
            // Wrap unexpected exceptions in ConnectFailure
            closeTransport()
            throw DiscoveryException.ConnectFailure(e)
        }
    }

    private suspend fun openTransport(): Triple<ByteReadChannel, ByteWriteChannel, () -> Unit> {
        return try {
            val isWindows = System.getProperty("os.name").lowercase().contains("win")
            // Windows reaches the mux over TCP on localhost at config.windowsTcpPort. Other systems use
            // the Unix domain socket at config.unixSocketPath.
            if (isWindows) {
                val address = io.ktor.network.sockets.InetSocketAddress("127.0.0.1", config.windowsTcpPort)
                val socket = io.ktor.network.sockets.aSocket(transport).tcp().connect(address)
                Triple(
                    socket.openReadChannel(),
                    socket.openWriteChannel(false),
                    { runCatching { socket.close() } }
                )
            } else {
                val channel = withContext(Dispatchers.IO) {
                    SocketChannel.open(java.net.StandardProtocolFamily.UNIX).apply {
                        try {
                            connect(java.net.UnixDomainSocketAddress.of(config.unixSocketPath))
                            configureBlocking(true)
                        } catch (e: Exception) {
                            runCatching { close() }
                            throw e
                        }
                    }
                }
                val socketInput = java.nio.channels.Channels.newInputStream(channel)
                val socketOutput = java.nio.channels.Channels.newOutputStream(channel)
                val connection = socketInput.toByteReadChannel(Dispatchers.IO)
                val writeChannel = io.ktor.utils.io.ByteChannel(true)
                // Dispatchers.IO[Job] is null, so this Job has no parent. The pump is not
                // cancelled with the caller and runs until an IOException is thrown or the
                // transport is closed.
                val writeScope = CoroutineScope(
                    Dispatchers.IO + Job(Dispatchers.IO[Job]) + CoroutineName("OutputStream-Write-Bridge")
                )
                // Bytes are copied and flushed one at a time, so each written byte reaches the
                // socket without waiting for more.
                writeScope.launch {
                    // Pumps bytes written to the channel into the socket's output stream.
                    val buffer = ByteArray(1)
                    try {
                        while (true) {
                            writeChannel.readFully(buffer, 0, 1)
                            socketOutput.write(buffer)
                            socketOutput.flush()
                        }
                    } catch (e: IOException) {
                        // The channel or the socket was closed; writers waiting on the channel fail too.
                        writeChannel.cancel(e)
                    }
                }
                Triple(
                    connection,
                    writeChannel,
                    { runCatching { channel.close() }; writeScope.cancel() }
                )
            }
        } catch (e: IOException) {
            // Only IOException is mapped. Other failures while opening propagate unchanged.
            throw DiscoveryException.TransportOpenFailure(e)
        }
    }

    private suspend fun sendRequest(client: ByteWriteChannel, request: String, tag: Int) {
        val requestBytes = request.toByteArray()
        // The header is four 4-byte fields, counted in the total length. A 300-byte plist gives
        // 316.
        val plistLen = 16 + requestBytes.size
        writeLength(client, plistLen)
        // Header fields in order: total length, version 1, message type 8, tag.
        writeLength(client, 1)
        writeLength(client, 8)
        writeLength(client, tag)
        client.writeByteArray(requestBytes)
        client.flush()
    }

    private suspend fun writeLength(client: ByteWriteChannel, value: Int) {
        // Every header field is byte-reversed before writing. readLength reverses the same way, so
        // sent and received headers agree.
        client.writeInt(Integer.reverseBytes(value))
    }

    private suspend fun readLength(connection: ByteReadChannel): Int {
        return Integer.reverseBytes(connection.readInt())
    }

    private suspend fun readResponse(connection: ByteReadChannel): String {
        val totalLength = readLength(connection)
        // Version, type and tag are read only to consume the 16-byte header. None of them is
        // checked.
        val version = readLength(connection)
        val reqType = readLength(connection)
        val respTag = readLength(connection)
        val plistLength = totalLength - 16
        // A total length of 16 or less yields an empty body, which matches none of the callers'
        // patterns.
        if (plistLength <= 0) return ""
        val buffer = ByteArray(plistLength)
        connection.readFully(buffer, 0, plistLength)
        return String(buffer)
    }
}
