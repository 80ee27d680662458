package obrenex.lightshare.internet

private suspend fun RefreshDevicesLambda2() {
    // Suspending wrapper; any exception from the device refresh reaches the caller.
    InternetStore.refreshDevices()
}
