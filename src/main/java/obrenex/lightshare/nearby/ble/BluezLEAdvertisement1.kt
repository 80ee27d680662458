/*
 * Declares the org.bluez.LEAdvertisement1 interface, with the Release method an exported
 * advertisement object must provide.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface

@DBusInterfaceName("org.bluez.LEAdvertisement1")
interface BluezLEAdvertisement1 : DBusInterface {
    fun Release()
}
