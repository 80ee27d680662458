package obrenex.lightshare.nearby.ble

/** Base of the BLE failures. */
open class BleException(message: String) : Exception(message)
