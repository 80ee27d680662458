/*
 * Declares the BlueZ GATT characteristic D-Bus interface so dbus-java can proxy reads, writes and
 * notification toggling on a characteristic.
 */
package obrenex.lightshare.nearby.ble

import org.freedesktop.dbus.annotations.DBusInterfaceName
import org.freedesktop.dbus.interfaces.DBusInterface
import org.freedesktop.dbus.types.Variant

@DBusInterfaceName("org.bluez.GattCharacteristic1")
interface BluezGattCharacteristic1 : DBusInterface {
    fun ReadValue(options: Map<String, Variant<*>>): ByteArray
    fun WriteValue(value: ByteArray, options: Map<String, Variant<*>>)
    fun StartNotify()
    fun StopNotify()
}
