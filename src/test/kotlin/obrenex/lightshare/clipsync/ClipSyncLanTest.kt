/*
 * Checks the full LAN path between two live sessions on loopback, one side listening and the other
 * dialing. Both sides must show the same six-digit pairing code, and pairing must store each
 * side's certificate fingerprint on the other. A text copy on A must then be written on B's
 * clipboard, and a large image copied on B must reach A unchanged.
 */
package obrenex.lightshare.clipsync

import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClipSyncLanTest {

    @Test
    fun `both sides show the same code, then text and a chunked image cross the LAN link`() = runBlocking {
        // Binds port 0 to get a free loopback port, then closes the socket at once so B can listen
        // on that port and A can dial it.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val b = Side("B", port)
        val a = Side("A", port)
        // Only B listens, and neither side advertises, so A can find B only through the address
        // given in the pair target.
        b.session.start(listen = true, advertise = false)
        a.session.start(listen = false, advertise = false)
        try {
            a.session.pairWith(PairTarget(b.tls.fingerprint, "B", listOf("127.0.0.1"), false))
            // B's Side.handlePrompt queues the prompt and then waits on its answer. The `!!` fails
            // the test if no prompt arrives within ten seconds.
            val prompt = b.prompts.poll(10, TimeUnit.SECONDS)!!
            val asking = withTimeout(10_000) { a.state.first { (it.pairing as? ProbeState.Asking)?.code != null } }
            assertEquals(prompt.code, (asking.pairing as ProbeState.Asking).code)
            assertTrue(prompt.code!!.matches(Regex("\\d{6}")))
            assertEquals(a.tls.fingerprint, prompt.fp)
            // Completing the deferred lets B's waiting handlePrompt return true, which accepts the
            // pairing.
            b.answer.complete(true)

            withTimeout(10_000) {
                a.state.first { it.status == SyncStatus.Synced }
                b.state.first { it.status == SyncStatus.Synced }
            }
            assertEquals(b.tls.fingerprint, a.holder.record?.fingerprint)
            assertEquals(a.tls.fingerprint, b.holder.record?.fingerprint)
            assertEquals("A", b.holder.record?.deviceName)

            a.watcher.copied!!(ClipContent.TextContent("hello from A"))
            assertEquals(ClipContent.TextContent("hello from A"), b.watcher.written.poll(10, TimeUnit.SECONDS))

            val png = noisyPng(400, 400)
            // Checks that the noisy PNG is larger than 196,608 bytes before it is sent, this time
            // from B to A.
            assertTrue(png.size > 196608)
            b.watcher.copied!!(ClipContent.ImageContent("image/png", png))
            assertEquals(ClipContent.ImageContent("image/png", png), a.watcher.written.poll(10, TimeUnit.SECONDS))
        } finally {
            // Both sessions are stopped even when an assertion fails, so their sockets do not
            // outlive the test.
            a.session.stop()
            b.session.stop()
        }
    }
}
