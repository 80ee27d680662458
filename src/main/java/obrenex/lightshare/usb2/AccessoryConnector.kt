/*
 * Finds an Android phone on the USB bus through libusb, switches it into Android Open Accessory
 * (AOA) mode if needed, and returns a blocking input/output stream pair over its bulk endpoints.
 * openAccessory first looks for a device already in accessory mode, then scans for phones to
 * switch, and polls until the phone re-enumerates. The handle used for switching is cached between
 * calls, keyed by bus and address. Both returned streams share one ActiveLink, so closeActiveLink
 * must be used to end a session: it stops new transfers, waits for running ones, then frees the
 * handle. On Windows, access errors are published through state.
 */
package obrenex.lightshare.usb2

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import org.usb4java.ConfigDescriptor
import org.usb4java.Context
import org.usb4java.Device
import org.usb4java.DeviceDescriptor
import org.usb4java.DeviceHandle
import org.usb4java.DeviceList
import org.usb4java.LibUsb

object AccessoryConnector {
    /**
     * Value published in state: PhoneInUse when opening failed with an access or not-supported
     * error on Windows, and Idle when that happened during the quiet accessory probe.
     */
    sealed class ConnectionState {
        data class PhoneInUse(val adbRunning: Boolean) : ConnectionState()
        object Idle : ConnectionState()
    }

    /**
     * Devices whose descriptor vendor ID is not in this set are skipped by the scan in
     * openAccessory and never opened.
     */
    private val androidVendorIds = setOf(
        0x18D1, 0x04E8, 0x2717, 0x0BB4, 0x12D1, 0x04DD, 0x22B8, 0x1004,
        0x0FCE, 0x0502, 0x05C6, 0x2A70, 0x22D9, 0x1EB0, 0x2E04, 0x19D2,
        0x0B05, 0x1782, 0x201E, 0x2314, 0x2970, 0x1EBF, 0x2A45, 0x0E8D,
        0x339B, 0x109B, 0x2B0E
    )

    /**
     * Paired with vendor 0x18D1, these product IDs mark a device that is already in accessory
     * mode; only such devices are opened as accessories.
     */
    private val accessoryProductIds = setOf(0x2D00, 0x2D01, 0x2D02, 0x2D03, 0x2D04, 0x2D05)

    // AOA identification strings, sent in index order
    private val accessoryIdentity = arrayOf(
        "Exampleco",
        "LightShare USB",
        "LightShare File Transfer",
        "1.0",
        "https://exampleco.example",
        ""
    )

    /**
     * An absent os.name gives an empty string, so isWindows is false and the Windows-only error
     * handling is skipped.
     */
    private val isWindows =
        (System.getProperty("os.name") ?: "").lowercase().contains("win")

    /**
     * Created once when the object is first used; null if libusb init fails or the native library
     * throws, in which case openAccessory and findAccessoryDevice return null on every call.
     */
    private val usbContext = try {
        val ctx = Context()
        val init = LibUsb.init(ctx)
        if (init == LibUsb.SUCCESS) {
            val v = LibUsb.getVersion()
            LogStore.append('D', "DEBUG", "AOA: libusb ${v.major()}.${v.minor()}.${v.micro()}")
            ctx
        } else {
            Logger.error("AOA: libusb init failed: ${LibUsb.errorName(init)} (${LibUsb.strError(init)})")
            null
        }
    } catch (t: Throwable) {
        Logger.error("AOA: libusb native unavailable: $t")
        null
    }

    /**
     * null means no reported problem; it is reset on a successful connection, on resetConnection,
     * and when a scan sees no device from androidVendorIds.
     */
    private val _state = MutableStateFlow<ConnectionState?>(null)
    val state: StateFlow<ConnectionState?> = _state

    /**
     * Time of the last kill request to the adb server, used to send at most one request per 15
     * seconds.
     */
    @Volatile private var lastAdbKillMillis = 0L
    @Volatile private var lastProbeMessage: String? = null

    /**
     * Matches only on the executable's file name, e.g. "C:\tools\adb.exe" becomes "adb.exe" after
     * slashes are normalised and the path is cut.
     */
    private fun isAdbProcess(handle: ProcessHandle): Boolean {
        val command = handle.info().command().orElse("")
        val fileName = command.replace('\\', '/').substringAfterLast('/')
        return fileName.equals("adb.exe", ignoreCase = true)
    }

    /**
     * Any failure while listing processes counts as adb not running.
     */
    private fun isAdbRunning(): Boolean = runCatching {
        ProcessHandle.allProcesses().anyMatch { isAdbProcess(it) }
    }.getOrDefault(false)

    /**
     * Always records the error in sb; the state change and adb handling apply only on Windows and
     * only for ERROR_NOT_SUPPORTED or ERROR_ACCESS.
     */
    private fun reportLibusbError(err: Int, context: String, sb: StringBuilder, quiet: Boolean) {
        sb.append("$context: ${LibUsb.errorName(err)}; ")
        if (!isWindows) return
        if (err != LibUsb.ERROR_NOT_SUPPORTED && err != LibUsb.ERROR_ACCESS) return
        if (quiet) {
            _state.value = ConnectionState.Idle
            return
        }

        val adbRunning = isAdbRunning()
        // Asks adb to quit only when the error is ERROR_ACCESS and an adb.exe process exists;
        // ERROR_NOT_SUPPORTED just reports PhoneInUse.
        if (adbRunning && err == LibUsb.ERROR_ACCESS) {
            val now = System.currentTimeMillis()
            if (now - lastAdbKillMillis >= 15_000) {
                lastAdbKillMillis = now
                runCatching {
                    // adb server protocol: 4-digit hex length followed by the request
                    Socket().use { sock ->
                        sock.connect(InetSocketAddress("127.0.0.1", 5037), 1_000)
                        val req = "host:kill".toByteArray(Charsets.US_ASCII)
                        val out = sock.getOutputStream()
                        // The length prefix is four lowercase hex digits, so the 9-byte
                        // "host:kill" is sent as "0009host:kill".
                        out.write(String.format("%04x", req.size).toByteArray(Charsets.US_ASCII))
                        out.write(req)
                        out.flush()
                        sock.soTimeout = 1_000
                        // Waits up to the 1 s timeout for a reply and discards it; any read
                        // failure is ignored.
                        runCatching { sock.getInputStream().read(ByteArray(4)) }
                    }
                    LogStore.append('D', "DEBUG", "AOA: asked the adb server to quit - it was holding the phone's USB interface")
                }
            }
        }
        _state.value = ConnectionState.PhoneInUse(adbRunning)
    }

    /**
     * Suppresses a message identical to the previous one, so repeated calls with the same outcome
     * log it once.
     */
    private fun logProbe(message: String) {
        if (message == lastProbeMessage) return
        lastProbeMessage = message
        LogStore.append('D', "DEBUG", "AOA probe: $message")
    }

    /**
     * Lets findAccessoryDevice tell apart "no accessory device" (null StreamPair) from "accessory
     * found but could not be opened" (StreamPair with null streams).
     */
    private class StreamPair(
        val streams: Pair<InputStream, OutputStream>?
    )

    /**
     * Shared by both streams of one session; closed stops new transfers, and inFlight counts bulk
     * transfers in progress so closeActiveLink can wait for them before closing the handle.
     */
    private class ActiveLink(val handle: DeviceHandle) {
        @Volatile var closed = false
            private set
        val inFlight = AtomicInteger(0)

        fun close() {
            closed = true
        }
    }

    /**
     * Formats as zero-padded uppercase hex, e.g. 0x1234 and 0xAB give "1234:00AB".
     */
    private fun describeId(vendor: Int, product: Int): String =
        "%04X:%04X".format(vendor, product)

    /**
     * Holds an opened, not-yet-switched device handle together with the deviceKey it was opened
     * for.
     */
    private class CachedHandle(val handle: DeviceHandle, val key: Long)

    private var cached: CachedHandle? = null

    /**
     * Bus number goes in the upper 32 bits and device address in the lower, e.g. bus 1 address 5
     * gives 0x0000000100000005.
     */
    private fun deviceKey(device: Device): Long =
        (LibUsb.getBusNumber(device).toLong() shl 32) or
            (LibUsb.getDeviceAddress(device).toLong() and 0xFFFFFFFFL)

    /**
     * Returns the cached handle when the key matches; otherwise closes the cached one and opens,
     * claims and caches a new handle, so at most one such handle is open at a time.
     */
    private fun openDeviceHandle(device: Device, sb: StringBuilder): DeviceHandle? {
        val key = deviceKey(device)
        cached?.let {
            if (it.key == key) return it.handle
            closeCachedHandle()
        }
        val handle = DeviceHandle()
        val open = LibUsb.open(device, handle)
        if (open != LibUsb.SUCCESS) {
            reportLibusbError(open, "open for AOA switch", sb, quiet = false)
            return null
        }
        // A failed claim on interface 0 is only noted in sb; the handle is still cached and
        // returned.
        val pin = LibUsb.claimInterface(handle, 0)
        if (pin != LibUsb.SUCCESS) sb.append("pin claim: ${LibUsb.errorName(pin)}; ")
        cached = CachedHandle(handle, key)
        return handle
    }

    private fun closeCachedHandle() {
        cached?.let {
            runCatching { LibUsb.releaseInterface(it.handle, 0) }
            runCatching { LibUsb.close(it.handle) }
        }
        cached = null
    }

    /**
     * Set by openAccessoryDevice for the streams just returned and cleared by closeActiveLink.
     */
    @Volatile private var activeLink: ActiveLink? = null

    /**
     * Ends any previous session first, so the streams from an earlier call stop working once this
     * is called.
     */
    fun openAccessory(): Pair<InputStream, OutputStream>? {
        closeActiveLink()
        val ctx = usbContext
        if (ctx == null) {
            logProbe("libusb unavailable (init failed at startup), USB detection disabled")
            return null
        }

        val sb = StringBuilder()

        // Only a successfully opened accessory returns here; a found but unopenable one falls
        // through to the scan of ordinary Android devices.
        findAccessoryDevice(sb)?.streams?.let {
            closeCachedHandle()
            _state.value = null
            logProbe("connected (device already in accessory mode)")
            return it
        }

        var sawAndroid = false
        // Keeps the cached handle open when it belongs to a device seen in this pass
        var pinned = false
        val list = DeviceList()
        val count = LibUsb.getDeviceList(ctx, list)
        if (count < 0) {
            logProbe("getDeviceList failed: ${LibUsb.errorName(count)}")
            return null
        }
        try {
            for (device in list) {
                val desc = DeviceDescriptor()
                // Devices whose descriptor cannot be read are skipped silently.
                if (LibUsb.getDeviceDescriptor(device, desc) != LibUsb.SUCCESS) continue
                val vendor = desc.idVendor().toInt() and 0xFFFF
                if (vendor !in androidVendorIds) continue
                val product = desc.idProduct().toInt() and 0xFFFF
                sawAndroid = true
                // Devices already in accessory mode were handled by findAccessoryDevice above, so
                // they are not switched again.
                if (vendor == 0x18D1 && product in accessoryProductIds) continue

                sb.append("android device ${describeId(vendor, product)} on bus; ")
                val handle = openDeviceHandle(device, sb) ?: continue
                val owned = cached?.key == deviceKey(device)
                // A pinned handle survives the cleanup after the loop, so the next call can reuse
                // it instead of reopening the device.
                if (owned) pinned = true
                // On a failed switch the loop moves to the next device, leaving this handle
                // cached.
                if (!switchToAccessoryMode(handle, sb)) continue
                // After a successful switch the phone drops off the bus, so the old handle is
                // closed rather than kept.
                closeCachedHandle()
                pinned = false
                // Polls every 500 ms for up to 8 s, about 16 attempts; the wait ends early on
                // success or after 3 polls that find the accessory but cannot open it.
                val deadline = System.currentTimeMillis() + 8000
                var misses = 0
                var attemptSb = StringBuilder()
                var streams: Pair<InputStream, OutputStream>? = null
                // Wait for the phone to re-enumerate as an accessory
                while (System.currentTimeMillis() < deadline) {
                    Thread.sleep(500)
                    attemptSb = StringBuilder()
                    val found = findAccessoryDevice(attemptSb) ?: continue
                    streams = found.streams
                    if (streams != null) break
                    if (++misses >= 3) break
                }
                if (streams != null) {
                    _state.value = null
                    logProbe("connected (switched ${describeId(vendor, product)} to accessory mode)")
                    return streams
                }
                // Only the last poll's messages are kept in the probe log.
                sb.append(attemptSb)
            }
        } finally {
            LibUsb.freeDeviceList(list, true)
        }
        if (!pinned) closeCachedHandle()

        // When a phone was seen, state keeps whatever reportLibusbError set during this pass.
        if (!sawAndroid) _state.value = null
        val message = if (sb.isEmpty()) "no Android device on the bus" else sb.toString().trimEnd(' ', ';')
        logProbe(message)
        return null
    }

    /**
     * Clears activeLink and marks the link closed before waiting, so streams throw "USB link
     * closed" instead of starting new transfers.
     */
    fun closeActiveLink() {
        val l = activeLink ?: return
        activeLink = null
        l.close()
        val deadline = System.currentTimeMillis() + 2_000
        // Each transfer times out after 500 ms, so the 2 s limit normally covers the last running
        // one; afterwards the handle is released and closed regardless, with errors ignored.
        while (l.inFlight.get() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        try {
            LibUsb.releaseInterface(l.handle, 0)
        } catch (e: Exception) {
        }
        try {
            LibUsb.close(l.handle)
        } catch (e: Exception) {
        }
    }

    /**
     * Full reset: drops both the session handle and the cached switching handle and clears the
     * published state.
     */
    fun resetConnection() {
        closeActiveLink()
        closeCachedHandle()
        _state.value = null
    }

    /**
     * Returns true once the start request has been issued; the phone then disconnects and
     * reappears as an accessory, which openAccessory polls for.
     */
    private fun switchToAccessoryMode(handle: DeviceHandle, sb: StringBuilder): Boolean {
        try {
            val protoBuf = ByteBuffer.allocateDirect(2)
            // Vendor IN request 51 (GET_PROTOCOL) reads a 2-byte protocol version into protoBuf.
            val read = LibUsb.controlTransfer(
                handle,
                (LibUsb.REQUEST_TYPE_VENDOR.toInt() or LibUsb.ENDPOINT_IN.toInt()).toByte(),
                51,
                0,
                0,
                protoBuf,
                5000
            )
            if (read < 2) {
                val why = if (read < 0) LibUsb.errorName(read)
                else "short read, $read bytes"
                sb.append("AOA GET_PROTOCOL failed ($why); ")
                return false
            }
            // The version is little-endian, e.g. bytes 02 00 give protocol 2.
            val protocol = (protoBuf.order(ByteOrder.LITTLE_ENDIAN).getShort(0).toInt() and 0xFFFF)
            if (protocol == 0) {
                sb.append("device reports no AOA support; ")
                return false
            }

            // Each identity string is sent with request 52 and its array position as the wIndex
            // value.
            for ((index, value) in accessoryIdentity.withIndex()) {
                val data = value.toByteArray(Charsets.UTF_8)
                var buf = ByteBuffer.allocateDirect(data.size).also { it.put(data); it.rewind() }
                val sent = LibUsb.controlTransfer(
                    handle,
                    (LibUsb.REQUEST_TYPE_VENDOR.toInt() or LibUsb.ENDPOINT_OUT.toInt()).toByte(),
                    52,
                    0,
                    index.toShort(),
                    buf,
                    5000
                )
                if (sent < 0) {
                    sb.append("AOA SEND_IDENT[$index] failed (${LibUsb.errorName(sent)}); ")
                    return false
                }
            }

            // Request 53 starts accessory mode; its result is not checked and true is returned.
            LibUsb.controlTransfer(
                handle,
                (LibUsb.REQUEST_TYPE_VENDOR.toInt() or LibUsb.ENDPOINT_OUT.toInt()).toByte(),
                53,
                0,
                0,
                ByteBuffer.allocateDirect(0),
                5000
            )
            sb.append("AOA start sent (protocol v$protocol); ")
            return true
        } catch (t: Exception) {
            Logger.error("AOA: switch to accessory mode failed", t)
            return false
        }
    }

    /**
     * Returns on the first accessory device in the list, opened or not, and null if none is
     * present or the list fails.
     */
    private fun findAccessoryDevice(sb: StringBuilder): StreamPair? {
        val ctx = usbContext ?: return null
        val list = DeviceList()
        val count = LibUsb.getDeviceList(ctx, list)
        if (count < 0) {
            sb.append("getDeviceList failed: ${LibUsb.errorName(count)}; ")
            return null
        }
        try {
            for (device in list) {
                val desc = DeviceDescriptor()
                if (LibUsb.getDeviceDescriptor(device, desc) != LibUsb.SUCCESS) continue
                val vendor = desc.idVendor().toInt() and 0xFFFF
                val product = desc.idProduct().toInt() and 0xFFFF
                if (vendor == 0x18D1 && product in accessoryProductIds) {
                    return StreamPair(openAccessoryDevice(device, sb, describeId(vendor, product)))
                }
            }
        } finally {
            LibUsb.freeDeviceList(list, true)
        }
        return null
    }

    /**
     * On every failure path the handle is closed and null returned, with the reason in sb; on
     * success the handle is owned by the new ActiveLink.
     */
    private fun openAccessoryDevice(
        device: Device,
        sb: StringBuilder,
        label: String
    ): Pair<InputStream, OutputStream>? {
        val handle = DeviceHandle()
        val open = LibUsb.open(device, handle)
        if (open != LibUsb.SUCCESS) {
            reportLibusbError(open, "accessory $label open", sb, quiet = true)
            return null
        }
        // Detaches a kernel driver from interface 0 only where libusb supports it and one is
        // active, so the following claim can succeed.
        if (LibUsb.hasCapability(LibUsb.CAP_SUPPORTS_DETACH_KERNEL_DRIVER) &&
            LibUsb.kernelDriverActive(handle, 0) == 1) {
            LibUsb.detachKernelDriver(handle, 0)
        }

        val claimed = LibUsb.claimInterface(handle, 0)
        if (claimed != LibUsb.SUCCESS) {
            reportLibusbError(claimed, "accessory $label claimInterface", sb, quiet = true)
            LibUsb.close(handle)
            return null
        }

        var epIn: Byte = 0
        var epOut: Byte = 0
        val configDesc = ConfigDescriptor()
        val res = LibUsb.getActiveConfigDescriptor(device, configDesc)
        if (res != LibUsb.SUCCESS) {
            sb.append("accessory $label: getActiveConfigDescriptor failed: ${LibUsb.errorName(res)}; ")
            LibUsb.releaseInterface(handle, 0)
            LibUsb.close(handle)
            return null
        }
        // Takes bulk endpoints from any interface or alternate setting and stops as soon as both
        // an IN and an OUT endpoint are known.
        outer@ for (iface in configDesc.iface()) {
            for (alt in iface.altsetting()) {
                for (ep in alt.endpoint()) {
                    val addr = ep.bEndpointAddress()
                    // Keeps only bit 7 of the address, the USB direction bit; nonzero means IN.
                    val dir = addr.toInt() and 0x7F.inv()
                    // The low two attribute bits give the transfer type; 2 is bulk.
                    val type = ep.bmAttributes().toInt() and 0x03
                    if (type == 0x02) {
                        if (dir != 0) epIn = addr else epOut = addr
                    }
                    if (epIn != 0.toByte() && epOut != 0.toByte()) break@outer
                }
            }
        }
        // Interfaces other than 0 are claimed too; failures are only noted in sb.
        val numInterfaces = configDesc.bNumInterfaces().toInt()
        for (ifaceIdx in 1 until numInterfaces) {
            val r = LibUsb.claimInterface(handle, ifaceIdx)
            if (r != LibUsb.SUCCESS) {
                sb.append("accessory $label hold iface $ifaceIdx: ${LibUsb.errorName(r)}; ")
            }
        }
        LibUsb.freeConfigDescriptor(configDesc)

        if (epIn == 0.toByte() || epOut == 0.toByte()) {
            sb.append("accessory $label: no bulk IN/OUT endpoint pair found; ")
            LibUsb.releaseInterface(handle, 0)
            LibUsb.close(handle)
            return null
        }

        // Publishing the link here lets the next openAccessory or closeActiveLink shut this
        // session down.
        val link = ActiveLink(handle)
        activeLink = link
        val bufCfg = ApiConfig.BufferConfig
        return UsbInputStream(link, epIn, bufCfg.bufferSize()) to
               UsbOutputStream(link, epOut, bufCfg.bufferSize())
    }

    /**
     * Buffers one bulk transfer at a time and serves reads from it until it is used up.
     */
    private class UsbInputStream(
        private val link: ActiveLink,
        private val endpoint: Byte,
        bufferSize: Int
    ) : InputStream() {
        private val buffer = ByteBuffer.allocateDirect(bufferSize)
        private val transferred = IntBuffer.allocate(1)
        private var bufPos = 0
        private var bufLen = 0

        override fun read(): Int {
            if (bufPos >= bufLen) fillBuffer()
            if (bufLen == 0) return -1
            return buffer.get(bufPos++).toInt() and 0xFF
        }

        /**
         * Returns at most the bytes left in the current buffer, so a call can return fewer than
         * len bytes even when more data will follow.
         */
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (bufPos >= bufLen) fillBuffer()
            if (bufLen == 0) return -1
            val avail = bufLen - bufPos
            val n = minOf(len, avail)
            buffer.position(bufPos)
            buffer.get(b, off, n)
            bufPos += n
            return n
        }

        /**
         * Blocks until a transfer delivers at least one byte: timeouts and empty transfers are
         * retried, other errors and a closed link throw IOException.
         */
        private fun fillBuffer() {
            while (true) {
                if (link.closed) throw IOException("USB link closed")
                buffer.clear()
                transferred.clear()
                link.inFlight.incrementAndGet()
                val result: Int
                try {
                    // Checking closed again after incrementing inFlight means a closer that saw
                    // inFlight at zero has already set closed, so no transfer starts on a handle
                    // being closed.
                    result = if (link.closed) LibUsb.ERROR_NO_DEVICE
                    else LibUsb.bulkTransfer(link.handle, endpoint, buffer, transferred, 500)
                } finally {
                    link.inFlight.decrementAndGet()
                }
                val n = transferred.get(0)
                when {
                    // A timeout that still moved some bytes is treated as data received.
                    result >= 0 || result == LibUsb.ERROR_TIMEOUT -> {
                        if (n != 0) { bufPos = 0; bufLen = n; return }
                    }
                    else -> throw IOException("USB bulk read error: ${LibUsb.strError(result)}")
                }
            }
        }

        /**
         * Closing the stream does nothing; the device is released only through closeActiveLink.
         */
        override fun close() { }
    }

    /**
     * maxPacket is the configured buffer size and caps how many bytes go into one bulk transfer.
     */
    private class UsbOutputStream(
        private val link: ActiveLink,
        private val endpoint: Byte,
        private val maxPacket: Int
    ) : OutputStream() {
        private val transferred = IntBuffer.allocate(1)

        override fun write(b: Int) {
            write(byteArrayOf(b.toByte()))
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            var written = 0
            while (written < len) {
                if (link.closed) throw IOException("USB link closed")
                // A write of len bytes is split into chunks of at most maxPacket, e.g. 10000 bytes
                // with maxPacket 4096 become 4096, 4096 and 1808.
                val chunk = minOf(len - written, maxPacket)
                val buf = ByteBuffer.allocateDirect(chunk).also { it.put(b, off + written, chunk); it.rewind() }
                transferred.clear()
                link.inFlight.incrementAndGet()
                val result: Int
                try {
                    result = if (link.closed) LibUsb.ERROR_NO_DEVICE
                    else LibUsb.bulkTransfer(link.handle, endpoint, buf, transferred, 500)
                } finally {
                    link.inFlight.decrementAndGet()
                }
                val n = transferred.get(0)
                when {
                    // On a timeout only the transferred count is added, so the unsent rest of the
                    // chunk is retried in the next loop pass.
                    result >= 0 || result == LibUsb.ERROR_TIMEOUT -> written += n
                    else -> throw IOException("USB bulk write error: ${LibUsb.strError(result)}")
                }
            }
        }

        /**
         * Every write is sent before it returns, so flush and close do nothing.
         */
        override fun flush() { }
        override fun close() { }
    }
}
