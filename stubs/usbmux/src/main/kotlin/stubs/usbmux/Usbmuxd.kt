// Stand-in for usbmuxd: the plist protocol the app speaks to it, with one phone attached over USB.
package stubs.usbmux

import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import kotlin.concurrent.thread

/**
 * Messages are a 16-byte little-endian header (length, version 1, type 8 = plist, tag) and an XML
 * plist. Listen gets Result 0 and one Attached event; a Connect to the phone's port gets Result 0,
 * after which the socket carries the phone's bytes.
 */
class Usbmuxd(private val phone: Phone, private val phonePort: Int) {
    private val deviceId = 1

    fun serve(server: ServerSocketChannel) {
        while (true) {
            val channel = server.accept()
            thread { handle(channel) }
        }
    }

    private fun handle(channel: SocketChannel) {
        val input = DataInputStream(Channels.newInputStream(channel))
        val output = Channels.newOutputStream(channel)
        try {
            while (true) {
                val (tag, plist) = read(input)
                // Any other message type, such as ListDevices or ReadBUID, gets Result 1 here,
                // whereas usbmuxd answers those with data.
                when (field(plist, "string", "MessageType")) {
                    "Listen" -> {
                        write(output, tag, result(0))
                        write(output, 0, attached())
                    }
                    "Connect" -> {
                        val wire = field(plist, "integer", "PortNumber")?.toInt() ?: 0
                        val port = ((wire and 0xFF) shl 8) or ((wire shr 8) and 0xFF)
                        // A DeviceID other than 1 also gets Result 3 here, whereas usbmuxd answers
                        // an unknown device with 2 (bad device).
                        if (field(plist, "integer", "DeviceID")?.toInt() != deviceId || port != phonePort) {
                            // 3 is usbmuxd's "connection refused".
                            write(output, tag, result(3))
                            continue
                        }
                        write(output, tag, result(0))
                        phone.session(input, output)
                        return
                    }
                    else -> write(output, tag, result(1))
                }
            }
        } catch (_: IOException) {
            // The app hung up.
        } finally {
            runCatching { channel.close() }
        }
    }

    private fun read(input: DataInputStream): Pair<Int, String> {
        val header = ByteArray(16).also { input.readFully(it) }
        val b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        val length = b.getInt(0)
        val body = ByteArray(length - 16).also { input.readFully(it) }
        return b.getInt(12) to String(body)
    }

    private fun write(output: OutputStream, tag: Int, plist: String) {
        val body = plist.toByteArray()
        val header = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(16 + body.size).putInt(1).putInt(8).putInt(tag).array()
        synchronized(output) {
            output.write(header + body)
            output.flush()
        }
    }

    private fun field(plist: String, type: String, key: String): String? =
        Regex("<key>$key</key>\\s*<$type>([^<]*)</$type>").find(plist)?.groupValues?.get(1)

    private fun plist(body: String) =
        """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0"><dict>$body</dict></plist>"""

    private fun result(number: Int) =
        plist("<key>MessageType</key><string>Result</string><key>Number</key><integer>$number</integer>")

    private fun attached() = plist(
        "<key>MessageType</key><string>Attached</string><key>DeviceID</key><integer>$deviceId</integer>" +
            "<key>Properties</key><dict><key>ConnectionType</key><string>USB</string>" +
            "<key>DeviceID</key><integer>$deviceId</integer><key>SerialNumber</key><string>STANDIN0001</string></dict>"
    )
}
