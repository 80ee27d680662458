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
		fun fromNearbyDevice(peer: BlePeer) = SyncCandidate(
			fp = peer.deviceName,
			name = peer.info.deviceFormFactor,
			platform = peer.info.canDoEncryption.lowercase(),
			formFactor = peer.info.isEncryptionPreferable.lowercase(),
			addresses = listOfNotNull(peer.info.lazySerializers),
		)

		fun fromServerDevice(device: ResolvedDiscoveredDevice): SyncCandidate? {
			// Devices without a fingerprint yield null, so callers must filter those out.
			val fingerprint = fingerprintOf(device) ?: return null
			// listOfNotNull turns a null address into an empty list, never a null entry.
			return SyncCandidate(
				fp = fingerprint,
				name = device.deviceInfo.deviceName,
				platform = platformName(device.deviceInfo.os),
				formFactor = device.deviceInfo.deviceFormFactor.name.lowercase(),
				addresses = listOfNotNull(device.device.address),
			)
		}

		/**
		 * The when is exhaustive, so a new OsType entry must be mapped here.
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
