package obrenex.lightshare.nearby.ble

import com.sun.jna.Memory
import com.sun.jna.Native

/**
 * Bluetooth LE sockets through the C library: `sockaddr_l2` packing, address formatting and a
 * one-descriptor `poll(2)`.
 */
internal object LeSocket {
    @JvmStatic
    val libc: LeLibC by lazy { Native.load("c", LeLibC::class.java) }

    /** A 14-byte `sockaddr_l2` for [address] on the ATT channel, with [type] as its address type. */
    @JvmStatic
    fun addressBytes(address: String, type: Int) : ByteArray {
        val bytes = ByteArray(14)

        bytes[0] = 31 // AF_BLUETOOTH
        // The address needs six colon-separated hex octets and is stored reversed:
        // "AA:BB:CC:DD:EE:FF" puts FF at byte 4 and AA at byte 9.
        val parts: List<Byte> = address.split(':').map { value -> value.toInt(16).toByte() }
        for (i in 0 until 6) bytes[4 + i] = parts[5 - i]
        // `sockaddr_l2` is `{ family, psm, bdaddr (LE), cid, bdaddr_type }`.
        bytes[10] = 4 // ATT fixed channel
        bytes[12] = type.toByte()
        return bytes
    }

    /** Read an address back out of a `sockaddr_l2` the kernel filled on accept/connect. */
    @JvmStatic
    fun formatAddress(sockaddr: ByteArray): String =
        (5 downTo 0).joinToString(":") { index -> String.format("%02X", sockaddr[4 + index]) }

    /** One-descriptor POSIX poll flattened into a JNA-owned native pollfd array. */
    @JvmStatic
    fun pollFd(fd: Int, events: Short, timeoutMs: Int): Int {
        // 8 bytes: int fd, short events, short revents. It is allocated on every call.
        val pollFd = Memory((Int.SIZE_BYTES + Short.SIZE_BYTES * 2).toLong())
        pollFd.setInt(0, fd)
        pollFd.setShort(Int.SIZE_BYTES.toLong(), events)
        pollFd.setShort(Int.SIZE_BYTES + Short.SIZE_BYTES.toLong(), 0)
        return libc.poll(pollFd, 1, timeoutMs)
    }
}
