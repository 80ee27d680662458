/*
 * Builds a Linux BleController from LinuxBleBridge, whose listener becomes the session sink.
 */
package obrenex.lightshare.nearby.ble

object LinuxBackendFactory {
    @JvmStatic
    fun createBackend(): BleController? {
        return BleEventSink.SessionRegistry.create(LinuxBleBridge) { sink ->
            LinuxBleBridge.listener = sink
        }
    }
}
