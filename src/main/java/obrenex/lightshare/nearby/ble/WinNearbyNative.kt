package obrenex.lightshare.nearby.ble

import java.io.File
import java.security.MessageDigest
import java.util.Date
import obrenex.lightshare.nearby.IdentityHint
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger

/**
 * Bridge to the native `lsnearby` Nearby (BLE) library on Windows. Inbound
 * events arrive as JNI upcalls and are forwarded to the process-wide [sink].
 *
 * No method here blocks: connect/read/write are kick-offs whose outcomes
 * arrive as async upcalls.
 */
object WinNearbyNative : BleNativeApi {

    private const val LIB = "lsnearby"

    /**
     * Tri-state: null means loading has not been tried yet. A false result is cached too, so a
     * failed load is not retried in this process.
     */
    @Volatile
    private var loaded: Boolean? = null

    /** Receiver of the native upcalls. */
    @Volatile
    internal var sink: BleEventSink? = null

    /**
     * Load the native library once at first use and return whether it is
     * available. Later calls return the cached result.
     *
     * Resolution order:
     *  1. `java.library.path`,
     *  2. a freshly built dev DLL in the source tree,
     *  3. the **bundled** DLL, extracted from the app resources to a cache
     *     directory.
     * Fails soft (returns false, logs) so Nearby disables instead of
     * crashing the app.
     */
    @Synchronized
    fun ensureLoaded(): Boolean {
        // @Synchronized plus the cache means load() runs at most once, even when several threads
        // ask at the same time.
        loaded?.let { return it }
        return load().also { loaded = it }
    }

    private fun load(): Boolean {
        return try {
            System.loadLibrary(LIB)
            true
        } catch (e: Throwable) {
            // Throwable is caught because a missing library raises UnsatisfiedLinkError, which is
            // an Error rather than an Exception.
            Logger.debug("WinNearbyNative: loadLibrary miss (${e.message}); trying the bundled copy")
            // Dev run: look for a DLL built next to the source. Candidates are
            // tried newest-first (by mtime), and a copy that fails to load
            // falls through to the next one.
            val target = "${arch()}-pc-windows-msvc"
            val roots = listOf(
                "native/windows/lsnearby",               // run from the module directory
                "composeApp/native/windows/lsnearby",    // run from the project root
            )
            // Two roots times two layouts gives up to four paths. Only files that exist are kept,
            // so the list may be empty and fall straight through to the bundled copy.
            val candidates = roots.flatMap { root ->
                listOf(
                    File("$root/target/$target/release/$LIB.dll"),
                    File("$root/target/release/$LIB.dll"),
                )
            }.filter { it.isFile }
                .sortedWith(compareByDescending<File> { it.lastModified() })
            // Newest first, so a stale build lying next to a fresh one is never picked ahead of
            // it.
            for (dev in candidates) {
                if (tryLoad(dev)) {
                    Logger.debug("WinNearbyNative: loaded dev build ${dev.absolutePath} (built ${Date(dev.lastModified())})")
                    return true
                }
            }
            val bundled = extractBundled()
            if (bundled == null) {
                Logger.error("WinNearbyNative: lsnearby.dll not bundled for ${arch()} - Nearby (BLE) disabled")
                return false
            }
            // A failed load here has already been logged by tryLoad, so only success is logged.
            tryLoad(bundled).also { ok ->
                if (ok) Logger.debug("WinNearbyNative: loaded bundled ${bundled.absolutePath}")
            }
        }
    }

    private fun tryLoad(f: File): Boolean =
        try {
            System.load(f.absolutePath); true
        } catch (e: Throwable) {
            Logger.error("WinNearbyNative: System.load failed for ${f.absolutePath}: ${e.message}"); false
        }

    /**
     * Anything other than aarch64/arm64 maps to x86_64. For example, the JVM's "amd64" becomes
     * "x86_64".
     */
    private fun arch(): String {
        val a = System.getProperty("os.arch")?.lowercase()
        return if (a == "aarch64" || a == "arm64") "aarch64" else "x86_64"
    }

    /**
     * Copy the bundled DLL out of the program resources into a per-user
     * cache dir keyed by a hash of its content, and return it. Null when no
     * DLL is bundled for this architecture or extraction fails.
     */
    private fun extractBundled(): File? {
        val resPath = "/natives/windows-${arch()}/$LIB.dll"
        // A missing resource means no DLL ships for this architecture; the caller turns null into
        // "Nearby disabled".
        val stream = WinNearbyNative::class.java.getResourceAsStream(resPath) ?: return null
        val bytes = stream.use { it.readBytes() }
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // The first 8 digest bytes give a 16-character lowercase hex directory name. A DLL with
        // different content lands in a different directory rather than over an existing copy.
        val hash = digest.take(8).joinToString("") { "%02x".format(it) }
        // Falls back to the JVM temp dir when LOCALAPPDATA is unset.
        val base = System.getenv("LOCALAPPDATA")
            ?.let { File(it) } ?: File(System.getProperty("java.io.tmpdir"))
        val dir = File(base, "LightShare/natives/$hash")
        val out = File(dir, "$LIB.dll")
        return try {
            // Re-extract when the cached copy is missing or has the wrong
            // size. Written to a temp file first, then renamed into place.
            if (!out.exists() || out.length() != bytes.size.toLong()) {
                dir.mkdirs()
                // The nanoTime suffix gives each extraction its own temp file, so concurrent
                // extractors never write into the same file.
                val tmp = File(dir, "$LIB.dll.${System.nanoTime()}.tmp")
                tmp.writeBytes(bytes)
                // A failed rename with a correctly sized target now present means another
                // extractor already put a copy there, and that copy is kept. Copying is only the
                // fallback when nothing of the right size is in place.
                if (!tmp.renameTo(out) && (!out.exists() || out.length() != bytes.size.toLong())) tmp.copyTo(out, overwrite = true)
                // After a successful rename the temp file is gone, so this delete only cleans up
                // after the copy path.
                tmp.delete()
            }
            out
        } catch (e: Exception) {
            Logger.error("WinNearbyNative: could not extract $LIB.dll: ${e.message}")
            null
        }
    }

    // ---------------------------------------------------------------- //
    //  Native -> Kotlin (JNI upcalls)
    //
    //  The native library looks these up by name and signature on this
    //  class; keep them stable.
    // ---------------------------------------------------------------- //

    @JvmStatic
    fun onState(state: Int) = guard { sink?.onState(state) }

    /**
     * With no sink set yet, the event is silently dropped.
     */
    @JvmStatic
    fun onAdvertisement(peripheralId: String, rssi: Int, localName: String?, serviceData: ByteArray?) =
        guard { sink?.onDevice(peripheralId, rssi, localName, serviceData) }

    /**
     * This upcall returns a value, so it cannot use guard (Unit only). A missing sink or a failure
     * both yield null to the native side.
     */
    @JvmStatic
    fun onReadInfo(centralId: String): ByteArray? =
        try {
            sink?.onInfoRead(centralId)
        } catch (e: Throwable) {
            Logger.error("WinNearbyNative.onReadInfo failed: ${e.message}")
            null
        }

    @JvmStatic
    fun onControlWrite(centralId: String, value: ByteArray) =
        guard { sink?.onWrite(centralId, value) }

    @JvmStatic
    fun onSubscribed(centralId: String) = guard { sink?.onSubscribe(centralId) }

    @JvmStatic
    fun onUnsubscribed(centralId: String) = guard { sink?.onUnsubscribe(centralId) }

    @JvmStatic
    fun onConnected(peripheralId: String, ok: Boolean, maxWrite: Int) =
        guard { sink?.onConnected(peripheralId, ok, maxWrite) }

    @JvmStatic
    fun onDisconnected(peripheralId: String) = guard { sink?.onDisconnect(peripheralId) }

    @JvmStatic
    fun onInfoValue(peripheralId: String, value: ByteArray?) = guard { sink?.onInfo(peripheralId, value) }

    @JvmStatic
    fun onNotifyState(peripheralId: String, ok: Boolean) = guard { sink?.onNotify(peripheralId, ok) }

    @JvmStatic
    fun onWriteResult(peripheralId: String, ok: Boolean) = guard { sink?.onWriteResult(peripheralId, ok) }

    @JvmStatic
    fun onNotification(peripheralId: String, value: ByteArray) = guard { sink?.onValue(peripheralId, value) }

    @JvmStatic
    fun onFailure(peripheralId: String, reason: String) = guard { sink?.onError(peripheralId, reason) }

    /**
     * Native log lines go straight to LogStore at debug level, tagged with the library name.
     */
    @JvmStatic
    fun onLog(message: String) = guard { LogStore.append('D', "DEBUG", "Nearby: lsnearby: $message") }

    /** Shield an upcall: a Kotlin exception must not propagate back into the
     * native caller. */
    private inline fun guard(block: () -> Unit) {
        // Inlined into every upcall. Throwable, not just Exception, is caught so nothing unwinds
        // into native code.
        try {
            block()
        } catch (e: Throwable) {
            Logger.error("WinNearbyNative upcall failed: ${e.message}")
        }
    }

    // ------------- Kotlin -> native (JNI) -------------

    @JvmStatic
    external fun nativeInit(): Boolean

    @JvmStatic
    external fun nativeState(): Int

    @JvmStatic
    external fun nativePeripheralSupported(): Boolean

    @JvmStatic
    external fun nativeRequestPowerOn(): Boolean

    @JvmStatic
    external fun nativeStartPeripheral(serviceData: ByteArray?): Boolean

    @JvmStatic
    external fun nativeUpdateAdvertisement(serviceData: ByteArray?)

    @JvmStatic
    external fun nativeStopPeripheral()

    @JvmStatic
    external fun nativeNotify(centralId: String, value: ByteArray): Boolean

    @JvmStatic
    external fun nativeMaxUpdateLength(centralId: String): Int

    @JvmStatic
    external fun nativeStartScan()

    @JvmStatic
    external fun nativeStopScan()

    @JvmStatic
    external fun nativeConnect(peripheralId: String)

    @JvmStatic
    external fun nativeDisconnect(peripheralId: String)

    @JvmStatic
    external fun nativeReadInfo(peripheralId: String)

    @JvmStatic
    external fun nativeEnableNotify(peripheralId: String)

    @JvmStatic
    external fun nativeWrite(peripheralId: String, value: ByteArray)

    @JvmStatic
    external fun nativeMaxWriteLength(peripheralId: String): Int

    @JvmStatic
    external fun nativeWifiCurrent(): String

    @JvmStatic
    external fun nativeWifiProfiles(): String

    @JvmStatic
    external fun nativeWifiConnect(profileXml: String, profileName: String): String

    @JvmStatic
    external fun nativeWifiConnectExisting(profileName: String): String

    @JvmStatic
    external fun nativeWifiDeleteProfile(profileName: String)

    @JvmStatic
    external fun nativeWifiDisconnect()

    @JvmStatic
    external fun nativeWifiSsidVisible(ssid: String): Int

    @JvmStatic
    external fun nativeWifiScan(): Boolean

    @JvmStatic
    external fun nativeWifiRadioState(): Int

    @JvmStatic
    external fun nativeWifiSetRadio(on: Boolean): Boolean

    // Wi-Fi tethering.

    @JvmStatic
    external fun nativeTetherSupported(): Boolean

    @JvmStatic
    external fun nativeTetherStart(ssid: String, passphrase: String, band: String): String

    @JvmStatic
    external fun nativeApChannel(ip: String): Int

    @JvmStatic
    external fun nativeTetherStop(
        origSsid: String?, origPass: String?, origBand: String?, origIdleTimeout: Boolean,
    ): String

    @JvmStatic
    external fun nativeTetherRunning(): Boolean

    // Mobile hotspot.

    @JvmStatic
    external fun nativeHotspotSupported(): Boolean

    @JvmStatic
    external fun nativeHotspotDiagnostics(): String

    @JvmStatic
    external fun nativeHotspotStart(ssid: String?, passphrase: String?): String

    @JvmStatic
    external fun nativeHotspotStop()

    @JvmStatic
    external fun nativeHotspotRunning(): Boolean

    // ------------- BleNativeApi -------------

    override fun init(): Boolean = nativeInit()

    override fun state(): Int = nativeState()

    /**
     * A null hint passes null service data, so the native side advertises without identity data.
     */
    override fun startPeripheral(hint: IdentityHint?): Boolean = nativeStartPeripheral(hint?.toVersionedBytes())

    override fun updateAdvertisement(hint: IdentityHint?) {
        nativeUpdateAdvertisement(hint?.toVersionedBytes())
    }

    override fun stopPeripheral() {
        nativeStopPeripheral()
    }

    override fun notify(centralId: String, value: ByteArray): Boolean = nativeNotify(centralId, value)

    override fun maxUpdateLength(centralId: String): Int = nativeMaxUpdateLength(centralId)

    override fun startScan() {
        nativeStartScan()
    }

    override fun stopScan() {
        nativeStopScan()
    }

    override fun connect(peripheralId: String) {
        nativeConnect(peripheralId)
    }

    override fun disconnect(peripheralId: String) {
        nativeDisconnect(peripheralId)
    }

    override fun readInfo(peripheralId: String) {
        nativeReadInfo(peripheralId)
    }

    override fun enableNotify(peripheralId: String) {
        nativeEnableNotify(peripheralId)
    }

    override fun write(peripheralId: String, value: ByteArray) {
        nativeWrite(peripheralId, value)
    }

    override fun requestPowerOn(): Boolean = nativeRequestPowerOn()

    override fun peripheralSupported(): Boolean = nativePeripheralSupported()
}
