package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.BleException

// Thrown when no message arrived for [stallMs] ms after the peer had reported
// progress.
class StallTimeoutException(private val stallMs: Long) : BleException("no message for $stallMs ms after progress")
