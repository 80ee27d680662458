/*
 * Callers see the lack of support in three ways: the state flow, false from the advertising and
 * notification calls, and a BleException from connectWithTimeout. The update, shutdown and scan
 * calls just return.
 */
package obrenex.lightshare.nearby.ble

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import obrenex.lightshare.nearby.IdentityHint

/**
 * Placeholder [BleController] that always reports [BleState.Unsupported] and does nothing.
 */
internal class WinBleController : BleController {

  /**
   * This flow is never written after construction, so the read-only view exposed as state keeps
   * its initial value.
   */
  private val mutableState = MutableStateFlow<BleState>(BleState.Unsupported)

  override val state: StateFlow<BleState> = mutableState.asStateFlow()

  override fun startAdvertising(payload: () -> ByteArray, listener: BleEventListener, hint: IdentityHint?): Boolean = false

  override fun updateAdvertising(hint: IdentityHint?) {
  }

  override fun shutdown() {
  }

  override fun sendNotification(centralId: String, value: ByteArray): Boolean = false

  /**
   * Returns a fixed 20 rather than failing, so callers that size chunks from it still get a
   * positive length.
   */
  override fun queryMaxWriteLength(centralId: String): Int = 20
  override fun setScanListener(listener: (obrenex.lightshare.nearby.ble.ScanResult) -> Unit) {
  }

  override fun beginScan() {
  }

  override suspend fun connectWithTimeout(address: String, timeoutMillis: Long): BleTransport =
    throw BleException("Bluetooth LE is not supported on this platform")
}
