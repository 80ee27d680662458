/*
 * Groups the native calls into peripheral-side ones, which advertise and notify centrals by id,
 * and central-side ones, which scan, connect and exchange data with peripherals by id. The
 * central-side calls return Unit, so their outcomes arrive by another route.
 */
package obrenex.lightshare.nearby.ble

import obrenex.lightshare.nearby.IdentityHint

/**
 * Native BLE surface implemented by [WinNearbyNative].
 */
internal interface BleNativeApi {
  fun init(): Boolean
  fun state(): Int
  fun startPeripheral(hint: IdentityHint?): Boolean
  fun updateAdvertisement(hint: IdentityHint?)
  fun stopPeripheral()
  fun notify(centralId: String, value: ByteArray): Boolean
  fun maxUpdateLength(centralId: String): Int

  fun startScan()

  fun stopScan()

  fun connect(peripheralId: String)

  fun disconnect(peripheralId: String)

  fun readInfo(peripheralId: String)

  fun enableNotify(peripheralId: String)

  fun write(peripheralId: String, value: ByteArray)

  /**
   * Optional hooks with default answers.
   */
  fun requestPowerOn(): Boolean = false

  fun peripheralSupported(): Boolean = true

  /**
   * The default is false; an implementation overrides it when one disconnect may produce two
   * reports.
   */
  val mayReportDisconnectTwice: Boolean get() = false
}
