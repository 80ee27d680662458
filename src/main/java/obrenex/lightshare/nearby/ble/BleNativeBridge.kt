package obrenex.lightshare.nearby.ble

object BleNativeBridge {

    /**
     * Loads the native BLE library and installs its sink; returns the
     * controller, or null when the library is unavailable.
     */
    fun fetchLayout(): BleController? {
        // When loading fails, no sink is installed.
        if (!MacBleNative.ensureLoaded()) return null
        return BleEventSink.SessionRegistry.create(MacBleNative) { sink -> MacBleNative.sink = sink }
    }
}
