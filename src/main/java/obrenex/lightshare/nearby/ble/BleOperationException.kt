package obrenex.lightshare.nearby.ble

/** BLE operation failure. */
class BleOperationException(message: String) : BleException(message)
