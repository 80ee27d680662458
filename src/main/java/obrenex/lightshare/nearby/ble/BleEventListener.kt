/*
 * Receives peer values by address; message callbacks default to no-ops.
 */
package obrenex.lightshare.nearby.ble

interface BleEventListener {
    fun onValue(deviceAddress: String, value: ByteArray)
    fun onInfo(message: String) {}
    fun onDebug(message: String) {}
    fun onError(message: String) {}
}
