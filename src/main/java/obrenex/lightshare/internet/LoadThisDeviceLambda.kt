/*
 * Looks up the current device id through the store and saves the result as this device.
 */
package obrenex.lightshare.internet

private suspend fun LoadThisDeviceLambda() {
    InternetStore.updateThisDevice(InternetStore.findDeviceById(InternetStore.currentDeviceId()))
}
