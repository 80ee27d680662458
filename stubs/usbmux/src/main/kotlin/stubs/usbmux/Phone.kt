// Stand-in for a phone running the app's companion, reached through the usbmuxd stand-in.
package stubs.usbmux

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * Speaks the app's USB framing: frames are a 4-byte big-endian length and UTF-8 JSON. It sends its
 * PeerInfo first and reads the app's, then sends a Ready heartbeat every 2 s while idle. A send
 * either way is a SendingFilesSignalRequest with a nonce, the FilesMetaData frame, Ready(nonce)
 * back, the files' bytes in manifest order, and Ready(nonce) once they are stored.
 */
class Phone(val name: String, private val os: String, val keep: File) {
    @Volatile private var link: Link? = null

    /** Serves one connection until it closes. */
    fun session(input: InputStream, output: OutputStream) {
        val current = Link(DataInputStream(BufferedInputStream(input)), DataOutputStream(BufferedOutputStream(output)))
        link = current
        try {
            current.run()
        } catch (e: IOException) {
            println("link closed: ${e.message}")
        } finally {
            current.open = false
            if (link === current) link = null
        }
    }

    fun send(files: List<File>) {
        val current = link ?: return println("no app connected")
        try {
            current.send(files)
        } catch (e: Exception) {
            println("send failed: ${e.message}")
        }
    }

    private inner class Link(private val input: DataInputStream, private val output: DataOutputStream) {
        @Volatile var open = true
        // Set while a transfer owns the line; no heartbeat goes out meanwhile.
        @Volatile private var busy = false
        private val answers = LinkedBlockingQueue<JsonObject>()

        fun run() {
            writeFrame(buildJsonObject { put("deviceName", name); put("osName", os) }.toString())
            println("app says: ${readFrame()}")
            thread(isDaemon = true) {
                while (open) {
                    Thread.sleep(2_000)
                    runCatching { synchronized(output) { if (!busy && open) writeFrame(signal("Ready", null)) } }
                }
            }
            while (true) {
                val frame = Json.parseToJsonElement(readFrame()).jsonObject
                val type = frame["fileTransferSignal"]?.jsonPrimitive?.content
                val nonce = frame["nonce"]?.jsonPrimitive?.contentOrNull
                when {
                    type == "SendingFilesSignalRequest" -> receive(nonce)
                    nonce != null -> answers.put(frame)
                }
            }
        }

        private fun receive(nonce: String?) {
            busy = true
            val meta = Json.parseToJsonElement(readFrame()).jsonObject
            writeFrame(signal("Ready", nonce))
            val buffer = ByteArray(64 * 1024)
            for (entry in meta["metaData"]!!.jsonArray.map { it.jsonObject }) {
                val target = File(keep, entry["relativePath"]!!.jsonPrimitive.content)
                if (entry["type"]!!.jsonPrimitive.content == "FOLDER") {
                    target.mkdirs()
                    continue
                }
                target.parentFile.mkdirs()
                var left = entry["fileSize"]!!.jsonPrimitive.long
                target.outputStream().use { out ->
                    while (left > 0) {
                        val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                        if (n < 0) throw IOException("closed in the middle of ${target.name}")
                        out.write(buffer, 0, n)
                        left -= n
                    }
                }
                println("kept ${target.path} (${target.length()} bytes)")
            }
            writeFrame(signal("Ready", nonce))
            busy = false
        }

        fun send(files: List<File>) {
            val nonce = UUID.randomUUID().toString()
            val meta = buildJsonObject {
                put("byteSize", 1024 * 1024)
                put("metaData", buildJsonArray {
                    for (f in files) add(buildJsonObject {
                        put("fileName", f.name)
                        put("relativePath", f.name)
                        put("type", "FILE")
                        put("fileSize", f.length())
                        put("bytesSlicesRequired", (f.length() + 1024 * 1024 - 1) / (1024 * 1024))
                        put("isPicked", true)
                        put("uid", UUID.randomUUID().toString())
                    })
                })
            }
            synchronized(output) {
                busy = true
                writeFrame(signal("SendingFilesSignalRequest", nonce))
                writeFrame(meta.toString())
            }
            try {
                awaitReady(nonce)
                synchronized(output) {
                    for (f in files) f.inputStream().use { it.copyTo(output) }
                    output.flush()
                }
                awaitReady(nonce)
                println("sent ${files.size} file(s)")
            } finally {
                busy = false
            }
        }

        private fun awaitReady(nonce: String) {
            while (true) {
                val answer = answers.poll(60, TimeUnit.SECONDS) ?: throw IOException("no answer from the app")
                if (answer["nonce"]?.jsonPrimitive?.content != nonce) continue
                val type = answer["fileTransferSignal"]?.jsonPrimitive?.content
                if (type != "Ready") throw IOException("the app answered $type")
                return
            }
        }

        private fun signal(type: String, nonce: String?) =
            buildJsonObject { put("fileTransferSignal", type); if (nonce != null) put("nonce", nonce) }.toString()

        private fun readFrame(): String {
            val length = input.readInt()
            if (length <= 0 || length > 64 * 1024 * 1024) throw IOException("bad frame length $length")
            return String(ByteArray(length).also { input.readFully(it) }, Charsets.UTF_8)
        }

        private fun writeFrame(text: String) = synchronized(output) {
            val bytes = text.toByteArray(Charsets.UTF_8)
            output.writeInt(bytes.size)
            output.write(bytes)
            output.flush()
        }
    }
}
