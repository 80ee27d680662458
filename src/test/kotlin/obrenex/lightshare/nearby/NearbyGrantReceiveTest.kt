package obrenex.lightshare.nearby

import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import obrenex.lightshare.awaitLanServersUp
import obrenex.lightshare.bind
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.client.sendResumable
import obrenex.lightshare.disconnect
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.security.CertificatePinningTrustManager
import obrenex.lightshare.security.PairingManager
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/** The LAN receive after a nearby Accept, on loopback: this process sends to its own LAN servers on 127.0.0.6. */
class NearbyGrantReceiveTest {
    companion object {
        private const val HOST = "127.0.0.6"
        private val home = Files.createTempDirectory("nearby-grant").toFile()
        private val received = File(home, "received")

        @JvmStatic
        @BeforeAll
        fun start() {
            System.setProperty("user.home", home.path)
            startKoin {
                modules(module {
                    single { TlsIdentity() }
                    single { TrustedDeviceStore() }
                    single { CertificatePinningTrustManager(get()) }
                    single { PairingManager(get(), get()) }
                })
            }
            SettingsStore.AppPrefs.defaultPathForReceivedFiles = received.path
            bind(HOST, "loopback")
            runBlocking { withTimeout(20_000) { awaitLanServersUp() } }
        }

        @JvmStatic
        @AfterAll
        fun stop() {
            disconnect()
            stopKoin()
        }
    }

    @Test
    fun `a peer accepted on the nearby prompt sends once without a second prompt, its next send is asked`() = runBlocking {
        val fp = KoinJavaComponent.get<TlsIdentity>(TlsIdentity::class.java).fingerprint
        NearbyManager.grants.grant(fp, byUser = true, trust = false)
        val file = File(home, "a.bin").apply { writeBytes(Random.nextBytes(200_000)) }
        val info = TransferClient.fetchDeviceInfo(HttpClientProvider.getClient(), HOST)
        withTimeout(20_000) { sendResumable(listOf(file), HOST, info) }
        assertArrayEquals(file.readBytes(), File(received, "a.bin").readBytes())

        val next = File(home, "b.bin").apply { writeBytes(Random.nextBytes(1_000)) }
        val send = launch(Dispatchers.IO) { sendResumable(listOf(next), HOST, info) }
        // The grant is spent: the next transfer asks, and is declined.
        val consent = withTimeout(20_000) { while (ConsentManager.currentConsent == null) delay(20); ConsentManager.currentConsent!! }
        consent.deferred.complete(false)
        send.join()
        assertFalse(File(received, "b.bin").exists())
    }
}
