/*
 * Serves a fixed 300,000-byte body from a local HttpServer and downloads it through
 * NucleusUpdateBackend. One test checks that the expected SHA-512 is accepted in both Base64 and
 * hex; the other checks that a mismatch throws an IOException naming the file.
 */
package obrenex.lightshare.update

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.HexFormat
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class UpdateHashTest {
    /**
     * Bytes cycle through 0 to 250, so the body is not uniform.
     */
    private val body = ByteArray(300_000) { (it % 251).toByte() }
    private val hash = MessageDigest.getInstance("SHA-512").digest(body)
    /**
     * With PER_CLASS one server, on a free port, serves both tests and is stopped in stop.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Declares the exact content length and then writes the whole body.
        createContext("/app") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/app"

    @AfterAll
    fun stop() = server.stop(0)

    private fun download(sha512: String) = runBlocking {
        // The progress callback is ignored here.
        NucleusUpdateBackend().downloadUpdate("LightShare-9.0.0.AppImage", url, body.size.toLong(), sha512, "9.0.0") {}
    }

    @Test
    fun `a file matching its sha512, in base64 or hex, is kept`() {
        val file = download(Base64.getEncoder().encodeToString(hash))!!
        assertArrayEquals(body, file.readBytes())
        assertEquals("LightShare-9.0.0.AppImage", file.name)
        // The same digest in hex is accepted too.
        assertArrayEquals(body, download(HexFormat.of().formatHex(hash))!!.readBytes())
    }

    @Test
    fun `a file whose sha512 does not match is refused`() {
        // The digest of a single byte is a well-formed hash that cannot match the body.
        val wrong = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(byteArrayOf(1)))
        val e = assertThrows<IOException> { download(wrong) }
        assertEquals("sha512 mismatch for LightShare-9.0.0.AppImage", e.message)
    }
}
