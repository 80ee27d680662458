/*
 * Maps raw libc socket calls through JNA so that sockets can be opened, bound or connected,
 * listened on, accepted, polled, read, written and closed by file descriptor. Each call returns
 * the C result unchanged, so -1 means failure as in libc.
 */
package obrenex.lightshare.nearby.ble

import com.sun.jna.Library
import com.sun.jna.Pointer
import com.sun.jna.ptr.IntByReference

/**
 * JNA-биндинг сокетных вызовов libc; структуры sockaddr передаются буфером байт.
 */
interface LeLibC : Library {
    fun socket(domain: Int, type: Int, protocol: Int): Int
    fun bind(fd: Int, addr: ByteArray, len: Int): Int
    fun connect(fd: Int, addr: ByteArray, len: Int): Int
    fun listen(fd: Int, backlog: Int): Int
    /**
     * addr and len may be null when the peer address is not needed, and flags go straight to
     * accept4.
     */
    fun accept4(fd: Int, addr: ByteArray?, len: IntByReference?, flags: Int): Int
    fun poll(fds: Pointer?, nfds: Int, timeout: Int): Int
    fun getsockopt(fd: Int, level: Int, name: Int, value: IntByReference?, len: IntByReference?): Int
    /**
     * len and the result are Long to carry the C size_t and ssize_t byte counts.
     */
    fun send(fd: Int, buf: ByteArray, len: Long, flags: Int): Long
    fun recv(fd: Int, buf: ByteArray, len: Long, flags: Int): Long
    fun close(fd: Int): Int
}
