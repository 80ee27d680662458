/*
 * Builds one device description, keyed by fp, from either a BLE nearby peer or a resolved server
 * discovery result, lowercasing platform and form factor and keeping at most one address.
 */
package obrenex.lightshare.ui

import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.nearby.BlePeer
import obrenex.lightshare.server.ResolvedDiscoveredDevice
import obrenex.lightshare.server.fingerprintOf
import obrenex.lightshare.utils.OsType

/**
 * Platform-neutral representation of a "could potentially pair with" device.
 */
data class SyncCandidate(
	val fp: String,
	val name: String,
	val platform: String,
	val formFactor: String?,
	val addresses: List<String> = emptyList(),
) {
	companion object {
		/**
		 * Every field comes from peer.info; a null ipAddress leaves addresses empty.
		 */
		fun fromNearbyDevice(peer: BlePeer) = SyncCandidate(
			fp = peer.info.fingerprint,
			name = peer.info.name,
			platform = peer.info.os.lowercase(),
			formFactor = peer.info.fileFormat.lowercase(),
			addresses = listOfNotNull(peer.info.ipAddress),
		)

		fun fromServerDevice(device: ResolvedDiscoveredDevice): SyncCandidate? {
			// Devices without a fingerprint yield null instead of a candidate.
			val fingerprint = device.fingerprintOf ?: return null
			return SyncCandidate(
				fp = fingerprint,
				name = device.deviceInfo.deviceName,
				platform = platformName(device.deviceInfo.os),
				formFactor = device.deviceInfo.deviceFormFactor.name.lowercase(),
				addresses = listOfNotNull(device.device.hostAddress),
			)
		}

		/**
		 * The when has no else branch, so a new OsType constant fails to compile until it is
		 * mapped here.
		 */
		fun platformName(os: OsType) = when (os) {
			OsType.Android -> "android"
			OsType.Windows -> "windows"
			OsType.Ios -> "ios"
			OsType.Linux -> "linux"
			OsType.Macos -> "macos"
		}
	}
}
