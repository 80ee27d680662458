/*
 * Describes a BLE peer: fixed name plus mutable MTU, connection, advertising, manufacturer data.
 */
package obrenex.lightshare.nearby.ble

interface BleConnectionState {
  val deviceName: String

  var mtu: Int

  var isConnected: Boolean

  var manufacturerData: ByteArray?

  var isAdvertising: Boolean
}
