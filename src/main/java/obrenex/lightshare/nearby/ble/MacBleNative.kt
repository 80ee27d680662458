/*
 * Loads the macOS BLE native library and bridges it both ways. ensureLoaded must return true
 * before any external method is called. Native code reports events through the static upcalls,
 * which forward them to the shared sink field. The BleNativeApi overrides only delegate to the
 * matching native methods.
 */
package obrenex.lightshare.nearby.ble

import java.io.File
import obrenex.lightshare.nearby.IdentityHint
import obrenex.lightshare.utils.Logger

/**
 * Мост к нативной библиотеке lsbluetooth (BLE на macOS). Upcall-методы вызываются
 * из нативного кода и передают события в sink; исключения гасятся и логируются.
 */
internal object MacBleNative : BleNativeApi {

    /**
     * Becomes true only after a load succeeds, so later ensureLoaded calls return at once. It is
     * volatile so that other threads see the change.
     */
    @Volatile private var loaded = false

    /**
     * Receives every upcall. While it is null, each upcall does nothing and onReadInfo answers
     * null. It is volatile so that the thread running an upcall sees the latest sink.
     */
    @Volatile
    internal var sink: BleEventSink? = null

    /**
     * First tries java.library.path by library name. It then tries each existing candidate file in
     * list order: the first one that loads wins, and any failure is logged before the next is
     * tried.
     */
    fun ensureLoaded(): Boolean {
        if (loaded) return true
        try {
            System.loadLibrary("lsbluetooth")
            loaded = true
            return true
        } catch (t: Throwable) {
            Logger.debug("MacBleNative: loadLibrary miss (${t.message}); trying absolute paths")
        }

        val name = "liblsbluetooth.dylib"
        val candidates = buildList {
            // Relative paths resolve against the process working directory.
            add(java.io.File("libs", name))
            add(java.io.File("composeApp/libs", name))

            // Packaged builds: Compose points this property at the app's resources dir.
            System.getProperty("compose.application.resources.dir")?.let { dir ->
                add(java.io.File(dir, name))
            }

            // If resolving the jar location throws, runCatching drops only these two candidates
            // and keeps the earlier ones.
            runCatching {
                // Рядом с jar и в ../app/ относительно его каталога.
                val jar = java.io.File(MacBleNative::class.java.protectionDomain.codeSource.location.toURI())
                add(java.io.File(jar.parentFile, name))
                // For example, for /opt/x/lib/app.jar the parent is /opt/x/lib, so this candidate
                // is /opt/x/app/liblsbluetooth.dylib.
                add(java.io.File(jar.parentFile?.parentFile, "app/$name"))
            }
        }
        // Missing files are skipped silently. An existing file that fails to load is logged, and
        // the next candidate is tried.
        for (f in candidates) {
            if (f.exists()) {
                try {
                    System.load(f.absolutePath)
                    loaded = true
                    return true
                } catch (t: Throwable) {
                    Logger.error("MacBleNative: System.load failed for ${f.absolutePath}: ${t.message}")
                }
            }
        }
        // Reached when no candidate existed or every existing one failed to load.
        Logger.error("MacBleNative: liblsbluetooth not found on any path - Nearby (BLE) disabled")
        return false
    }

    // --- upcalls: нативный код -> мост -> sink ---
    // Исключения из sink гасятся и логируются, а не пролетают обратно в нативный код.

    @JvmStatic fun onState(state: Int) = guard { sink?.onState(state) }

    @JvmStatic fun onAdvertisement(peripheralId: String, rssi: Int, localName: String?, serviceData: ByteArray?) =
        guard { sink?.onDevice(peripheralId, rssi, localName, serviceData) }

    /**
     * This upcall returns a value to native code, so it catches errors itself instead of using
     * guard, which only takes Unit blocks. It answers null on failure, just as it does with no
     * sink.
     */
    @JvmStatic fun onReadInfo(centralId: String): ByteArray? =
        try { sink?.onInfoRead(centralId) } catch (t: Throwable) {
            Logger.error("MacBleNative.onReadInfo failed: ${t.message}"); null
        }

    @JvmStatic fun onControlWrite(centralId: String, value: ByteArray) =
        guard { sink?.onWrite(centralId, value) }

    @JvmStatic fun onSubscribed(centralId: String) = guard { sink?.onSubscribe(centralId) }

    @JvmStatic fun onUnsubscribed(centralId: String) = guard { sink?.onUnsubscribe(centralId) }

    @JvmStatic fun onConnected(peripheralId: String, ok: Boolean, maxWrite: Int) =
        guard { sink?.onConnected(peripheralId, ok, maxWrite) }

    @JvmStatic fun onDisconnected(peripheralId: String) = guard { sink?.onDisconnect(peripheralId) }

    @JvmStatic fun onInfoValue(peripheralId: String, value: ByteArray?) =
        guard { sink?.onInfo(peripheralId, value) }

    @JvmStatic fun onNotifyState(peripheralId: String, ok: Boolean) =
        guard { sink?.onNotify(peripheralId, ok) }

    @JvmStatic fun onWriteResult(peripheralId: String, ok: Boolean) =
        guard { sink?.onWriteResult(peripheralId, ok) }

    @JvmStatic fun onNotification(peripheralId: String, value: ByteArray) =
        guard { sink?.onValue(peripheralId, value) }

    /**
     * Catches Throwable, Errors included, so that nothing a sink throws crosses back into native
     * code.
     */
    private inline fun guard(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Logger.error("MacBleNative upcall failed: ${t.message}")
        }
    }

    // --- нативные методы liblsbluetooth ---

    @JvmStatic external fun nativeInit(): Boolean
    @JvmStatic external fun nativeState(): Int
    @JvmStatic external fun nativeStartPeripheral(localName: String?)
    @JvmStatic external fun nativeUpdateAdvertisement(localName: String?)
    @JvmStatic external fun nativeStopPeripheral()
    @JvmStatic external fun nativeNotify(centralId: String, value: ByteArray): Boolean
    @JvmStatic external fun nativeMaxUpdateLength(centralId: String): Int
    @JvmStatic external fun nativeStartScan()
    @JvmStatic external fun nativeStopScan()
    @JvmStatic external fun nativeConnect(peripheralId: String)
    @JvmStatic external fun nativeDisconnect(peripheralId: String)
    @JvmStatic external fun nativeReadInfo(peripheralId: String)
    @JvmStatic external fun nativeEnableNotify(peripheralId: String)
    @JvmStatic external fun nativeWrite(peripheralId: String, value: ByteArray)
    @JvmStatic external fun nativeMaxWriteLength(peripheralId: String): Int

    /**
     * Always true for this bridge, so code reading it through BleNativeApi must expect
     * onDisconnect more than once for the same peripheral id.
     */
    override val mayReportDisconnectTwice: Boolean
        get() = true

    /**
     * Without a prior successful ensureLoaded, this external call throws UnsatisfiedLinkError.
     */
    override fun init(): Boolean = nativeInit()

    override fun state(): Int = nativeState()

    /**
     * The native call returns nothing, so this always reports true. A null identity passes a null
     * local name.
     */
    override fun startPeripheral(identity: IdentityHint?): Boolean {
        // identity-hint идёт в рекламируемое локальное имя.
        nativeStartPeripheral(identity?.toHintString())
        return true
    }

    /**
     * Uses the same hint-string conversion as startPeripheral, so an update advertises a name in
     * the same form.
     */
    override fun updateAdvertisement(identity: IdentityHint?) = nativeUpdateAdvertisement(identity?.toHintString())

    override fun stopPeripheral() = nativeStopPeripheral()

    /**
     * Returns the native result unchanged.
     */
    override fun notify(centralId: String, value: ByteArray): Boolean = nativeNotify(centralId, value)

    override fun maxUpdateLength(centralId: String): Int = nativeMaxUpdateLength(centralId)

    override fun startScan() = nativeStartScan()

    override fun stopScan() = nativeStopScan()

    override fun connect(peripheralId: String) = nativeConnect(peripheralId)

    override fun disconnect(peripheralId: String) = nativeDisconnect(peripheralId)

    override fun readInfo(peripheralId: String) = nativeReadInfo(peripheralId)

    override fun enableNotify(peripheralId: String) = nativeEnableNotify(peripheralId)

    /**
     * The value is handed to native code whole and unchanged.
     */
    override fun write(peripheralId: String, value: ByteArray) = nativeWrite(peripheralId, value)
}
