/*
 * Kotlin proxy for the BlueZ org.bluez.Adapter1 D-Bus interface, used to start, stop and filter
 * device discovery on an adapter.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.types.Variant

@DBusInterfaceName("org.bluez.Adapter1")
interface BluezAdapter1 : DBusInterface {
    fun StartDiscovery()
    fun StopDiscovery()
    fun SetDiscoveryFilter(filter: Map<String, Variant<*>>)
}
