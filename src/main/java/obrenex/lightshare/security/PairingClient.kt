/*
 * Runs the client side of device pairing as one suspend call that returns a PairResult. The peer's
 * certificate fingerprint is probed first and, when an expected value is given, must match it.
 * Only then is a proof built from the pairing secret and both fingerprints and posted to the
 * peer's /pair endpoint. The reply must name the probed fingerprint and carry a valid response
 * proof before the peer is stored as trusted. Network, status and parsing problems come back as
 * Failure messages rather than exceptions.
 */
package obrenex.lightshare.security

import java.security.MessageDigest
import java.util.Base64

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.koin.java.KoinJavaComponent.inject

import obrenex.lightshare.ApiConfig
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.utils.TlsIdentity
import obrenex.lightshare.utils.buildDeviceInfo
import obrenex.lightshare.utils.getOsType
import obrenex.lightshare.utils.toUrlHost

/**
 * Client side of pairing: probes the peer's certificate fingerprint, checks it against the
 * expected one when given, sends a proof derived from the pairing secret and verifies the
 * peer's proof. On success the peer is recorded via markPaired.
 */
object PairingClient {
/**
 * When expectedFp is null, the pin check is skipped and whatever fingerprint the probe reports is
 * the one that the response must later repeat.
 */
suspend fun pair(host: String, expectedFp: String?, pairingSecret: ByteArray, kind: String): PairResult {
    val identity: TlsIdentity = inject<TlsIdentity>(TlsIdentity::class.java).value
    val trustStore: TrustedDeviceStore = inject<TrustedDeviceStore>(TrustedDeviceStore::class.java).value

    val fp = CertProbe.probeCertificate(host)
        ?: return PairResult.Failure("Could not reach the device. Make sure both devices are on the same network.")
    if (expectedFp != null && fp != expectedFp) {
        return PairResult.Failure(
            "The device's security fingerprint does not match the pairing code. Someone on the network may be impersonating it - pairing was blocked."
        )
    }

    val myFp = identity.fingerprint
    val myDeviceInfo = buildDeviceInfo(proposeResume = true)
    val request = PairRequest(
        fp = myFp,
        name = myDeviceInfo.deviceName,
        os = getOsType().name,
        kind = kind,
        hmac = Base64.getEncoder().encodeToString(pairingProof(pairingSecret, myFp, fp)),
    )

    val response = try {
        HttpClientProvider.getClient().post("https://${host.toUrlHost()}/pair") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    } catch (e: Exception) {
        return PairResult.Failure("Pairing request failed: ${e.message}")
    }

    if (response.status.value !in 200..299) {
        // For example, a 429 body of {"retryAfterSeconds":30} yields "Try again in 30 seconds."; a
        // missing key gives null, and a non-integer value or unparsable body throws into the
        // catch, so both fall back to the generic text.
        if (response.status.value == 429) {
            // Surface the receiver's retryAfterSeconds.
            val retrySeconds = try {
                ApiConfig.JsonConfig.json
                    .parseToJsonElement(response.bodyAsText())
                    .jsonObject["retryAfterSeconds"]?.jsonPrimitive?.int
            } catch (e: Exception) {
                null
            }
            return PairResult.Failure(
                if (retrySeconds != null) "Too many pairing attempts. Try again in $retrySeconds seconds."
                else "Too many pairing attempts. Try again later."
            )
        }
        // Any other status outside 200..299, such as 403, ends here.
        return PairResult.Failure("Pairing was rejected. Check the code and make sure the pairing screen is open on the other device.")
    }

    val pairResponse = try {
        response.body<PairResponse>()
    } catch (e: Exception) {
        return PairResult.Failure("Unexpected pairing response.")
    }

    // Verify the peer's fingerprint and proof before trusting it.
    if (pairResponse.fp != fp) {
        return PairResult.Failure(
            "The device's identity changed mid-pairing - pairing was blocked."
        )
    }
    val expectedHmac = responseProof(pairingSecret, fp, myFp)
    val givenHmac = try {
        Base64.getDecoder().decode(pairResponse.hmacResp)
    } catch (e: Exception) {
        // Malformed Base64 becomes an empty array, so bad input reaches the comparison instead of
        // throwing.
        byteArrayOf()
    }
    // MessageDigest.isEqual does not stop at the first differing byte, so timing does not show how
    // much of the proof matched.
    if (!MessageDigest.isEqual(expectedHmac, givenHmac)) {
        return PairResult.Failure(
            "The device failed to prove it knows the pairing code - pairing was blocked."
        )
    }

    // The peer is recorded only after the fingerprint and proof checks pass; the display name is
    // the one the peer sent.
    trustStore.markPaired(fingerprint = fp, displayName = pairResponse.name)
    return PairResult.Success(peerName = pairResponse.name, peerFp = fp)
}
}
