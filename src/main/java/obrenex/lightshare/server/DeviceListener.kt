/*
 * Receives discovery events: found for new or moved peers, lost for removed ones.
 */
package obrenex.lightshare.server

interface DeviceListener {
    fun onDeviceFound(device: DiscoveredDevice)
    fun onDeviceLost(device: DiscoveredDevice)
}
