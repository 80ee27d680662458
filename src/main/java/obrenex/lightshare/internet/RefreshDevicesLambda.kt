/*
 * Three identical suspend wrappers, each only asking the store to refresh devices.
 */
package obrenex.lightshare.internet

private suspend fun RefreshDevicesLambda() {
    InternetStore.refreshDevices()
}

private suspend fun RefreshDevicesLambda2() {
    InternetStore.refreshDevices()
}

private suspend fun RefreshDevicesLambda3() {
    InternetStore.refreshDevices()
}
