package obrenex.lightshare.nearby.ble

/**
 * Every property has a setter except the device name, which is read-only.
 */
internal interface BleConnectionState {
  fun getDeviceName(): String?

  fun setMtu(value: Int)

  fun getMtu(): Int

  fun isConnected(): Boolean

  fun setConnected(value: Boolean)

  fun getManufacturerData(): ByteArray?

  fun setManufacturerData(value: ByteArray?)

  fun isAdvertising(): Boolean

  fun setAdvertising(value: Boolean)
}
