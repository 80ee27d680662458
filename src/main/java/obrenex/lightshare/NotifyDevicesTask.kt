/*
 * Calls ServerControl.notifyDevice once per device, in list order; an empty list does nothing.
 */
package obrenex.lightshare

import obrenex.lightshare.server.ResolvedDiscoveredDevice
import obrenex.lightshare.server.ServerControl

private fun notifyDevicesTask(devices: List<ResolvedDiscoveredDevice>) {
    devices.forEach { ServerControl.notifyDevice(it) }
}
