/*
 * Proxy for BlueZ org.bluez.GattManager1, which registers a GATT application exported at a D-Bus
 * object path, with a map of variant options, and unregisters it by the same path.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.DBusPath
import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.types.Variant

@DBusInterfaceName("org.bluez.GattManager1")
interface BluezGattManager1 : DBusInterface {
    fun RegisterApplication(application: DBusPath, options: Map<String, Variant<*>>)
    fun UnregisterApplication(application: DBusPath)
}
