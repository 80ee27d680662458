/*
 * Proxy for org.bluez.LEAdvertisingManager1: it registers an advertisement object by its D-Bus
 * path with variant options and unregisters it by that path.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.DBusPath
import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.types.Variant

@DBusInterfaceName("org.bluez.LEAdvertisingManager1")
interface BluezLEAdvertisingManager1 : DBusInterface {
    fun RegisterAdvertisement(advertisement: DBusPath, options: Map<String, Variant<*>>)
    fun UnregisterAdvertisement(advertisement: DBusPath)
}
