package obrenex.lightshare.nearby.ble

/** A link to one BLE peer: its address, MTU and value I/O. */
interface BleTransport {
    val address: String
    val mtu: Int

    /**
     * These suspend, so callers must run them from a coroutine.
     */
    suspend fun writeValue(data: ByteArray)
    suspend fun readValue(): ByteArray
    suspend fun subscribe(onValue: (ByteArray) -> Unit)
    fun setDisconnectListener(listener: () -> Unit)
    fun close()
}
