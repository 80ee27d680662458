package obrenex.lightshare.nearby.ble

/** Callbacks an [AttServer] raises into its owner. */
interface GattCallbacks {
    /** The value of the info characteristic for [central]. */
    fun readInfo(central: String): ByteArray?

    /** A write to the control characteristic from [central]. */
    fun controlWrite(central: String, value: ByteArray)

    /** [central] turned its subscription on or off. */
    fun subscribed(central: String, on: Boolean)
}
