package obrenex.lightshare.nearby.ble

import com.sun.jna.Native
import com.sun.jna.ptr.IntByReference
import java.util.concurrent.ConcurrentHashMap
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger

/**
 * Serves our ATT table to centrals that connect over the LE ATT fixed channel: a listening
 * L2CAP socket bound to CID 4, with one thread per accepted link.
 *
 * Each request of a link is handled by [AttDatabase] and its reply written back; [sendTo]
 * pushes notifications over the same socket.
 */
class AttServer(
    private val protocol: AttDatabase,
    private val callbacks: GattCallbacks,
    private val onDisconnect: (String) -> Unit,
) {
    /**
     * Keyed by central address, so there is at most one link per central; the accept thread and
     * the link threads both change it.
     */
    private val links = ConcurrentHashMap<String, AttConnection>()

    @Volatile
    private var listenFd: Int = -1

    @Volatile
    private var stopped = false

    /**
     * Daemon, so the accept loop never keeps the JVM alive. It can be started only once; a second
     * successful start() would throw from Thread.start.
     */
    private val thread = Thread(::runAcceptLoop, "lightshare-le-att-server").apply {
        isDaemon = true
    }

    /** Bind the listener and start accepting; false only when the socket cannot be set up. */
    fun start(): Boolean {
        // AF_BLUETOOTH, SOCK_SEQPACKET | SOCK_NONBLOCK | SOCK_CLOEXEC, BTPROTO_L2CAP
        val fd = LeSocket.libc.socket(31, 5 or 0x800 or 0x80000, 0)
        if (fd < 0) {
            Logger.error("Nearby/ATT: no Bluetooth socket (errno ${Native.getLastError()})")
            return false
        }
        // BDADDR_ANY with the LE public address type; 14 is the size of `sockaddr_l2`.
        if (LeSocket.libc.bind(fd, LeSocket.addressBytes("00:00:00:00:00:00", 1), 14) < 0 ||
            LeSocket.libc.listen(fd, 8) < 0
        ) {
            Logger.error(
                "Nearby/ATT: cannot listen on the ATT channel (errno ${Native.getLastError()}); " +
                    "incoming links stay with bluetoothd",
            )
            LeSocket.libc.close(fd)
            return false
        }
        // Set before the thread starts, so the loop polls the bound descriptor.
        listenFd = fd
        thread.start()
        LogStore.append(
            'D',
            "DEBUG",
            "Nearby/ATT: serving LSN on incoming links, handles " +
                "0x%04x-0x%04x".format(protocol.layout.service, protocol.layout.controlNext()),
        )
        return true
    }

    /** Stop accepting and drop every link we are serving. */
    fun stop() {
        if (stopped) return
        stopped = true
        // The accept loop notices stopped within one 300 ms poll.
        if (listenFd >= 0) LeSocket.libc.close(listenFd)
        // A snapshot, because each closed link removes itself from the map while this runs.
        links.values.toList().forEach { it.close() }
    }

    /** State of the served link from [centralAddress], or null when it has none. */
    fun stateFor(centralAddress: String): BleConnectionState? = links[centralAddress]

    /** NOTIFY [value] over the served link from [centralAddress]; false when it is gone. */
    fun sendTo(centralAddress: String, value: ByteArray): Boolean {
        val link = links[centralAddress] ?: return false
        if (!link.isConnected) return false
        return link.send(protocol.buildNotification(link, value))
    }

    private fun runAcceptLoop() {
        // Reused for every accept; addressLength is reset each time because accept4 overwrites it.
        val remote = ByteArray(14)
        val addressLength = IntByReference(14)
        while (!stopped) {
            // POLLIN, 300 ms
            if (LeSocket.pollFd(listenFd, 1, 300) <= 0) continue
            addressLength.value = 14
            val fd = LeSocket.libc.accept4(
                listenFd,
                remote,
                addressLength,
                0x80000 or 0x800, // SOCK_CLOEXEC | SOCK_NONBLOCK
            )
            if (fd < 0) {
                // 11 is EAGAIN
                if (!stopped && Native.getLastError() != 11) {
                    LogStore.append(
                        'D',
                        "DEBUG",
                        "Nearby/ATT: accept failed (errno ${Native.getLastError()})",
                    )
                }
                continue
            }
            val central = LeSocket.formatAddress(remote)
            val link = AttConnection(fd, central)
            // A new link from the same central closes and replaces the old one.
            links.put(central, link)?.close()
            LogStore.append('D', "DEBUG", "Nearby/ATT: central $central on our server")
            Thread({ runLink(link) }, "lightshare-le-att-${central}").apply {
                isDaemon = true
            }.start()
        }
    }

    private fun runLink(link: AttConnection) {
        link.serve()
    }

    /** One central linked to our ATT server. Also the [BleConnectionState] its requests see. */
    private inner class AttConnection(private val fd: Int, override val deviceName: String) :
        BleConnectionState {
        // Default LE ATT_MTU.
        @Volatile
        override var mtu: Int = 23

        @Volatile
        override var isConnected: Boolean = false

        @Volatile
        override var manufacturerData: ByteArray? = null

        @Volatile
        override var isAdvertising: Boolean = false

        private val lock = Any()

        @Volatile
        private var closed = false

        /**
         * The lock keeps replies and sendTo notifications from interleaving. MSG_NOSIGNAL makes a
         * send on a dropped link return an error instead of raising SIGPIPE.
         */
        fun send(bytes: ByteArray): Boolean = synchronized(lock) {
            if (closed) return false
            // 16384 is MSG_NOSIGNAL
            LeSocket.libc.send(fd, bytes, bytes.size.toLong(), 16384) >= 0
        }

        fun close() {
            if (closed) return
            closed = true
            LeSocket.libc.close(fd)
        }

        /** Serve requests until the central drops the link or [stop] closes it. */
        fun serve() {
            // SOCK_SEQPACKET returns one PDU per recv; anything past 525 bytes is cut off.
            val buffer = ByteArray(525)
            try {
                while (!closed) {
                    // POLLIN, 200 ms
                    if (LeSocket.pollFd(fd, 1, 200) <= 0) continue
                    val read = LeSocket.libc.recv(fd, buffer, buffer.size.toLong(), 0)
                    // 0 means the central closed the link. EAGAIN only means poll woke up with no
                    // data. Any other error ends the link.
                    if (read <= 0) {
                        // 11 is EAGAIN
                        if (read >= 0 || Native.getLastError() != 11) break
                        continue
                    }
                    // A null result sends no reply.
                    val response =
                        protocol.handlePdu(buffer.copyOf(read.toInt()), this) ?: continue
                    send(response)
                }
            } catch (e: Throwable) {
                LogStore.append('D', "DEBUG", "Nearby/ATT: link with $deviceName failed: ${e.message}")
            }
            close()
            // The two-argument remove leaves a replacement link from the same central in place.
            links.remove(deviceName, this)
            isConnected = false
            LogStore.append('D', "DEBUG", "Nearby/ATT: link with $deviceName ended")
            // Runs once per link, both when the central drops it and after stop().
            onDisconnect(deviceName)
        }
    }
}
