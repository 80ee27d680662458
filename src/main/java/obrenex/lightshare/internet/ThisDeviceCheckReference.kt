package obrenex.lightshare.internet

/** Bound reference to the store's check whether a device id is this device. */
private val isThisDevice: (String) -> Boolean = InternetStore::isThisDevice
