/*
 * Brings up and tears down this computer's LAN servers on one bound address: an HTTPS Ktor server
 * for device details, ping discovery and pairing, a plain TCP session server, a TLS Secure Line
 * listener, and mDNS. launchLanServers starts HTTPS at once and the two sockets in an IO
 * coroutine, and lanUp turns true once both sockets are bound. The functions that write the shared
 * fields are synchronized. A launch coroutine touches those fields only while its Job is still
 * active, so a cancelled launch cannot undo a newer one.
 */
package obrenex.lightshare

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.net.InetAddress
import javax.net.ssl.SSLServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.server.DeviceInfoHandler
import obrenex.lightshare.server.DeviceListener
import obrenex.lightshare.server.DeviceSyncer
import obrenex.lightshare.server.DiscoveredDevice
import obrenex.lightshare.server.JmDnsHelper
import obrenex.lightshare.server.PingThrottle
import obrenex.lightshare.server.SecureLineServer
import obrenex.lightshare.server.ServerControl
import obrenex.lightshare.server.pingDevice
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.TlsIdentity
import obrenex.lightshare.utils.getDeviceName
import org.koin.java.KoinJavaComponent

// The LAN servers of the bound address: HTTPS on 2291, plain sends on 1975, the Secure Line on
// 1972, and the mDNS service that lists this device to others and others to it.
private var lanServer: EmbeddedServer<*, *>? = null
private var lanJob: Job? = null
private var discovery: JmDnsHelper? = null
/**
 * Starts false and goes back to false on every shutdown, so anyone waiting after a restart waits
 * for the new sockets.
 */
private val lanUp = MutableStateFlow(false)

fun currentLanServer(): EmbeddedServer<*, *>? = lanServer

/** Starts the LAN servers on [AppState.lanHost]; nothing happens while they run or nothing is bound. */
@Synchronized
fun launchLanServers() {
    val host = AppState.lanHost().value
    // A second call while the servers run is a no-op, so moving to another address needs
    // shutdownLanServers first.
    if (lanServer != null || host.isBlank()) return
    try {
        val identity = KoinJavaComponent.inject<TlsIdentity>(TlsIdentity::class.java).value
        lanServer = embeddedServer(Netty, configure = {
            sslConnector(identity.keyStore, "lightshare-tls", { TlsIdentity.PASSWORD }, { TlsIdentity.PASSWORD }) {
                this.host = host
                port = 2291
            }
        }) {
            install(ContentNegotiation) { json(ApiConfig.JsonConfig.json) }
            routing {
                get("/getDeviceDetails") { DeviceInfoHandler().invoke(this) }
                post("/pingDiscovery") { ServerControl.PingDiscoveryRoute()(this) }
                post("/pair") { ServerControl.PairingRoute()(this) }
            }
        }.start(wait = false)
        // Runs on the app scope, so the socket servers live until shutdownLanServers cancels
        // lanJob.
        lanJob = AppState.scope.launch(Dispatchers.IO) {
            // Receives idle for over a week go, with their partial files, before new ones come in.
            ResumeStore.purgeStaleEntries()
            val selector = SelectorManager(Dispatchers.IO)
            // If binding 1975 fails, the selector is closed and everything is shut down, HTTPS
            // included, unless shutdown has already cancelled this job.
            val plain = try {
                aSocket(selector).tcp().bind(host, 1975)
            } catch (e: Exception) {
                selector.close()
                Logger.error("LAN servers did not start on $host", e)
                shutdownIfCurrent(coroutineContext[Job]!!)
                return@launch
            }
            val secure = try {
                identity.sslContext.serverSocketFactory.createServerSocket(1972, 50, InetAddress.getByName(host))
            } catch (e: Exception) {
                plain.close()
                selector.close()
                Logger.error("LAN servers did not start on $host", e)
                shutdownIfCurrent(coroutineContext[Job]!!)
                return@launch
            }
            launch { SecureLineServer().acceptLoop(secure as SSLServerSocket, this) }
            launch {
                while (isActive) {
                    val socket = plain.accept()
                    // Each plain connection is served in its own child coroutine. The socket is
                    // closed in finally even when the session throws, and the callback handed to
                    // the session closes it too.
                    launch {
                        try {
                            ServerControl.serveSession(socket.openReadChannel(), socket.openWriteChannel(), { socket.close() }, null)
                        } catch (e: Exception) {
                            Logger.error("LAN session ended", e)
                        } finally {
                            socket.close()
                        }
                    }
                }
            }
            // Set after both sockets are bound but before mDNS starts, so an mDNS failure does not
            // hold back awaitLanServersUp.
            lanUp.value = true
            try {
                val helper = JmDnsHelper(host, LanDeviceListener(host)).also { it.register(getDeviceName(), identity.fingerprint) }
                // If shutdown cancelled this job while mDNS was starting, the helper is stopped
                // here instead of being stored, so no registration outlives the servers.
                if (!keepDiscovery(coroutineContext[Job]!!, helper)) helper.stop()
            } catch (e: Exception) {
                Logger.error("mDNS did not start on $host", e)
            }
            try {
                // Keeps the job open until it is cancelled. The finally then closes both sockets
                // and the selector.
                awaitCancellation()
            } finally {
                plain.close()
                secure.close()
                selector.close()
            }
        }
    } catch (e: Exception) {
        // A failure while starting the HTTPS server clears any partly set state through a full
        // shutdown.
        Logger.error("LAN servers did not start on $host", e)
        shutdownLanServers()
    }
}

@Synchronized
private fun shutdownIfCurrent(job: Job) {
    if (job.isActive) shutdownLanServers()
}

@Synchronized
private fun keepDiscovery(job: Job, helper: JmDnsHelper): Boolean {
    if (job.isActive) discovery = helper
    return job.isActive
}

/** Suspends until the LAN servers take connections. */
suspend fun awaitLanServersUp(): Boolean = lanUp.first { it }

@Synchronized
fun shutdownLanServers() {
    lanUp.value = false
    // The mDNS stop is launched on IO rather than run inside the lock, so shutdown does not wait
    // for it.
    discovery?.let { AppState.scope.launch(Dispatchers.IO) { it.stop() } }
    discovery = null
    lanJob?.cancel()
    lanJob = null
    // Gives in-flight requests a 100 ms grace period and forces Netty down after at most 500 ms.
    lanServer?.stop(100, 500)
    lanServer = null
    PingThrottle.reset()
    AppState.StatusEvents.AnalyticsTracker.resolvedDevices().clear()
}

/** Lists the devices mDNS finds on the bound address, and drops those that leave. */
private class LanDeviceListener(private val host: String) : DeviceListener {
    override fun onDeviceFound(device: DiscoveredDevice) {
        // Skips this computer's own mDNS entry by matching the bound address.
        if (device.hostAddress == host) return
        DeviceSyncer(device, host).sync()
        AppState.scope.launch(Dispatchers.IO) {
            try {
                // The ping runs on IO separately from the sync, and a failure is only logged, so
                // one unreachable device does not stop discovery.
                pingDevice(device)
            } catch (e: Exception) {
                Logger.error("Could not look up ${device.hostAddress}", e)
            }
        }
    }

    override fun onDeviceLost(device: DiscoveredDevice) {
        AppState.StatusEvents.AnalyticsTracker.resolvedDevices().removeAll { it.device == device }
    }
}
