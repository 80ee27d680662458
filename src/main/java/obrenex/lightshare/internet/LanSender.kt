package obrenex.lightshare.internet

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.awaitLanServersUp
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient as LanClient
import obrenex.lightshare.currentLanServer
import obrenex.lightshare.launchLanServers
import obrenex.lightshare.nearby.ConnectionResult
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.nearby.p2p.PortMapper
import obrenex.lightshare.resume.ResumeAttempt as ResumableTransfer
import obrenex.lightshare.shutdownLanServers
import obrenex.lightshare.utils.OsType

/**
 * Senden über einen Tunnel: die Gegenstelle wird über die Loopback-Ports
 * erreicht, die LAN-Server werden bei Bedarf gestartet und nach dem
 * letzten Senden wieder abgebaut.
 */
object LanSender {

    // Nur ein direktes Senden zur selben Zeit.
    private val directSendLock = Mutex()

    @Volatile
    private var lanActive: Boolean = false

    private val activeLanSends = AtomicInteger()

    // Hält genau einen Abbau-Strang.
    private val lanStartLock = Mutex()

    // Schützt Start und Abbau der LAN-Server.
    private val relayLock = Mutex()

    /** Schaltet die LAN-Server ab, wenn die Eigenschaft auf "off" steht. */
    private val lanServersDisabled: Boolean =
        System.getProperty("lightshare.internet.lanServers") == "off"

    /**
     * Wartet auf den Handschlag des Servers, solange weder ein Nearby-Tunnel
     * noch ein LAN-Senden läuft; sonst `false`.
     */
    @JvmStatic
    suspend fun awaitLanQuiet(timeoutMillis: Long): Boolean {
        if (!PortMapper.anyMapped) {
            if (!AppState.lanSendRunning().value) {
                return true
            }
        }
        return false
    }

    /** Sendet die Dateien über den Tunnel; hält dabei den Sperrer für direktes Senden. */
    suspend fun sendDirect(link: TunnelLink, peerId: String, files: List<File>, job: PendingSend) {
        if (!directSendLock.tryLock()) error("another direct send holds the relay")
        AppState.Activity.setDirectSend(true)
        try {
            sendThroughTunnel(link, peerId, files, job)
        } finally {
            AppState.Activity.setDirectSend(false)
            // The LAN-send claim of sendThroughTunnel ends with the send, so the next send may take the direct path again.
            AppState.lanSendRunning().value = false
            directSendLock.unlock()
        }
    }

    /**
     * Öffnet den Loopback-Tunnel, fragt die Gegenstelle ab und sendet.
     * Der Tunnel wird in jedem Fall unter [NonCancellable] geschlossen.
     */
    private suspend fun sendThroughTunnel(
        link: TunnelLink, peerId: String, files: List<File>, job: PendingSend,
    ) {
        if (PortMapper.anyMapped) {
            error("a Nearby tunnel holds the loopback ports")
        }
        if (AppState.lanSendRunning().value) {
            error("a LAN send is running")
        }
        // The flag is claimed before the tunnel opens, so awaitLanQuiet answers false from here
        // on.
        AppState.lanSendRunning().value = true
        AppState.Transfer.setCancelled(false)
        var sent = false
        val tunnel = LoopbackTunnel.open(link)
        PortMapper.setPortMappings(tunnel.localPorts)
        try {
            // Without an answer within 20 seconds the result is null and the send fails with an
            // IOException, before anything is transferred.
            val info = withTimeoutOrNull(20_000L) { link.fetchDeviceInfo(peerId) }
                ?: throw IOException("the receiver does not answer through the tunnel")
            if (!info.canDoEncryption) error("the receiver has no Secure Line")
            val peer = DeviceInfo.copy(info)
            // Ein iPhone muss erst angeklopft werden, bevor es annimmt.
            if (peer.os == OsType.Ios) {
                val client = HttpClientProvider.getClient()
                val status = LanClient.sendWakeup(client, "127.0.0.1", true)
                if (status != io.ktor.http.HttpStatusCode.OK) {
                    throw IOException("the iPhone did not take the knock")
                }
            }

            AppState.peerLabel().value = info.deviceName + " (" + info.os + ")"

            sendOverLan(link, peer, files, job)
            // Set only once sendOverLan returned normally; close(sent) receives false on every
            // failure path.
            sent = true
        } catch (t: Throwable) {
            // Closing runs under NonCancellable so that a cancelled send still closes the tunnel;
            // the original throwable is rethrown afterwards.
            withContext(NonCancellable) {
                tunnel.close(sent)
            }
            throw t
        }
        withContext(NonCancellable) {
            tunnel.close(sent)
        }
    }

    /**
     * Sendet über die Loopback-Adresse; bei einem Abbruch wird bis zu
     * zweimal neu angesetzt, solange der Tunnel noch steht.
     */
    private suspend fun sendOverLan(
        link: TunnelLink,
        peer: DeviceInfo,
        files: List<File>,
        job: PendingSend,
    ) {
        val record = job.record ?: withContext(Dispatchers.IO) {
            SendRecordCreator(files, peer, job).create()
        }
        var retries = 0
        while (true) {
            job.attempts = job.attempts + 1
            val attempt = job.attempts
            // Ab dem zweiten Versuch werden die Papiere frisch geladen.
            val (meta, sendMap) = if (attempt == 1) {
                // Precondition: a job on its first attempt carries a first batch.
                job.files!!
            } else {
                withContext(Dispatchers.IO) {
                    SendRecordLoader(record, attempt).load()
                } ?: error("the picked files are gone")
            }
            val transfer = ResumableTransfer(
                record, attempt, meta, sendMap, attempt > 1, files, record.fromClipboard,
            )
            // Fehler beim Senden zeigen sich im Ausgang des Transfers.
            runCatching {
                // Later attempts send only the distinct files still listed in the loaded send map.
                val pickup = if (attempt == 1) files else sendMap.values.distinct()
                LanClient.sendFiles(pickup, "127.0.0.1", peer, transfer)
            }
            val outcome = transfer.outcome
            if (outcome == ResumableTransfer.AttemptOutcome.Success) return
            if (outcome == ResumableTransfer.AttemptOutcome.Cancelled) {
                throw LanCancelledException()
            }
            if (outcome == ResumableTransfer.AttemptOutcome.Retryable) {
                // Up to two retries with delays of 1 s and 2 s, so at most three attempts per
                // call; a third interruption throws.
                if (link.isOpen && ++retries <= 2) {
                    delay(1_000L * retries)
                    continue
                }
                throw IOException("the LAN send was cut off")
            }
            error("the receiver's LAN side refused ($outcome)")
        }
    }

    /** Startet bei Bedarf die LAN-Server und bedient dann den Tunnel. */
    suspend fun sendWithLanServers(link: TunnelLink, peerId: String) {
        var counted = false
        try {
            // The count is raised under relayLock, the same lock the shutdown check takes, so that
            // check never sees zero while a send is starting.
            val started = relayLock.withLock {
                activeLanSends.incrementAndGet()
                AppState.Activity.setLanServers(true)
                // Set inside the lock so that the finally block decrements only a count that was
                // really raised, even if startLanServers throws.
                counted = true
                startLanServers()
            }
            if (!started) throw IOException("the LAN servers did not start")
            sendThroughTunnelDefault(link, peerId)
        } finally {
            if (counted) {
                if (activeLanSends.decrementAndGet() == 0) {
                    AppState.Activity.setLanServers(false)
                }
                // Every finished send schedules a check; the check itself decides whether anything
                // is torn down.
                scheduleLanShutdown()
            }
        }
    }

    /** Nimmt die Gegenstelle nur für die Dauer des Tunnels vorläufig auf. */
    private suspend fun sendThroughTunnelDefault(link: TunnelLink, peerId: String) {
        val registry = SettingsStore
        // Only peers that are neither trusted nor blocked are allowed temporarily, and only those
        // are revoked later.
        val added = if (!registry.isTrusted(peerId) && !registry.isBlocked(peerId)) {
            registry.allowTemporarily(peerId)
            true
        } else {
            false
        }
        try {
            coroutineScope {
                link.serve()
            }
        } finally {
            if (added) {
                revokeTemporaryPeer(peerId)
            }
        }
    }

    private fun revokeTemporaryPeer(peerId: String) {
        val registry = SettingsStore
        // Checked again because the peer may have been trusted or blocked while the tunnel was
        // served; such a peer keeps its state.
        if (!registry.isTrusted(peerId) && !registry.isBlocked(peerId)) {
            registry.revokeTemporary(peerId)
        }
    }

    /** Adresse der LAN-Server, falls sie laufen und das LAN nicht verborgen ist. */
    private fun getLanHost(): String? {
        val host = AppState.lanHost().value
        return if (currentLanServer() != null && !AppState.lanHidden().value && host.isNotBlank()) {
            host
        } else {
            null
        }
    }

    private suspend fun startLanServers(): Boolean {
        if (!lanServersDisabled) {
            if (NearbyManager.connectionState.value == ConnectionResult.Idle) {
                // Servers that are already reachable are reused without setting lanActive, so the
                // shutdown loop leaves them alone.
                if (getLanHost() != null) return true
                withContext(Dispatchers.Main) {
                    // Without a bound address the servers take loopback, which the tunnel reaches.
                    if (AppState.lanHost().value.isBlank()) AppState.lanHost().value = "127.0.0.1"
                    launchLanServers()
                }
                // Marks the servers as started here, which is the only case scheduleLanShutdown
                // acts on.
                lanActive = true
                // Gives false when the servers are not up within 15 seconds.
                return withTimeoutOrNull(15_000L) { awaitLanServersUp() } ?: false
            }
        }
        return false
    }

    /**
     * Baut die selbst gestarteten LAN-Server ab, sobald kein Senden mehr
     * läuft; geprüft wird alle fünf Sekunden.
     */
    private fun scheduleLanShutdown() {
        if (!lanActive) {
            return
        }
        AppState.scope().launch {
            // If another shutdown loop already holds this lock, the new one ends at once, so only
            // one loop runs.
            if (!lanStartLock.tryLock()) return@launch
            try {
                while (true) {
                    delay(5_000L)
                    val done = relayLock.withLock {
                        // A send in progress ends the loop too; that send's own finally block
                        // schedules a new check.
                        if (!lanActive || activeLanSends.get() > 0) {
                            return@withLock true
                        }
                        // For any host other than loopback only the flag is cleared; the servers
                        // keep running.
                        if (AppState.lanHost().value != "127.0.0.1") {
                            clearLanActive()
                            return@withLock true
                        }
                        if (!AppState.keepLanServers().value) {
                            if (NearbyManager.connectionState.value == ConnectionResult.Idle) {
                                clearLanActive()
                                runCatching {
                                    shutdownLanServers()
                                }
                                return@withLock true
                            }
                        }
                        false
                    }
                    if (done) return@launch
                }
            } finally {
                lanStartLock.unlock()
            }
        }
    }

    /** Wartet auf das natürliche Wiedererscheinen desselben Empfängers. */
    suspend fun waitForReconnect(certFp: String, timeoutMs: Long = 25_000L): Boolean {
        val deadline = System.nanoTime() + timeoutMs * 1_000_000L
        while (true) {
            val connection = AppState.transferState().value
            val current = connection.sendingTo.value?.otherMetaData?.get("certFp")
            // Also false when the connection has no peer or the fingerprint changed.
            if (current != certFp) return false
            // The resumable send's own loop makes the next attempt (sendResumable).
            if (connection.transferStatus.value == ConnectionState.Reconnecting) return true
            // Comparing the difference instead of the values stays correct if nanoTime wraps; the
            // default 25 000 ms gives a deadline 25 000 000 000 ns ahead.
            if (System.nanoTime() - deadline >= 0L) return false
            // Polls every 100 ms, about 250 checks for the default timeout.
            delay(100L)
        }
    }

    /** Adresse für einen Port: der LAN-Port 2291 zeigt auf die LAN-Server, alle anderen auf deren Adresse oder Loopback. */
    @JvmStatic
    @Throws(UnknownHostException::class)
    fun lanSocketAddress(portNumber: Int): InetSocketAddress? =
        if (portNumber == 2291) {
            // Port 2291 yields null whenever the LAN servers are not running, the LAN is hidden or
            // the host is blank.
            val host = getLanHost()
            if (host != null) {
                InetSocketAddress(InetAddress.getByName(host), portNumber)
            } else {
                null
            }
        } else {
            InetSocketAddress(
                InetAddress.getByName(AppState.lanHost().value.ifBlank { "127.0.0.1" }),
                portNumber,
            )
        }

    @JvmStatic
    fun clearLanActive() { lanActive = false }
}
