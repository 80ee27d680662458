package obrenex.lightshare.nearby.ble

/** The Bluetooth adapter's state; the native backends report it as this enum's ordinal. */
enum class BleState { Unknown, Resetting, Unsupported, Unauthorized, PoweredOff, PoweredOn }
