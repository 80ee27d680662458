/*
 * Runs the ATT client side of an LE link and answers the peer's own ATT requests on the same
 * socket. open connects and hands the descriptor over, start launches the reader thread and
 * exchanges the MTU, and discover, read and write each go through request. The reader thread
 * routes each incoming PDU: responses go to the queue that request waits on, notifications go to
 * the handler, and other requests go to the attached AttDatabase.
 */
package obrenex.lightshare.nearby.ble

import com.sun.jna.Native
import com.sun.jna.ptr.IntByReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import obrenex.lightshare.nearby.ble.AttDatabase.Companion.readU16
import obrenex.lightshare.nearby.ble.AttDatabase.Companion.toLeBytes
import obrenex.lightshare.nearby.ble.AttDatabase.Companion.uuidBytes

/**
 * ATT client on an outbound LE link (an L2CAP socket on the ATT channel): MTU exchange, discovery
 * of our service, reads, writes and the peer's notifications. Requests the peer makes on the same
 * link are answered from the attached [AttDatabase].
 */
class GattClient private constructor(private val fd: Int, private val address: String) {
    /** Value handles of INFO and CONTROL, and CONTROL's client configuration descriptor. */
    class GattHandles(val info: Int, val control: Int, val cccd: Int)

    @Volatile
    var negotiatedMtu: Int? = null
    val mtu: Int get() = negotiatedMtu ?: 23

    @Volatile
    private var server: AttDatabase? = null
    private val responses = LinkedBlockingQueue<ByteArray>()
    /**
     * Held over a whole request and its answer, so only one ATT request is outstanding and no
     * caller takes another's reply.
     */
    private val requestLock = Any()
    /**
     * Serializes writes from callers and from the reader thread, which confirms indications and
     * answers the peer's requests.
     */
    private val sendLock = Any()
    @Volatile
    private var notificationHandler: ((Int, ByteArray) -> Unit)? = null
    @Volatile
    private var closedHandler: (() -> Unit)? = null
    @Volatile
    private var closed = false

    /** What the attached server sees of this link. */
    private val link = object : BleConnectionState {
        override val deviceName: String get() = address
        // Writes through to negotiatedMtu, so an MTU the peer sets via the attached server also
        // sizes this client's reads.
        override var mtu: Int
            get() = this@GattClient.mtu
            set(value) { negotiatedMtu = value }
        override var isConnected = false
        override var manufacturerData: ByteArray? = null
        override var isAdvertising = false
    }

    fun attach(database: AttDatabase?) {
        server = database
    }

    fun onNotification(handler: (Int, ByteArray) -> Unit) {
        notificationHandler = handler
    }

    fun onClosed(handler: () -> Unit) {
        closedHandler = handler
        // A handler set after the link has closed runs at once.
        if (closed) handler()
    }

    /** Starts reading the link and exchanges the MTU. */
    fun start() {
        // The reader must run first, since only it queues the answers that request waits on.
        Thread(::readLoop, "lightshare-le-gatt-$address").apply { isDaemon = true }.start()
        // Asks for 517; a 0x03 reply carries the peer's MTU at offset 1, clamped to 23..517, while
        // an Error Response keeps 23.
        val reply = request(byteArrayOf(0x02) + toLeBytes(517))
        if (reply[0] == 0x03.toByte() && reply.size >= 3) negotiatedMtu = readU16(reply, 1).coerceIn(23, 517)
    }

    fun discover(serviceUuid: String, infoUuid: String, controlUuid: String): GattHandles {
        // Find By Type Value Request for the primary service (0x2800) with this UUID; the 0x07
        // reply holds the service's first handle at offset 1 and its end handle at offset 3.
        val found = request(byteArrayOf(0x06) + toLeBytes(1) + toLeBytes(0xFFFF) + toLeBytes(0x2800) + uuidBytes(serviceUuid))
        if (found[0] != 0x07.toByte()) throw BleOperationException("$address has no nearby service")
        val end = readU16(found, 3)
        var handle = readU16(found, 1)
        var info = 0
        var control = 0
        // Characteristic declarations: handle, properties, value handle, UUID.
        while (handle < end) {
            // Read By Type for characteristic declarations (0x2803); any other reply, such as an
            // Error Response once none remain, stops the search.
            val reply = request(byteArrayOf(0x08) + toLeBytes(handle) + toLeBytes(end) + toLeBytes(0x2803))
            if (reply[0] != 0x09.toByte()) break
            val length = reply[1].toInt() and 0xFF
            var at = 2
            // With 128-bit UUIDs length is 21, so a 44-byte reply holds entries at offsets 2 and
            // 23, each with its value handle at +3 and its UUID from +5.
            while (at + length <= reply.size) {
                val uuid = reply.copyOfRange(at + 5, at + length)
                if (uuid.contentEquals(uuidBytes(infoUuid))) info = readU16(reply, at + 3)
                if (uuid.contentEquals(uuidBytes(controlUuid))) control = readU16(reply, at + 3)
                handle = readU16(reply, at) + 1
                at += length
            }
        }
        if (info == 0 || control == 0) throw BleOperationException("$address lacks INFO or CONTROL")
        // The descriptor is taken to follow CONTROL's value handle.
        return GattHandles(info, control, control + 1)
    }

    /** Reads a value, continuing with Read Blob while parts fill the MTU. */
    fun read(handle: Int): ByteArray {
        var part = expect(request(byteArrayOf(0x0A) + toLeBytes(handle)), 0x0B)
        var value = part.copyOfRange(1, part.size)
        // A part as long as the MTU may have more behind it, so Read Blob continues at offset
        // value.size until a shorter part arrives.
        while (part.size == mtu) {
            part = expect(request(byteArrayOf(0x0C) + toLeBytes(handle) + toLeBytes(value.size)), 0x0D)
            value += part.copyOfRange(1, part.size)
        }
        return value
    }

    fun write(handle: Int, value: ByteArray) {
        expect(request(byteArrayOf(0x12) + toLeBytes(handle) + value), 0x13)
    }

    /** Notifies CONTROL's value to the peer through our attached server. */
    fun notify(value: ByteArray): Boolean {
        val database = server ?: return false
        return send(database.buildNotification(link, value))
    }

    fun close() {
        if (closed) return
        closed = true
        // The reader sees closed within one 200 ms poll, exits and runs the closed handler.
        LeSocket.libc.close(fd)
    }

    private fun expect(reply: ByteArray, opcode: Int): ByteArray {
        if (reply[0] != opcode.toByte()) {
            // An Error Response carries its error code at byte 4; 0 is shown for a shorter reply.
            throw BleOperationException("ATT error 0x%02x from $address".format(reply.getOrElse(4) { 0 }))
        }
        return reply
    }

    private fun request(pdu: ByteArray): ByteArray = synchronized(requestLock) {
        responses.clear()
        if (!send(pdu)) throw BleOperationException("link to $address is down")
        responses.poll(10, TimeUnit.SECONDS) ?: throw BleOperationException("no ATT answer from $address")
    }

    private fun send(pdu: ByteArray): Boolean = synchronized(sendLock) {
        // 16384 is MSG_NOSIGNAL
        !closed && LeSocket.libc.send(fd, pdu, pdu.size.toLong(), 16384) >= 0
    }

    private fun readLoop() {
        val buffer = ByteArray(525)
        while (!closed) {
            // POLLIN, 200 ms
            if (LeSocket.pollFd(fd, 1, 200) <= 0) continue
            val read = LeSocket.libc.recv(fd, buffer, buffer.size.toLong(), 0)
            // 11 is EAGAIN
            if (read <= 0) if (read < 0 && Native.getLastError() == 11) continue else break
            val pdu = buffer.copyOf(read.toInt())
            val op = pdu[0].toInt() and 0xFF
            // Odd opcodes are responses for request. Peer requests that no attached server answers
            // get Error Response 0x06 unless they carry the command bit 0x40.
            when {
                op == 0x1B || op == 0x1D -> {
                    // An indication (0x1D) is confirmed with 0x1E; a notification needs no reply.
                    if (op == 0x1D) send(byteArrayOf(0x1E))
                    if (pdu.size >= 3) notificationHandler?.invoke(readU16(pdu, 1), pdu.copyOfRange(3, pdu.size))
                }
                // Responses, including Error Response, answer our pending request.
                op == 0x01 || op and 1 == 1 -> responses.offer(pdu)
                else -> server?.handlePdu(pdu, link)?.let { send(it) }
                    ?: if (op and 0x40 == 0) send(byteArrayOf(0x01, op.toByte(), 0, 0, 0x06)) else Unit
            }
        }
        close()
        closedHandler?.invoke()
    }

    companion object {
        /**
         * Connects to [address] on the ATT channel; [cancelled] is polled while the connect is
         * pending and gives up when it turns true.
         */
        fun open(address: String, random: Boolean, cancelled: () -> Boolean): GattClient {
            // AF_BLUETOOTH, SOCK_SEQPACKET | SOCK_NONBLOCK | SOCK_CLOEXEC, BTPROTO_L2CAP
            val fd = LeSocket.libc.socket(31, 5 or 0x800 or 0x80000, 0)
            if (fd < 0) throw BleOperationException("no Bluetooth socket (errno ${Native.getLastError()})")
            try {
                if (LeSocket.libc.bind(fd, LeSocket.addressBytes("00:00:00:00:00:00", 1), 14) < 0) {
                    throw BleOperationException("bind failed (errno ${Native.getLastError()})")
                }
                // 115 is EINPROGRESS; address types: 1 LE public, 2 LE random.
                if (LeSocket.libc.connect(fd, LeSocket.addressBytes(address, if (random) 2 else 1), 14) < 0 &&
                    Native.getLastError() != 115
                ) {
                    throw BleOperationException("connect failed (errno ${Native.getLastError()})")
                }
                // The connect gets 20 seconds, with cancelled checked after each 200 ms poll.
                val deadline = System.nanoTime() + 20_000_000_000L
                // POLLOUT
                while (LeSocket.pollFd(fd, 4, 200) <= 0) {
                    if (cancelled() || System.nanoTime() > deadline) throw BleOperationException("connect to $address gave up")
                }
                // SOL_SOCKET, SO_ERROR
                val error = IntByReference()
                LeSocket.libc.getsockopt(fd, 1, 4, error, IntByReference(4))
                if (error.value != 0) throw BleOperationException("connect to $address failed (errno ${error.value})")
                return GattClient(fd, address)
            } catch (e: Exception) {
                // On failure the descriptor is closed here; on success the new client owns it.
                LeSocket.libc.close(fd)
                throw e
            }
        }
    }
}
