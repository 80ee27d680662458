package obrenex.lightshare.internet

import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.security.CertProbe

internal class DeviceInfoVerifier(
    private val certFp: String
) {
    suspend fun verify(): DeviceInfo? {
        val attemptDeviceCertFp = CertProbe.probeCertificate("127.0.0.1", 3000)
        if (attemptDeviceCertFp != certFp) return null

        // An exception while getting the client or fetching is treated like a mismatch, so the
        // result is null.
        val candidate = runCatching {
            val client = HttpClientProvider.getClient()
            TransferClient.fetchDeviceInfo(client, "127.0.0.1")
        }.getOrNull() ?: return null

        return candidate.takeIf {
            it.otherMetaData["certFp"] == certFp
        }
    }
}
