/*
 * Connects the app's nearby BLE layer to BlueZ over the D-Bus system bus, acting both as a GATT
 * peripheral and as a scanning, connecting central. init opens the connection, exports the
 * application, service, characteristic and advertisement objects, subscribes to property and
 * interface signals and picks an adapter, so it has to run before the other calls, most of which
 * need connection and adapterPath. startPeripheral then registers the application (reusing
 * persisted handles where it can), builds an AttDatabase and AttServer, and registers the
 * advertisement. Requests from centrals arrive either through the ATT server callbacks or through
 * the exported D-Bus characteristics, and both routes record the central as a requester before
 * forwarding to listener. On the central side, device signals feed handleDevice while scanning,
 * and connect opens a GattClient on the executor into a Link whose identity in links decides
 * whether its results are still reported.
 */
package obrenex.lightshare.nearby.ble

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import obrenex.lightshare.nearby.IdentityHint
import obrenex.lightshare.nearby.ble.AttDatabase.HandleLayout
import obrenex.lightshare.nearby.ble.GattClient.GattHandles
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import org.freedesktop.dbus.DBusPath
import org.freedesktop.dbus.connections.impl.DBusConnection
import org.freedesktop.dbus.connections.impl.DBusConnectionBuilder
import org.freedesktop.dbus.exceptions.DBusExecutionException
import org.freedesktop.dbus.interfaces.ObjectManager
import org.freedesktop.dbus.interfaces.Properties
import org.freedesktop.dbus.types.UInt16
import org.freedesktop.dbus.types.UInt32
import org.freedesktop.dbus.types.Variant

/**
 * BLE on Linux through BlueZ over D-Bus.
 *
 * Peripheral: a GATT application (one service with an INFO and a CONTROL characteristic)
 * plus an LE advertisement, both exported on the system bus. Central: discovery through the
 * adapter and outbound links through [GattClient].
 */
object LinuxBleBridge : BleNativeApi {
    /**
     * Receives every event; each call site uses a safe call, so events are dropped while it is
     * null.
     */
    @Volatile
    var listener: BleEventSink? = null
    /**
     * Kept in lower case as sent to BlueZ; comparisons against UUIDs received from BlueZ still
     * ignore case.
     */
    private val serviceUuid: String = "5C1A0001-7E57-4B1D-A1E5-11647E5A2E01".lowercase(Locale.ROOT)
    private val infoUuid: String = "5C1A0002-7E57-4B1D-A1E5-11647E5A2E01".lowercase(Locale.ROOT)
    private val controlUuid: String = "5C1A0003-7E57-4B1D-A1E5-11647E5A2E01".lowercase(Locale.ROOT)

    /**
     * Root of every exported object: service0, its char0 (INFO) and char1 (CONTROL), and
     * advertisement0 live below it, and these paths must match both getObjectPath and
     * GetManagedObjects.
     */
    private const val ObjectRoot = "/obrenex/lightshare/nearby"
    private const val ServiceIface = "org.bluez.GattService1"
    private const val CharacteristicIface = "org.bluez.GattCharacteristic1"

    /** Runs the blocking bus calls off the caller's and the signal thread. */
    private val executor = Executors.newCachedThreadPool { r ->
        Thread(r, "lightshare-bluez").apply { isDaemon = true }
    }

    /**
     * Set once by init; before that, notify and the other null checks return early, while paths
     * using connection!! throw.
     */
    @Volatile
    private var connection: DBusConnection? = null
    /**
     * The adapter in use; chosen in init, adopted from InterfacesAdded only while none is held,
     * and cleared when that adapter is removed.
     */
    @Volatile
    private var adapterPath: String? = null
    /**
     * Kept current by Adapter1 PropertiesChanged signals, not by requestPowerOn.
     */
    @Volatile
    private var adapterPowered = false
    private val application = GattApplication()
    private val service = GattService()
    private val infoCharacteristic = InfoCharacteristic()
    private val controlCharacteristic = ControlCharacteristic()
    private val advertisement = Advertisement()
    /**
     * Built by startPeripheral and also attached to each outbound GattClient in connectCentral;
     * null while the peripheral is stopped or the server failed to start.
     */
    @Volatile
    private var attDatabase: AttDatabase? = null
    /**
     * Null while stopped or when AttServer.start failed, so the next startPeripheral tries again.
     */
    @Volatile
    private var session: AttServer? = null
    /**
     * Cleared by stopPeripheral and by adapter removal so the next startPeripheral registers
     * again.
     */
    @Volatile
    private var applicationRegistered = false
    /**
     * True only after a RegisterAdvertisement call returned; cleared by unregisterAdvertisement,
     * by bluetoothd's Release and by adapter removal.
     */
    @Volatile
    private var advertising = false
    /**
     * MTUs taken from D-Bus request options, keyed by the central's address; the last fallback
     * before the default in maxUpdateLength.
     */
    private val mtus = ConcurrentHashMap<String, Int>()

    /** Centrals that have made a request on our GATT server. */
    private val requesters = ConcurrentHashMap.newKeySet<String>()
    /**
     * The central behind the latest request, used to attribute StartNotify and StopNotify, which
     * carry no caller.
     */
    @Volatile
    private var lastCentral: String? = null

    // region Central
    @Volatile
    private var scanning = false
    /**
     * Keyed by the BlueZ device object path, not by address, so InterfacesRemoved can drop entries
     * directly while isRandomAddress has to search the values.
     */
    private val seenDevices = ConcurrentHashMap<String, Seen>()
    /**
     * Keyed by peripheral address; the Link object's identity, compared with ===, tells a current
     * connection from one that was replaced or removed.
     */
    private val links = ConcurrentHashMap<String, Link>()

    /** One outbound connection to a peripheral. */
    private class Link {
        // Set on the executor thread as soon as the connection opens, before discovery fills
        // handles.
        @Volatile
        var client: GattClient? = null
        @Volatile
        var handles: GattHandles? = null

        /** The client and its handles; null until both are known. */
        fun ready(): Pair<GattClient, GattHandles>? {
            // Handles are set only after discovery succeeds, so an open link whose discovery is
            // still running reports not ready.
            return client?.let { c -> handles?.let { c to it } }
        }
    }

    /**
     * One device seen while scanning; later signals update name, service data and RSSI in place.
     */
    private class Seen(
        val address: String,
        /** Whether the device carries our service UUID or service data. */
        var lsn: Boolean,
        var name: String?,
        var serviceData: ByteArray?,
        var rssi: Int?,
        /** Whether the address is not public; null while unknown. */
        var random: Boolean?,
    )
    // endregion

    /** Error returned to bluetoothd for a request we refuse. */
    class RequestRefused(message: String) : DBusExecutionException(message)

    /** Requests arriving on the ATT server. */
    private val attHost = object : GattCallbacks {
        /**
         * Every callback marks the central as a requester first, so onCentralDropped later reports
         * it; readInfo returns null when no listener is set.
         */
        override fun readInfo(central: String): ByteArray? {
            markRequester(central)
            return listener?.onInfoRead(central)
        }

        override fun controlWrite(central: String, value: ByteArray) {
            markRequester(central)
            listener?.onWrite(central, value)
        }

        override fun subscribed(central: String, on: Boolean) {
            markRequester(central)
            if (on) listener?.onSubscribe(central) else listener?.onUnsubscribe(central)
        }
    }

    /**
     * Debug lines go to LogStore, errors to Logger.
     */
    private fun logLine(message: String) = LogStore.log('D', "DEBUG", message)

    private fun logError(message: String) = Logger.error(message)

    /**
     * Signal handlers run on the single signal thread configured here, so they are handled one at
     * a time. Objects are exported before any registration so bluetoothd can query them. Returns
     * true whether or not an adapter exists; state() reports Unsupported in that case. A failing
     * bus connection throws out of this method.
     */
    override fun init(): Boolean {
        val conn = DBusConnectionBuilder.forSystemBus()
            .receivingThreadConfig().withSignalThreadCount(1).connectionConfig()
            .build()
        connection = conn

        conn.exportObject(ObjectRoot, application)
        conn.exportObject("$ObjectRoot/service0", service)
        conn.exportObject("$ObjectRoot/service0/char0", infoCharacteristic)
        conn.exportObject("$ObjectRoot/service0/char1", controlCharacteristic)
        conn.exportObject("$ObjectRoot/advertisement0", advertisement)

        // Handlers are added before the object snapshot below, so adapters and devices appearing
        // afterwards are still seen.
        conn.addSigHandler(Properties.PropertiesChanged::class.java) { onPropertiesChanged(it) }
        conn.addSigHandler(ObjectManager.InterfacesAdded::class.java) { onInterfacesAdded(it) }
        conn.addSigHandler(ObjectManager.InterfacesRemoved::class.java) { onInterfacesRemoved(it) }

        val objects = conn.getRemoteObject("org.bluez", "/", ObjectManager::class.java)
            .GetManagedObjects()
        // The lowest path in sort order wins, e.g. /org/bluez/hci0 over /org/bluez/hci1.
        adapterPath = objects.entries
            .filter { it.value.containsKey("org.bluez.Adapter1") }
            .map { it.key.path }.sorted().firstOrNull()
        // Read from the same snapshot; a missing adapter or a non-boolean value gives false.
        adapterPowered = adapterPath
            ?.let { objects[DBusPath(it)]?.get("org.bluez.Adapter1")?.get("Powered") }
            ?.value == true
        logLine(
            "Nearby/BlueZ: adapter ${adapterPath ?: "none"}, powered $adapterPowered",
        )
        return true
    }

    /**
     * Maps the two fields to a BleState ordinal: no adapter is Unsupported, otherwise by power.
     */
    override fun state(): Int = when {
        adapterPath == null -> BleState.Unsupported.ordinal
        adapterPowered -> BleState.PoweredOn.ordinal
        else -> BleState.PoweredOff.ordinal
    }

    /**
     * True only means the Set call returned; the power change itself arrives later as a
     * PropertiesChanged signal, which updates adapterPowered and reports the state.
     */
    override fun requestPowerOn(): Boolean {
        val path = adapterPath ?: return false
        return runCatching {
            propertiesOf(path).Set(
                "org.bluez.Adapter1",
                "Powered",
                Variant(true as Any),
            )
            true
        }.getOrElse {
            logError("Nearby/BlueZ: could not power the adapter on: ${it.message}")
            false
        }
    }

    /**
     * Can be called again: registration and the ATT session are skipped once done, while the
     * advertisement is registered anew on every call. Any failure tears everything down through
     * stopPeripheral and returns false.
     */
    override fun startPeripheral(hint: IdentityHint?): Boolean {
        val path = adapterPath ?: return false
        if (connection == null) return false
        // Set before registering so the advertisement's properties carry the current hint.
        advertisement.hint = hint

        try {
            if (!applicationRegistered) {
                val gattManager = connection!!
                    .getRemoteObject("org.bluez", path, BluezGattManager1::class.java)

                // The adapter address keys the stored handles; when it cannot be read, stored
                // handles are neither loaded nor saved.
                val address = runCatching {
                    propertiesOf(path).Get<String>("org.bluez.Adapter1", "Address")
                }.getOrNull()
                // Handles stored for this adapter: "<address> <service> <info> <control>", in hex.
                var loaded: List<Int>? = null
                // The address part contains colons, so toIntOrNull(16) drops it and three handles
                // remain; e.g. "AA:BB:CC:DD:EE:FF 28 2a 2c" loads 0x28, 0x2a, 0x2c, while one
                // unparsable handle leaves fewer than three and nothing is loaded.
                val parts = SettingsStore.nearbyLinuxGattHandles?.split(' ')
                if (parts != null && parts.size == 4 && parts[0] == address) {
                    loaded = parts.mapNotNull { it.toIntOrNull(16) }
                        .takeIf { it.size == 3 }
                }
                // Loaded handles apply only while the service handle is still 0, so handles
                // already set through Set are kept.
                if (loaded != null && service.handle == 0) {
                    service.handle = loaded[0]
                    infoCharacteristic.handle = loaded[1]
                    controlCharacteristic.handle = loaded[2]
                }
                // bluetoothd reads GetManagedObjects during this call; a nonzero Handle property
                // asks for that handle, and the handle bluetoothd uses can come back through Set
                // on ReadOnlyProperties.
                try {
                    gattManager.RegisterApplication(DBusPath(ObjectRoot), emptyMap())
                } catch (e: Exception) {
                    // With our own handles refused, let bluetoothd allocate them instead.
                    if (service.handle == 0) throw e
                    // Falling back means the next run stores whatever bluetoothd allocated this
                    // time.
                    logError(
                        ("Nearby/BlueZ: handles 0x%04x/0x%04x/0x%04x refused (" + e.message +
                            "); letting bluetoothd allocate").format(
                            service.handle,
                            infoCharacteristic.handle,
                            controlCharacteristic.handle,
                        ),
                    )
                    service.handle = 0
                    infoCharacteristic.handle = 0
                    controlCharacteristic.handle = 0
                    gattManager.RegisterApplication(DBusPath(ObjectRoot), emptyMap())
                }
                // Stored as lowercase hex without prefix, e.g. service 40, INFO 42, CONTROL 44
                // become "AA:BB:CC:DD:EE:FF 28 2a 2c"; the setting is written only when the text
                // changed.
                if (address != null && service.handle != 0) {
                    val packed = "%s %x %x %x".format(
                        address,
                        service.handle,
                        infoCharacteristic.handle,
                        controlCharacteristic.handle,
                    )
                    if (packed != SettingsStore.nearbyLinuxGattHandles) {
                        SettingsStore.nearbyLinuxGattHandles = packed
                    }
                }
                applicationRegistered = true
            }

            // A service handle of 9 or less (including 0, still unknown) uses the layout for 256;
            // handles in the expected spacing, e.g. service 0x28, INFO 0x2a, CONTROL 0x2c, are
            // used as they are; any other spacing is logged and the layout is derived from the
            // service handle alone.
            if (session == null) {
                val handle = service.handle
                val layout = if (handle <= 9) {
                    HandleLayout.layoutFor(256)
                } else if (infoCharacteristic.handle == handle + 2 &&
                    controlCharacteristic.handle == handle + 4
                ) {
                    HandleLayout(handle, infoCharacteristic.handle, controlCharacteristic.handle)
                } else {
                    logError(
                        "Nearby/BlueZ: unexpected handle layout (service 0x%04x, INFO 0x%04x, CONTROL 0x%04x)"
                            .format(handle, infoCharacteristic.handle, controlCharacteristic.handle),
                    )
                    HandleLayout.layoutFor(handle)
                }
                val database = AttDatabase(layout, attHost)
                attDatabase = database
                val created = AttServer(database, attHost) { onCentralDropped(it) }
                // On a failed start the database is dropped as well, so no outbound client gets
                // one and the next call retries.
                if (created.start()) session = created else attDatabase = null
            }
            registerAdvertisement(path)
            return true
        } catch (error: Exception) {
            logError("Nearby/BlueZ: peripheral did not start: ${error.message}")
            stopPeripheral()
            return false
        }
    }

    /**
     * Returns early for an equal hint. While not advertising, the new hint only waits for the next
     * registration; otherwise the blocking re-registration runs on the executor.
     */
    override fun updateAdvertisement(hint: IdentityHint?) {
        if (hint == advertisement.hint) return
        advertisement.hint = hint
        val path = adapterPath ?: return
        if (!advertising) return
        executor.execute { restartAdvertisement(path) }
    }

    /**
     * Shares the object lock with restartAdvertisement, so a stop and a restart never interleave.
     * Local state is cleared even without an adapter or connection, and failures from bluetoothd
     * are ignored.
     */
    @Synchronized
    override fun stopPeripheral() {
        val path = adapterPath
        val conn = connection
        if (path != null && conn != null) {
            unregisterAdvertisement(path)
            if (applicationRegistered) {
                runCatching {
                    conn.getRemoteObject("org.bluez", path, BluezGattManager1::class.java)
                        .UnregisterApplication(DBusPath(ObjectRoot))
                }
            }
        }
        applicationRegistered = false
        releasePeripheral()
        // Stops notify() from falling back to PropertiesChanged signals until a central subscribes
        // again.
        controlCharacteristic.notifying = false
        requesters.clear()
        infoCharacteristic.snapshots.clear()
    }

    /**
     * Tries, in order, the ATT server session, an outbound link to that address, then bluetoothd;
     * the result is true once one of them accepts the value.
     */
    override fun notify(centralId: String, value: ByteArray): Boolean {
        return when {
            session?.sendTo(centralId, value) == true -> true
            // A peripheral we connected to ourselves gets it over that link.
            links[centralId]?.client?.notify(value) == true -> true
            else -> {
                // Otherwise through bluetoothd, as a change of CONTROL's value.
                val conn = connection ?: return false
                // Only while some central has called StartNotify on CONTROL; the signal itself
                // names no central.
                if (!controlCharacteristic.notifying) return false
                runCatching {
                    conn.sendMessage(
                        Properties.PropertiesChanged(
                            "$ObjectRoot/service0/char1",
                            CharacteristicIface,
                            mapOf("Value" to Variant(value)),
                            emptyList(),
                        ),
                    )
                    true
                }.getOrDefault(false)
            }
        }
    }

    /**
     * Sources in order: the ATT session's MTU for that central, an outbound link's MTU once
     * negotiated, an MTU from D-Bus options, else 23. E.g. no known MTU gives 23 - 3 = 20; an MTU
     * of 185 gives 182.
     */
    override fun maxUpdateLength(centralId: String): Int {
        // The ATT MTU less three bytes of notification header; 23 is the default MTU.
        val mtu = session?.stateFor(centralId)?.mtu
            ?: links[centralId]?.client?.takeIf { it.negotiatedMtu != null }?.mtu
            ?: mtus[centralId]
            ?: 23
        return mtu - 3
    }

    /**
     * Stops the ATT server and drops the database it served, leaving both null for the next
     * startPeripheral.
     */
    private fun releasePeripheral() {
        session?.stop()
        session = null
        attDatabase = null
    }

    /** Records a central that made a request on our GATT server. */
    private fun markRequester(u: String) {
        // add is true only the first time, so the log line appears once per central until
        // onCentralDropped removes it.
        if (requesters.add(u)) {
            logLine("Nearby: central $u made a request on our GATT server")
        }
        lastCentral = u
    }

    /** Forgets a central, but only one that made a request on our server. */
    private fun onCentralDropped(u: String) {
        if (requesters.remove(u)) {
            infoCharacteristic.snapshots.remove(u)
            listener?.onUnsubscribe(u)
        }
    }

    // region Central — scanning and the outbound GATT client
    override fun startScan() {
        // Set before discovery starts, because handleDevice drops every signal while scanning is
        // false.
        val path = adapterPath ?: return
        scanning = true
        executor.execute { startDiscovery(path) }
    }

    override fun stopScan() {
        // A second stop is a no-op; seenDevices is kept across scans.
        if (!scanning) return
        scanning = false
        val path = adapterPath ?: return
        executor.execute { stopDiscovery(path) }
    }

    /**
     * The link is registered before connecting, so a later connect or disconnect replaces it and
     * connectCentral notices by identity.
     */
    override fun connect(peripheralId: String) {
        val link = Link()
        // A new connect replaces and closes an earlier link to the same peripheral.
        links.put(peripheralId, link)?.client?.close()
        executor.execute { connectCentral(peripheralId, link) }
    }

    override fun disconnect(peripheralId: String) {
        // Removed here first, so the close reported by the client no longer matches in
        // onLinkClosed and only closeLink reports the disconnect.
        val link = links.remove(peripheralId) ?: return
        executor.execute { closeLink(link, peripheralId) }
    }

    /**
     * Without a ready link the failure is reported at once on the caller's thread; otherwise the
     * blocking read runs on the executor and reports through onInfoRead. enableNotify and write
     * below follow the same pattern.
     */
    override fun readInfo(peripheralId: String) {
        val (client, handles) = links[peripheralId]?.ready()
            ?: return run { listener?.onInfo(peripheralId, null) }
        executor.execute { onInfoRead(peripheralId, client, handles) }
    }

    override fun enableNotify(peripheralId: String) {
        val (client, handles) = links[peripheralId]?.ready()
            ?: return run { listener?.onNotify(peripheralId, false) }
        executor.execute { enableNotifications(peripheralId, client, handles) }
    }

    override fun write(peripheralId: String, value: ByteArray) {
        val (client, handles) = links[peripheralId]?.ready()
            ?: return run { listener?.onWriteResult(peripheralId, false) }
        executor.execute { writeControl(peripheralId, client, handles, value) }
    }

    /**
     * Whether the address is a random one: from the scan if known, else from BlueZ's
     * AddressType; random when in doubt.
     */
    private fun isRandomAddress(address: String): Boolean {
        // Seen.random is null when the scan gave no AddressType, which falls through to asking
        // BlueZ.
        val fromScan = seenDevices.values.firstOrNull { it.address == address }?.random
        if (fromScan != null) return fromScan
        val path = adapterPath ?: return true
        return runCatching {
            // Builds the device path from the address, e.g. "AA:BB:CC:DD:EE:FF" under
            // /org/bluez/hci0 becomes /org/bluez/hci0/dev_AA_BB_CC_DD_EE_FF; any failure, or a
            // type other than "public", counts as random.
            propertiesOf("$path/dev_${address.replace(':', '_')}")
                .Get<Any?>("org.bluez.Device1", "AddressType") != "public"
        }.getOrDefault(true)
    }

    private fun reportState() {
        listener?.onState(state())
    }

    @Synchronized
    private fun restartAdvertisement(path: String) {
        // A stop that ran before this restart has already ended advertising; it stays off.
        if (!advertising) return
        // unregisterAdvertisement clears advertising, and registerAdvertisement sets it again only
        // on success, so a failed restart leaves advertising off.
        unregisterAdvertisement(path)
        runCatching { registerAdvertisement(path) }
            .onFailure {
                logError("Nearby/BlueZ: advertisement did not restart: ${it.message}")
            }
    }

    /**
     * Unregisters first so the same object is never registered twice. bluetoothd reads
     * properties() during each RegisterAdvertisement, so the flags are set before each of the
     * three tries; the first success sets advertising and returns, and after three failures the
     * last error is thrown.
     */
    private fun registerAdvertisement(path: String) {
        val manager = connection!!
            .getRemoteObject("org.bluez", path, BluezLEAdvertisingManager1::class.java)
        unregisterAdvertisement(path)
        // Retry with fewer fields: first without the interval, then without the name.
        var lastError: Exception? = null
        for ((interval, name) in listOf(true to true, false to true, false to false)) {
            advertisement.withInterval = interval
            advertisement.withName = name
            try {
                manager.RegisterAdvertisement(
                    DBusPath("$ObjectRoot/advertisement0"),
                    emptyMap(),
                )
                advertising = true
                // Only the third try drops the name, so the hint is missing from the
                // advertisement.
                if (!name) {
                    logError("Nearby/BlueZ: advertising without the identity hint")
                }
                return
            } catch (e: Exception) {
                lastError = e
            }
        }
        throw lastError ?: IllegalStateException("advertisement refused")
    }

    /**
     * The flag is cleared before the call, so advertising reads false even when unregistering
     * fails.
     */
    private fun unregisterAdvertisement(path: String) {
        if (!advertising) return
        advertising = false
        runCatching {
            connection?.getRemoteObject(
                "org.bluez",
                path,
                BluezLEAdvertisingManager1::class.java,
            )?.UnregisterAdvertisement(DBusPath("$ObjectRoot/advertisement0"))
        }
    }

    /** Adapter power and device properties; every other change is ignored. */
    private fun onPropertiesChanged(changed: Properties.PropertiesChanged) {
        val path = changed.path
        if (!path.startsWith("/org/bluez/")) return
        val values = changed.propertiesChanged
        when (changed.interfaceName) {
            "org.bluez.Adapter1" -> if (path == adapterPath) {
                (values["Powered"] as? Variant<*>)?.value
                    ?.let { it as? Boolean }
                    ?.let {
                        adapterPowered = it
                        reportState()
                    }
            }
            "org.bluez.Device1" -> {
                // A device that disconnected is no longer a central of ours.
                (values["Connected"] as? Variant<*>)?.value
                    ?.let { it as? Boolean }
                    ?.takeIf { !it }
                    ?.let { addressFromPath(path) }
                    ?.let { onCentralDropped(it) }

                // fromAdded is false, so a device not yet seen gets its full property set fetched.
                handleDevice(path, values, fromAdded = false)
            }
        }
    }

    /**
     * A new adapter is adopted only when none is held, e.g. after the previous one was removed;
     * devices go through handleDevice with the signal's full property set.
     */
    private fun onInterfacesAdded(added: ObjectManager.InterfacesAdded) {
        val path = added.objectPath
        if (!path.startsWith("/org/bluez/")) return
        if (added.interfaces.containsKey(AdapterIface) && adapterPath == null) {
            adapterPath = path
            adapterPowered = added.interfaces[AdapterIface]?.get("Powered")?.value == true
            reportState()
        }
        added.interfaces["org.bluez.Device1"]?.let {
            handleDevice(path, it, fromAdded = true)
        }
    }

    private fun onInterfacesRemoved(removed: ObjectManager.InterfacesRemoved) {
        val path = removed.objectPath
        // seenDevices is keyed by object path, so the removed device is dropped directly.
        if ("org.bluez.Device1" in removed.interfaces) seenDevices.remove(path)
        // Flags are reset without calling bluetoothd, since the adapter object no longer exists.
        if ("org.bluez.Adapter1" in removed.interfaces && path == adapterPath) {
            // Adapter gone: everything we hold on it is gone with it.
            adapterPath = null
            adapterPowered = false
            applicationRegistered = false
            advertising = false
            releasePeripheral()
            reportState()
        }
    }
    // endregion

    // region Discovery
    private fun startDiscovery(path: String) {
        try {
            val adapter = connection!!
                .getRemoteObject("org.bluez", path, BluezAdapter1::class.java)
            adapter.SetDiscoveryFilter(
                mapOf(
                    "UUIDs" to Variant(arrayOf(serviceUuid)),
                    "Transport" to Variant("le"),
                    "DuplicateData" to Variant(true),
                ),
            )
            adapter.StartDiscovery()
        } catch (e: Exception) {
            if (e.message?.contains("InProgress") != true) {
                logError("Nearby/BlueZ: discovery did not start: ${e.message}")
            }
        }
    }

    /**
     * Failures are ignored; stopScan has already cleared scanning.
     */
    private fun stopDiscovery(path: String) {
        runCatching {
            connection?.getRemoteObject("org.bluez", path, BluezAdapter1::class.java)?.StopDiscovery()
        }
    }

    /**
     * Returns early while not scanning or when the properties carry none of RSSI, ServiceData,
     * Name or UUIDs. The first relevant signal for a path creates its Seen entry; later ones
     * update it. A device that does not carry our service is not reported, and once it does it
     * stays marked and is reported on every later update, with RSSI -127 when none is known.
     */
    private fun handleDevice(
        path: String,
        properties: Map<String, Variant<*>>,
        fromAdded: Boolean,
    ) {
        if (!scanning) return
        val rssi = (properties["RSSI"]?.value as? Number)?.toInt()
        val serviceData = properties["ServiceData"]?.let { serviceDataOf(it.value) }
        val name = properties["Name"]?.value as? String
        val uuids = properties["UUIDs"]?.let { stringList(it.value) }
        if (rssi == null && serviceData == null && name == null && uuids == null) return

        var seen = seenDevices[path]
        if (seen == null) {
            // Without an address in the properties or in the path, nothing is recorded.
            val address = (properties["Address"]?.value as? String) ?: addressFromPath(path)
                ?: return
            // A change signal carries only what changed; fetch all properties of a new device.
            val full = if (fromAdded) properties else {
                runCatching {
                    propertiesOf(path).GetAll("org.bluez.Device1")
                }.getOrDefault(properties)
            }
            val fullUuids = full["UUIDs"]?.let { stringList(it.value) }
            val fullData = full["ServiceData"]?.let { serviceDataOf(it.value) }
            val lsn = hasServiceUuid(fullUuids, fullData)
            val known = Seen(
                address = address,
                lsn = lsn,
                name = full["Name"]?.value as? String,
                serviceData = fullData,
                rssi = (full["RSSI"]?.value as? Number)?.toInt(),
                random = (full["AddressType"]?.value as? String)?.let { it != "public" },
            )
            seenDevices[path] = known
            seen = known
        }

        name?.let { seen.name = it }
        serviceData?.let { seen.serviceData = it }
        rssi?.let { seen.rssi = it }
        // lsn only moves from false to true, so a later signal without our UUID does not unmark a
        // device.
        if (!seen.lsn && hasServiceUuid(uuids, serviceData)) seen.lsn = true
        if (seen.lsn) listener?.onDevice(seen.address, seen.rssi ?: -127, seen.name, seen.serviceData)
    }

    /** Our service data, or our service UUID among the advertised ones. */
    private fun hasServiceUuid(uuids: List<String>?, serviceData: ByteArray?): Boolean {
        // Any service data counts, because serviceDataOf already returns only the entry under our
        // UUID.
        return serviceData != null || uuids?.any { it.equals(serviceUuid, ignoreCase = true) } == true
    }

    /**
     * Throws before init; the callers here catch the failure or run inside a try.
     */
    private fun propertiesOf(path: String): Properties =
        connection!!.getRemoteObject("org.bluez", path, Properties::class.java)

    /** The MAC address in a BlueZ device path, with colons. */
    private fun addressFromPath(path: String): String? =
        Regex("/dev_([0-9A-Fa-f]{2}(?:_[0-9A-Fa-f]{2}){5})").find(path)
            ?.groupValues?.get(1)
            ?.replace('_', ':')

    /**
     * D-Bus byte arrays arrive either as a ByteArray or as a list of numbers; anything else gives
     * null.
     */
    private fun toBytes(value: Any?): ByteArray? = when (value) {
        is ByteArray -> value
        is List<*> -> ByteArray(value.size) { (value[it]!! as Number).toByte() }
        else -> null
    }

    /**
     * Keeps only the String elements of an array or list; any other value gives null.
     */
    private fun stringList(value: Any?): List<String>? = when (value) {
        is Array<*> -> value.filterIsInstance<String>()
        is List<*> -> value.filterIsInstance<String>()
        else -> null
    }

    /** Our entry of a ServiceData dictionary. */
    private fun serviceDataOf(value: Any?): ByteArray? {
        val map = value as? Map<*, *> ?: return null
        val entry = map.entries.firstOrNull {
            (it.key as? String)?.equals(serviceUuid, ignoreCase = true) == true
        } ?: return null
        val raw = entry.value
        return toBytes(if (raw is Variant<*>) raw.value else raw)
    }

    private const val AdapterIface = "org.bluez.Adapter1"
    // endregion

    // region Central — connecting and the GATT operations
    private fun onLinkClosed(central: String, link: Link) {
        // Only the link still registered for the peripheral reports the disconnect.
        if (links.remove(central, link)) listener?.onDisconnect(central)
        onCentralDropped(central)
    }

    /**
     * Only notifications on CONTROL's value handle are forwarded; before discovery sets handles,
     * every notification is dropped.
     */
    private fun onPeripheralValue(link: Link, peripheralId: String, handle: Int, value: ByteArray) {
        if (link.handles?.control == handle) listener?.onValue(peripheralId, value)
    }

    /**
     * Runs on the executor. The check passed to open turns true once this link is no longer the
     * registered one. Registration is checked again after opening and after discovery, and a
     * superseded link is closed without any report.
     */
    private fun connectCentral(peripheralId: String, link: Link) {
        try {
            val client = GattClient.open(peripheralId, isRandomAddress(peripheralId)) {
                links[peripheralId] !== link
            }
            link.client = client
            // Replaced by a later connect() or removed by disconnect() meanwhile.
            if (links[peripheralId] !== link) {
                client.close()
                return
            }
            // Our database is attached as it is now, null when the peripheral is not running.
            client.attach(attDatabase)
            client.start()
            link.handles = client.discover(serviceUuid, infoUuid, controlUuid)
            client.onNotification { handle, value -> onPeripheralValue(link, peripheralId, handle, value) }
            client.onClosed { onLinkClosed(peripheralId, link) }

            if (links[peripheralId] === link) {
                // Reports the usable payload as MTU minus three, matching maxUpdateLength.
                listener?.onConnected(peripheralId, true, client.mtu - 3)
            } else {
                client.close()
            }
        } catch (e: Exception) {
            logLine("Nearby/BlueZ: connect to $peripheralId failed: ${e.message}")
            link.client?.close()
            if (links.remove(peripheralId, link)) {
                listener?.onError(peripheralId, e.message)
                listener?.onConnected(peripheralId, false, 0)
            }
        }
    }

    /**
     * disconnect() has already removed the link, so the disconnect is reported here without a
     * check.
     */
    private fun closeLink(link: Link, peripheralId: String) {
        link.client?.close()
        listener?.onDisconnect(peripheralId)
        onCentralDropped(peripheralId)
    }

    /**
     * Reports exactly one onInfo either way, with null after a failed read, which is preceded by
     * onError.
     */
    private fun onInfoRead(peripheralId: String, client: GattClient, handles: GattHandles) {
        val bytes = runCatching { client.read(handles.info) }
            .onFailure {
                logLine("Nearby/BlueZ: INFO read from $peripheralId failed: ${it.message}")
                listener?.onError(peripheralId, it.message)
            }
            .getOrNull()
        listener?.onInfo(peripheralId, bytes)
    }

    private fun enableNotifications(peripheralId: String, client: GattClient, handles: GattHandles) {
        val ok = runCatching {
            // 0x01 0x00 is the little-endian Client Characteristic Configuration value that turns
            // notifications on.
            client.write(handles.cccd, byteArrayOf(0x01, 0x00))
            true
        }.getOrElse {
            logLine("Nearby/BlueZ: enabling notifications on $peripheralId failed: ${it.message}")
            listener?.onError(peripheralId, it.message)
            false
        }
        listener?.onNotify(peripheralId, ok)
    }

    private fun writeControl(
        peripheralId: String,
        client: GattClient,
        handles: GattHandles,
        value: ByteArray,
    ) {
        // As with notifications, a failure reports onError before the false result.
        val ok = runCatching {
            client.write(handles.control, value)
            true
        }.getOrElse {
            logLine("Nearby/BlueZ: CONTROL write to $peripheralId failed: ${it.message}")
            listener?.onError(peripheralId, it.message)
            false
        }
        listener?.onWriteResult(peripheralId, ok)
    }
    // endregion

    // region GATT server objects
    private fun serviceProperties(handle: Int): Map<String, Variant<*>> = mapOf(
        "UUID" to Variant(serviceUuid),
        "Primary" to Variant(true),
        "Handle" to Variant(UInt16(handle)),
    )

    private fun characteristicProperties(
        uuid: String,
        flags: List<String>,
        handle: Int,
    ): Map<String, Variant<*>> = mapOf(
        "UUID" to Variant(uuid),
        "Service" to Variant(DBusPath("$ObjectRoot/service0")),
        "Flags" to Variant(flags.toTypedArray()),
        "Handle" to Variant(UInt16(handle)),
    )

    /**
     * The central's address from the request options; also records its MTU and marks it as
     * a requester.
     */
    private fun addressFromOptions(options: Map<String, Variant<*>>): String {
        // Without a device option the address is "unknown", and all such requests share that key
        // for MTU, snapshot and requester.
        val device = (options["device"]?.value as? DBusPath)?.path?.let { addressFromPath(it) }
            ?: "unknown"
        (options["mtu"]?.value as? UInt16)?.let { mtus[device] = it.toInt() }
        markRequester(device)
        return device
    }

    /**
     * A missing offset means a read from the start.
     */
    private fun offsetFromOptions(options: Map<String, Variant<*>>): Int =
        (options["offset"]?.value as? UInt16)?.toInt() ?: 0

    /** The application root bluetoothd reads the service and its characteristics from. */
    private class GattApplication : ObjectManager {
        override fun getObjectPath(): String = ObjectRoot

        /**
         * Built anew on each call, so bluetoothd sees the current handles and CONTROL's Notifying
         * state.
         */
        override fun GetManagedObjects(): Map<DBusPath, Map<String, Map<String, Variant<*>>>> =
            mapOf(
                DBusPath("$ObjectRoot/service0") to mapOf(ServiceIface to service.properties()),
                DBusPath("$ObjectRoot/service0/char0") to
                    mapOf(CharacteristicIface to infoCharacteristic.properties()),
                DBusPath("$ObjectRoot/service0/char1") to
                    mapOf(CharacteristicIface to controlCharacteristic.properties()),
            )
    }

    /** D-Bus properties served from [properties]; only Handle may be set. */
    private abstract class ReadOnlyProperties(private val iface: String) : Properties {
        /**
         * 0 until loaded from settings or written by bluetoothd through Set.
         */
        @Volatile
        var handle = 0
        abstract fun properties(): Map<String, Variant<*>>

        /**
         * A missing property raises RequestRefused, which bluetoothd receives as an error.
         */
        override fun <A> Get(`interface`: String, propName: String): A {
            val value = properties()[propName]?.value
            @Suppress("UNCHECKED_CAST")
            return value as? A
                ?: throw RequestRefused("no property $propName")
        }

        override fun <A> Set(`interface`: String, propName: String, value: A) {
            if (propName != "Handle") throw RequestRefused("read-only")
            // Accepts the value wrapped in a Variant or bare, e.g. UInt16 0x2a sets the handle to
            // 42; anything not numeric is refused.
            handle = ((value as? Variant<*>)?.value ?: value)
                ?.let { it as? Number }?.toInt()
                ?: throw RequestRefused("Handle is not a number")
        }

        /**
         * Only our own interface has properties; any other name gives an empty map.
         */
        override fun GetAll(`interface`: String): Map<String, Variant<*>> =
            if (`interface` == iface) properties() else emptyMap()
    }

    private class GattService : ReadOnlyProperties(ServiceIface), BluezGattService1 {
        override fun getObjectPath(): String = "$ObjectRoot/service0"

        override fun properties(): Map<String, Variant<*>> = serviceProperties(handle)
    }

    /**
     * INFO: a read at offset 0 takes a fresh value and keeps it as the central's snapshot;
     * reads at a later offset continue from that snapshot.
     */
    private class InfoCharacteristic : ReadOnlyProperties(CharacteristicIface), BluezGattCharacteristic1 {
        /**
         * Per-central INFO values; cleared for all by stopPeripheral and for one by
         * onCentralDropped.
         */
        val snapshots = ConcurrentHashMap<String, ByteArray>()

        override fun getObjectPath(): String = "$ObjectRoot/service0/char0"

        override fun properties(): Map<String, Variant<*>> =
            characteristicProperties(infoUuid, listOf("read"), handle)

        /**
         * E.g. with a 30-byte snapshot, offset 22 returns the last 8 bytes, offset 30 an empty
         * array, and offset 31 is refused. A read at a later offset without a snapshot falls back
         * to a fresh value; with no listener or no value the read is refused.
         */
        override fun ReadValue(options: Map<String, Variant<*>>): ByteArray {
            val device = addressFromOptions(options)
            val offset = offsetFromOptions(options)
            val value = if (offset == 0) {
                (listener?.onInfoRead(device) ?: throw RequestRefused("not ready"))
                    .also { snapshots[device] = it }
            } else {
                snapshots[device]
                    ?: listener?.onInfoRead(device)
                    ?: throw RequestRefused("not ready")
            }
            if (offset > value.size) throw RequestRefused("invalid offset")
            return value.copyOfRange(offset, value.size)
        }

        /**
         * The flags declare only read, so writes and notification requests are refused.
         */
        override fun WriteValue(value: ByteArray, options: Map<String, Variant<*>>) {
            throw RequestRefused("read-only")
        }

        override fun StartNotify() {
            throw RequestRefused("no notifications")
        }

        override fun StopNotify() {
            throw RequestRefused("no notifications")
        }
    }

    /**
     * CONTROL: written by centrals and notified to subscribers. StartNotify and StopNotify
     * carry no caller, so they are attributed to the central that made the last request.
     */
    private class ControlCharacteristic : ReadOnlyProperties(CharacteristicIface), BluezGattCharacteristic1 {
        /**
         * One flag for all centrals, set and cleared by whichever central last subscribed or
         * unsubscribed.
         */
        @Volatile
        var notifying = false

        override fun getObjectPath(): String = "$ObjectRoot/service0/char1"

        /**
         * Notifying is included so GetManagedObjects and GetAll report the subscription state.
         */
        override fun properties(): Map<String, Variant<*>> =
            characteristicProperties(controlUuid, listOf("write", "notify"), handle) +
                ("Notifying" to Variant(notifying as Any))

        /**
         * The flags declare only write and notify, so reads are refused.
         */
        override fun ReadValue(options: Map<String, Variant<*>>): ByteArray {
            throw RequestRefused("write-only")
        }

        override fun WriteValue(value: ByteArray, options: Map<String, Variant<*>>) {
            // Resolving the address also records the MTU and marks the central as a requester
            // before the value is forwarded.
            val device = addressFromOptions(options)
            listener?.onWrite(device, value)
        }

        /**
         * With no request seen yet, lastCentral is null: the flag is set but no subscription is
         * reported.
         */
        override fun StartNotify() {
            notifying = true
            lastCentral?.let { listener?.onSubscribe(it) }
        }

        override fun StopNotify() {
            notifying = false
            lastCentral?.let { listener?.onUnsubscribe(it) }
        }
    }

    /** The LE advertisement: our service UUID, the identity hint as local name, the interval. */
    private class Advertisement : ReadOnlyProperties("org.bluez.LEAdvertisement1"), BluezLEAdvertisement1 {
        @Volatile
        var hint: IdentityHint? = null

        /**
         * Both are switched off step by step by registerAdvertisement when bluetoothd refuses the
         * advertisement.
         */
        @Volatile
        var withInterval = true
        @Volatile
        var withName = true

        override fun getObjectPath(): String = "$ObjectRoot/advertisement0"

        /**
         * Always carries the type, our service UUID and discoverability; LocalName only with
         * withName and a hint set, the interval pair only with withInterval.
         */
        override fun properties(): Map<String, Variant<*>> {
            val properties = mutableMapOf<String, Variant<*>>(
                "Type" to Variant("peripheral"),
                "ServiceUUIDs" to Variant(arrayOf(serviceUuid)),
                "Discoverable" to Variant(true),
            )
            if (withName) {
                hint?.let { properties["LocalName"] = Variant(it.toHintString()) }
            }
            if (withInterval) {
                properties["MinInterval"] = Variant(UInt32(100L))
                properties["MaxInterval"] = Variant(UInt32(150L))
            }
            return properties
        }

        /**
         * bluetoothd calls this when it drops the advertisement itself; clearing the flag makes
         * restart and unregister skip it, and the next startPeripheral registers it again.
         */
        override fun Release() {
            advertising = false
            logLine("Nearby/BlueZ: advertisement released by bluetoothd")
        }
    }
    // endregion
}
