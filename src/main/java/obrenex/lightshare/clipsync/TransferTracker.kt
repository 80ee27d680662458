package obrenex.lightshare.clipsync

import kotlin.math.abs
import obrenex.lightshare.internet.ClientFrame
import obrenex.lightshare.internet.RequestSigner
import obrenex.lightshare.internet.SyncSignalBody

/**
 * Checks a relayed hub frame before it counts as a sync signal: a "sync_signal" signed with the sender's key from the
 * account's device list (fetched again once for an unknown sender), fresh, not seen before, within the size limit of
 * its kind and addressed to this device.
 */
internal class TransferTracker(
    private val ownDeviceId: () -> String?,
    private val spkiOf: (String) -> ByteArray?,
    private val refreshDevices: suspend () -> Unit,
    private val nowS: () -> Long,
) {
    private val nonces = object : LinkedHashMap<String, Unit>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Unit>?): Boolean = size > MAX_NONCES
    }

    /** The signal [frame] from device [from] carries, or null when a check fails. */
    suspend fun handle(from: String, frame: ClientFrame): SyncSignalBody? {
        if (frame.t != "sync_signal" || abs(nowS() - frame.ts) > MAX_SKEW_S) return null
        val spki = spkiOf(from) ?: run { refreshDevices(); spkiOf(from) } ?: return null
        if (!RequestSigner.verifyFrame(frame, spki) || nonces.put(frame.nonce, Unit) != null) return null
        val body = SyncSignalParser.decode(frame.body) ?: return null
        if (frame.body.length > SignalTypes.sizeFor(body.kind) || body.to != ownDeviceId()) return null
        return body
    }

    private companion object {
        const val MAX_SKEW_S = 120L
        const val MAX_NONCES = 4096
    }
}
