// Stand-in for usbmuxd with one phone attached over USB, for trying the app's USB page without a phone.
package stubs.usbmux

import java.io.File
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.ServerSocketChannel
import kotlin.concurrent.thread

/**
 * Arguments: --socket PATH (where the app looks for usbmuxd: its lightshare.usbmuxd.socket setting),
 * --name NAME and --os OS (what the phone tells the app), --keep DIR (where the phone keeps what it
 * receives), --port N (the phone app's port, 8080). Lines on stdin: "send FILE..." sends files to
 * the app; "quit" stops, which is also how the cable is pulled.
 */
fun main(args: Array<String>) {
    val opts = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val socket = File(opts["socket"] ?: "/tmp/usbmuxd")
    val phone = Phone(opts["name"] ?: "Test iPhone", opts["os"] ?: "Ios", File(opts["keep"] ?: "phone-files"))
    socket.delete()
    val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)
    server.bind(UnixDomainSocketAddress.of(socket.toPath()))
    println("usbmuxd stand-in on ${socket.absolutePath}, phone '${phone.name}' keeps files in ${phone.keep.absolutePath}")
    val mux = thread(isDaemon = true) { Usbmuxd(phone, (opts["port"] ?: "8080").toInt()).serve(server) }
    while (true) {
        // Without stdin it serves until it is killed.
        val line = readlnOrNull()?.trim() ?: run { mux.join(); break }
        when {
            line == "quit" -> break
            line.startsWith("send ") -> {
                val files = line.removePrefix("send ").split(' ').filter { it.isNotBlank() }.map(::File)
                thread { phone.send(files) }
            }
        }
    }
    server.close()
    socket.delete()
}
