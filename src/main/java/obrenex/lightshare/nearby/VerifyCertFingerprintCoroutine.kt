package obrenex.lightshare.nearby

import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.security.CertProbe

/**
 * Checks that the certificate seen at [address] matches [certFingerprint] and that the device
 * info served there reports the same fingerprint.
 */
internal suspend fun verifyCertFingerprint(address: String, mdnsTimeoutMs: Long, certFingerprint: String): Boolean {
    // Checks the certificate first, so a mismatch fails without an HTTP request.
    if (CertProbe.probeCertificate(address, mdnsTimeoutMs.toInt()) != certFingerprint) return false
    // A failed fetch is treated as a mismatch, not an error.
    val info = runCatching {
        TransferClient.fetchDeviceInfo(HttpClientProvider.client, address)
    }.getOrNull() ?: return false
    // A missing certFp entry never matches.
    return info.otherMetaData["certFp"] == certFingerprint
}
