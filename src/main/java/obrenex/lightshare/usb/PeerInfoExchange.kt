package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.resume.ResumeSender
import obrenex.lightshare.utils.LogStore

/**
 * Exchanges [PeerInfo] with the peer immediately after the handshake.
 * Receives the peer's info first, then sends ours, emitting the peer's info to [UsbPipeline.peerInfo].
 */
internal class PeerInfoExchange(
    private val session: ByteReadChannel,
    private val channel: ByteWriteChannel
) {

    /**
     * Exchanges peer info frames.
     *
     * @return always `true`.
     */
    suspend fun run(): Boolean {
        // Holding sendMutex over the check and the whole exchange stops a send job from starting
        // midway.
        UsbPipeline.sendMutex.withLock {
            if (UsbPipeline.isSending) return true  // Skip when a send job is already in-flight
            val peerInfoJson = readFrame(session)
            LogStore.append(
                'D',
                "DEBUG",
                "recv ${PeerInfo::class.simpleName} (${peerInfoJson.toByteArray(Charsets.UTF_8).size} bytes)"
            )
            // Decoding before replying means a malformed peer frame throws here and our info is
            // never sent.
            val peer: PeerInfo = JsonConfig.json.decodeFromString(peerInfoJson)

            // Reply with our PeerInfo as a length-prefixed frame
            val localPeerInfo = JsonConfig.json.encodeToString(PeerInfo.fromLocalDevice())
            val myPeerInfoBytes = localPeerInfo.toByteArray(Charsets.UTF_8)

            // The prefix counts UTF-8 bytes, not characters, so an "é" adds two.
            channel.writeInt(myPeerInfoBytes.size)

            channel.writeByteArray(myPeerInfoBytes)
            // Flush so the frame reaches the peer before emit can suspend.
            channel.flush()

            // Surface the exchanged peer info to the UI
            UsbPipeline.peerInfo.emit(peer)

            ResumeSender.signalCancel()
        }

        return true
    }
}
