/*
 * Marker type naming the org.bluez.GattService1 D-Bus interface; it declares no methods.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface

@DBusInterfaceName("org.bluez.GattService1")
interface BluezGattService1 : DBusInterface
