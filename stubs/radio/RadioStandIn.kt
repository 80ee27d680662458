// Stand-in for the Bluetooth LE radio (no hardware here): a directory plays the air between instances on
// one machine. Chosen with -Dlightshare.ble=radio; the directory is -Dlightshare.ble.radio (README).
package obrenex.lightshare.nearby.ble

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import obrenex.lightshare.nearby.IdentityHint

/**
 * Advertising writes `<address>.adv` (the identity hint's service data) and refreshes it every
 * second; scanning reads the others' fresh adverts. A central reaches a peripheral's GATT server
 * through `<address>.sock`: INFO reads, CONTROL writes, subscriptions and notifications go as frames.
 */
internal object RadioStandIn : BleNativeApi {
    @Volatile
    var sink: BleEventSink? = null
    private val air = File(System.getProperty("lightshare.ble.radio") ?: System.getenv("LIGHTSHARE_BLE_RADIO")
        ?: (System.getProperty("java.io.tmpdir") + "/lightshare-radio"))
    private val address = (0 until 6).joinToString(":") { "%02X".format(if (it == 0) 2 else Random.nextInt(256)) }
    private val timer = Executors.newScheduledThreadPool(1) { Thread(it, "radio-stand-in").apply { isDaemon = true } }
    private val centrals = ConcurrentHashMap<String, Link>()
    private val peripherals = ConcurrentHashMap<String, Link>()
    @Volatile private var advert: ByteArray? = null
    @Volatile private var server: ServerSocketChannel? = null
    @Volatile private var scanning: ScheduledFuture<*>? = null

    /** One end of a link: frames are a type byte, a length (-1 for none) and the bytes. */
    private class Link(val channel: SocketChannel) {
        val input = DataInputStream(Channels.newInputStream(channel))
        private val output = DataOutputStream(Channels.newOutputStream(channel))

        fun send(type: Char, value: ByteArray?): Boolean = runCatching {
            synchronized(output) {
                output.writeByte(type.code)
                output.writeInt(value?.size ?: -1)
                value?.let { output.write(it) }
                output.flush()
            }
        }.isSuccess

        fun read(): Pair<Char, ByteArray?> {
            val type = input.readByte().toInt().toChar()
            val size = input.readInt()
            return type to if (size < 0) null else ByteArray(size).also { input.readFully(it) }
        }
    }

    override fun init(): Boolean {
        air.mkdirs()
        timer.scheduleAtFixedRate({ advert?.let { File(air, "$address.adv").writeBytes(it) } }, 0, 1, TimeUnit.SECONDS)
        return true
    }

    /**
     * Reports a powered-on adapter on every call, whereas a real Bluetooth adapter can also be
     * off, unauthorized or missing.
     */
    override fun state(): Int = BleState.PoweredOn.ordinal

    override fun startPeripheral(hint: IdentityHint?): Boolean {
        val socket = File(air, "$address.sock").apply { delete() }
        val channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(UnixDomainSocketAddress.of(socket.toPath()))
        server = channel
        advert = hint?.toVersionedBytes() ?: ByteArray(0)
        Thread({
            while (channel.isOpen) {
                val link = runCatching { Link(channel.accept()) }.getOrNull() ?: break
                Thread({ serve(link) }, "radio-stand-in-gatt").apply { isDaemon = true }.start()
            }
        }, "radio-stand-in-accept").apply { isDaemon = true }.start()
        return true
    }

    /** Our GATT server for one central, which names itself first. */
    private fun serve(link: Link) {
        val central = runCatching { link.read().second!!.decodeToString() }.getOrNull() ?: return
        centrals[central] = link
        try {
            while (true) {
                val (type, value) = link.read()
                when (type) {
                    'R' -> link.send('I', sink?.onInfoRead(central))
                    'W' -> link.send('A', byteArrayOf(1)).also { sink?.onWrite(central, value ?: ByteArray(0)) }
                    'S' -> link.send('S', byteArrayOf(1)).also { sink?.onSubscribe(central) }
                }
            }
        } catch (e: Exception) {
            centrals.remove(central, link)
            sink?.onUnsubscribe(central)
        }
    }

    override fun updateAdvertisement(hint: IdentityHint?) {
        if (advert != null) advert = hint?.toVersionedBytes() ?: ByteArray(0)
    }

    override fun stopPeripheral() {
        advert = null
        File(air, "$address.adv").delete()
        server?.close()
        File(air, "$address.sock").delete()
        centrals.values.forEach { it.channel.close() }
    }

    override fun notify(centralId: String, value: ByteArray): Boolean = centrals[centralId]?.send('N', value) == true

    /**
     * Gives 180 bytes for every central, whereas on a real BLE link the notification payload
     * follows the negotiated ATT MTU (the MTU minus 3).
     */
    override fun maxUpdateLength(centralId: String): Int = 180

    override fun startScan() {
        scanning = timer.scheduleAtFixedRate({
            air.listFiles { file -> file.name.endsWith(".adv") }?.forEach { file ->
                val peer = file.name.removeSuffix(".adv")
                // An advert not refreshed for 5 s is gone from the air.
                if (peer != address && System.currentTimeMillis() - file.lastModified() < 5_000) {
                    // Signal strength is fixed at -50 for every advert, whereas a real scan
                    // reports a measured RSSI that changes with distance.
                    runCatching { file.readBytes() }.getOrNull()?.let { sink?.onDevice(peer, -50, null, it) }
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS)
    }

    override fun stopScan() {
        scanning?.cancel(false)
    }

    override fun connect(peripheralId: String) {
        Thread({
            val link = runCatching {
                Link(SocketChannel.open(UnixDomainSocketAddress.of(File(air, "$peripheralId.sock").toPath())))
            }.getOrNull()
            if (link == null || !link.send('H', address.encodeToByteArray())) {
                sink?.onConnected(peripheralId, false, 0)
                return@Thread
            }
            peripherals[peripheralId] = link
            sink?.onConnected(peripheralId, true, 180)
            try {
                while (true) {
                    val (type, value) = link.read()
                    when (type) {
                        'I' -> sink?.onInfo(peripheralId, value)
                        'A' -> sink?.onWriteResult(peripheralId, true)
                        'S' -> sink?.onNotify(peripheralId, true)
                        'N' -> sink?.onValue(peripheralId, value ?: ByteArray(0))
                    }
                }
            } catch (e: Exception) {
                if (peripherals.remove(peripheralId, link)) sink?.onDisconnect(peripheralId)
            }
        }, "radio-stand-in-central").apply { isDaemon = true }.start()
    }

    override fun disconnect(peripheralId: String) {
        peripherals.remove(peripheralId)?.channel?.close()
        sink?.onDisconnect(peripheralId)
    }

    override fun readInfo(peripheralId: String) {
        if (peripherals[peripheralId]?.send('R', null) != true) sink?.onInfo(peripheralId, null)
    }

    override fun enableNotify(peripheralId: String) {
        if (peripherals[peripheralId]?.send('S', null) != true) sink?.onNotify(peripheralId, false)
    }

    override fun write(peripheralId: String, value: ByteArray) {
        if (peripherals[peripheralId]?.send('W', value) != true) sink?.onWriteResult(peripheralId, false)
    }
}
