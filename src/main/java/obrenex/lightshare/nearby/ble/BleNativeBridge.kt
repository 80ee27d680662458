package obrenex.lightshare.nearby.ble

object BleNativeBridge {

    /**
     * Loads the native BLE library and installs its sink; returns the
     * service handle layout, or null when the library is unavailable.
     */
    fun fetchLayout(): AttServer2.HandleLayout? {
        // When loading fails, no sink is installed.
        if (!MacBleNative.ensureLoaded()) return null
        // A null from start passes through; any non-layout result throws ClassCastException.
        return NativeGattSink.start(MacBleNative) { sink -> MacBleNative.setSink(sink) } as AttServer2.HandleLayout?
    }
}
