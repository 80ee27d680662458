// Stand-in for the app's backend, worker and hub: start-up, the speed-test endpoints and a STUN binding responder.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.request.header
import io.ktor.server.request.receive
import io.ktor.server.request.receiveStream
import io.ktor.server.response.respondOutputStream
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.pingPeriod
import io.ktor.server.websocket.timeout
import io.ktor.server.websocket.webSocket
import java.io.File
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The address clients are given for URLs this stand-in serves; by default the Host the request came to. */
var publicUrl: String? = null
fun ApplicationCall.base(): String = publicUrl ?: "http://${request.header("Host") ?: "127.0.0.1"}"
suspend inline fun <reified T> ApplicationCall.body(): T = dec(receive<ByteArray>())
suspend inline fun <reified T> ApplicationCall.ok(v: T) = respondText(J.encodeToString(v), ContentType.Application.Json)

/** Options: --port 8787 --host 127.0.0.1 --data DIR --public-url URL --stun-port 3478 (0: none) --releases DIR */
fun main(args: Array<String>) {
    val opt = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val port = opt["port"]?.toInt() ?: 8787
    val host = opt["host"] ?: "127.0.0.1"
    val data = opt["data"]?.let(::File)
    publicUrl = opt["public-url"]?.trimEnd('/')
    val st = Store(data)
    val hub = Hub(st)
    val worker = Worker(st, hub)
    val stunPort = opt["stun-port"]?.toInt() ?: 3478
    if (stunPort > 0) Stun.start(host, stunPort)
    Runtime.getRuntime().addShutdownHook(Thread { st.saveIfDirty() })
    println("backend stand-in on http://$host:$port (STUN ${if (stunPort > 0) stunPort else "off"}, data ${data ?: "in memory"})")
    embeddedServer(Netty, port = port, host = host) {
        install(WebSockets) { pingPeriod = 60.seconds; timeout = 300.seconds; maxFrameSize = 16L shl 20 }
        intercept(ApplicationCallPipeline.Plugins) {
            try {
                proceed()
            } catch (e: ApiError) {
                call.respondText(errorJson(e.code, e.message, e.params), ContentType.Application.Json, e.status)
            }
        }
        launch { while (true) { delay(1000); runCatching { st.saveIfDirty() }.onFailure { println("save failed: $it") } } }
        launch { while (true) { delay(30_000); runCatching { worker.sweep() } } }
        routing {
            backend(st, hub, opt["releases"]?.let(::File) ?: data?.resolve("releases"))
            worker.routes(this)
            webSocket("/v1/hub") { hub.serve(this) }
            get("/__down") {
                val n = call.request.queryParameters["bytes"]?.toLongOrNull()?.coerceIn(0L, 1L shl 30) ?: 0L
                call.respondOutputStream(ContentType.Application.OctetStream, contentLength = n) {
                    val buf = ByteArray(65_536)
                    var left = n
                    while (left > 0) { val k = minOf(left, buf.size.toLong()).toInt(); write(buf, 0, k); left -= k }
                }
            }
            post("/__up") {
                val n = withContext(Dispatchers.IO) { call.receiveStream().use { it.transferTo(OutputStream.nullOutputStream()) } }
                call.respondText("""{"bytes":$n}""", ContentType.Application.Json)
            }
        }
    }.start(wait = true)
}

/** Answers STUN Binding requests (RFC 5389) on UDP and TCP with the XOR-MAPPED-ADDRESS the request came from. */
object Stun {
    fun start(host: String, port: Int) {
        thread(isDaemon = true, name = "stun-udp") {
            DatagramSocket(InetSocketAddress(host, port)).use { s ->
                val buf = ByteArray(1500)
                while (true) {
                    val p = DatagramPacket(buf, buf.size)
                    s.receive(p)
                    answer(buf.copyOf(p.length), p.address, p.port)?.let { s.send(DatagramPacket(it, it.size, p.socketAddress)) }
                }
            }
        }
        thread(isDaemon = true, name = "stun-tcp") {
            ServerSocket().use { ss ->
                ss.reuseAddress = true
                ss.bind(InetSocketAddress(host, port))
                while (true) {
                    val c = ss.accept()
                    thread(isDaemon = true) {
                        // Each TCP connection gets at most one answer and is then closed, whereas
                        // RFC 5389 has the server keep a TCP connection open and leave closing it
                        // to the client.
                        c.use {
                            c.soTimeout = 5000
                            val head = c.getInputStream().readNBytes(20)
                            val len = if (head.size == 20) ((head[2].toInt() and 255) shl 8) or (head[3].toInt() and 255) else -1
                            if (len in 0..1024) {
                                answer(head + c.getInputStream().readNBytes(len), c.inetAddress, c.port)?.let { c.getOutputStream().write(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attributes in the request are never read, so a request carrying an unknown
     * comprehension-required attribute still gets a success response here, unlike RFC 5389, which
     * calls for a 420 Unknown Attribute error response.
     */
    fun answer(req: ByteArray, addr: InetAddress, port: Int): ByteArray? {
        if (req.size < 20 || req[0].toInt() != 0 || req[1].toInt() != 1 || ByteBuffer.wrap(req).getInt(4) != 0x2112A442) return null
        val ip = addr.address
        // The address is masked with the cookie (IPv4) or the cookie and transaction id (IPv6): bytes 4.. of the header.
        val xip = ByteArray(ip.size) { (ip[it].toInt() xor req[4 + it].toInt()).toByte() }
        val attr = 4 + ip.size
        return ByteBuffer.allocate(24 + attr).putShort(0x0101).putShort((4 + attr).toShort()).put(req, 4, 16)
            .putShort(0x0020).putShort(attr.toShort()).put(0).put(if (ip.size == 4) 1 else 2)
            .putShort((port xor 0x2112).toShort()).put(xip).array()
    }
}
