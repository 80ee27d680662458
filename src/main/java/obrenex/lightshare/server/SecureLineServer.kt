/*
 * Runs the server end of a TLS secure line and admits only clients that pass a challenge and a
 * trust check. SecureLineServer gets a TlsIdentity and a TrustedDeviceStore through lazy Koin
 * holders and gives them to a private AcceptLoop, which owns the server socket. For each accepted
 * socket, a coroutine does the handshake, sends a random nonce, and checks the client's signed
 * reply against that nonce and the local identity's fingerprint. It then asks the trusted-device
 * store about the client's fingerprint before handing the line to ServerControl.serveSession. Each
 * frame sent here is a 4-byte length followed by UTF-8 JSON, and a failed check sends one signal
 * frame before the connection closes.
 */
package obrenex.lightshare.server

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByteArray
import io.ktor.utils.io.readInt
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import java.io.IOException
import java.util.Base64
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import obrenex.lightshare.client.Signal
import obrenex.lightshare.client.SignalType
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.security.AuthChallenge
import obrenex.lightshare.security.AuthResponse
import obrenex.lightshare.security.ChannelAuth
import obrenex.lightshare.security.TrustDecision
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.TlsIdentity
import org.koin.java.KoinJavaComponent

class SecureLineServer {
    /**
     * Koin lookups happen on first property access, which is the first acceptLoop call, so Koin
     * must be started by then.
     */
    private val securityManagerHolder = LazySecurityManagerHolder()
    private val deviceStoreHolder = LazyDeviceStoreHolder()

    /**
     * Accepts secure lines on [serverSocket] and serves each one on [Dispatchers.IO] within [scope].
     * The server socket is closed once the loop ends.
     */
    suspend fun acceptLoop(serverSocket: SSLServerSocket, scope: CoroutineScope) {
        // Each call builds a fresh AcceptLoop over the same two dependencies.
        AcceptLoop(serverSocket, deviceStoreHolder.deviceStore, securityManagerHolder.securityManager).run(scope)
    }

    /** Accepts secure lines until the scope is no longer active or accepting fails. */
    private class AcceptLoop(
        private val serverSocket: SSLServerSocket,
        private val deviceStore: TlsIdentity,
        private val securityManager: TrustedDeviceStore
    ) {
        /**
         * The loop stops when the scope stops being active or when accept throws; the outer
         * finally closes the server socket on every exit, cancellation included.
         */
        suspend fun run(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                val socket: SSLSocket = try {
                    // runInterruptible runs the blocking accept so cancellation reaches it as an
                    // interrupt; any exception ends the whole loop instead of retrying.
                    runInterruptible { serverSocket.accept() as SSLSocket }
                } catch (e: Exception) {
                    break
                }
                // Each connection runs in its own child coroutine of the scope, so the loop goes
                // straight back to accept; coroutineScope waits for children started on this
                // scope, such as through TlsSession, before finally runs.
                scope.launch(Dispatchers.IO) {
                    coroutineScope {
                    // Held outside the try so finally can close the session even when a later step
                    // throws.
                    var tls: TlsSession? = null
                    try {
                        // The 15000 ms read timeout covers the handshake and the auth exchange, so
                        // a client that stalls there is dropped; it is cleared only after full
                        // acceptance.
                        socket.soTimeout = 15000
                        runInterruptible(Dispatchers.IO) {
                            socket.startHandshake()
                        }

                        val session = TlsSession(socket, this).also { tls = it }

                        // A new nonce for each connection ties the client's reply to this line
                        // alone.
                        val nonce = ChannelAuth.generateNonce()
                        val nonceB64 = Base64.getEncoder().encodeToString(nonce)
                        val challenge = AuthChallenge(nonceB64)
                        // Frames are a 4-byte length followed by UTF-8 JSON.
                        val challengeBytes = JsonConfig.json.encodeToString(
                            AuthChallenge.serializer(),
                            challenge
                        ).toByteArray(Charsets.UTF_8)
                        session.writer.writeInt(challengeBytes.size)
                        session.writer.writeByteArray(challengeBytes)
                        // Flushing before the blocking read makes sure the client has the
                        // challenge it must answer.
                        session.writer.flush()

                        // Any read or decode failure counts as a missing response.
                        val challengeResponse: AuthResponse? = try {
                            val reader = session.reader
                            val length = reader.readInt()
                            // Lengths of zero or less, or above 64 MiB, are refused, and the
                            // payload is buffered only as its bytes arrive, so a bad prefix alone
                            // cannot force a huge allocation.
                            if (length <= 0 || length > 67108864) {
                                throw IOException("Refusing wire JSON frame of $length bytes")
                            }
                            val payload = reader.readByteArray(length)
                            val text = String(payload, Charsets.UTF_8)
                            LogStore.append('D', "DEBUG", "recv ${AuthResponse::class.simpleName} ($length bytes)")
                            JsonConfig.json.decodeFromString(AuthResponse.serializer(), text)
                        } catch (e: Exception) {
                            null
                        }

                        // A missing reply skips verification; a non-null result is the client's
                        // certificate after verification.
                        val verifiedChallengeCert = challengeResponse?.let {
                            ChannelAuth.verifyAuthResponse(
                                it,
                                nonce,
                                deviceStore.fingerprint
                            )
                        }

                        // Sending AuthFailed is best effort, since finally closes the socket
                        // either way.
                        if (verifiedChallengeCert == null) {
                            LogStore.append('D', "DEBUG", "Secure Line: ChannelAuth failed - closing connection")
                            try {
                                sendSignal(session.writer, SignalType.AuthFailed)
                            } catch (_: Exception) { }
                            return@coroutineScope
                        }

                        // The fingerprint comes from the certificate returned by verification.
                        val clientFp = TlsIdentity.fingerprint(verifiedChallengeCert)
                        // New and known devices are both admitted; a ChangedFingerprint decision
                        // maps to null and the client is refused.
                        val clientDevice = when (val decision = securityManager.upsert(clientFp)) {
                            is TrustDecision.NewDevice -> decision.device
                            is TrustDecision.KnownDevice -> decision.device
                            is TrustDecision.ChangedFingerprint -> null
                        }

                        if (clientDevice == null) {
                            try {
                                sendSignal(session.writer, SignalType.FingerprintMismatch)
                            } catch (_: Exception) { }
                            return@coroutineScope
                        }

                        // Zero means no read timeout, so an idle authenticated session is not cut
                        // off; serveSession gets a callback that closes this socket.
                        socket.soTimeout = 0
                        LogStore.append('D', "DEBUG", "Secure Line: ChannelAuth OK for fp $clientFp (status=${clientDevice.status})")

                        // Hand the authenticated line over to the session handler.
                        ServerControl.serveSession(
                            session.reader,
                            session.writer,
                            { closeQuietly(socket) },
                            clientDevice
                        )
                    } catch (e: Exception) {
                        // Any failure in handshake, framing, trust lookup or serving is logged and
                        // ends only this connection.
                        LogStore.append('D', "DEBUG", "Secure Line connection failed: ${e.message}")
                    } finally {
                        try {
                            // The session is closed before the socket, and errors from either
                            // close are ignored.
                            tls?.close()
                        } catch (_: Exception) { }
                        closeQuietly(socket)
                    }
                    }
                }
            }
        } finally {
            closeServer()
        }
    }

    /**
     * Uses the same length-prefixed UTF-8 JSON framing as the challenge.
     */
    private suspend fun sendSignal(writer: ByteWriteChannel, type: SignalType) {
        val json = JsonConfig.json
        val signal = TransferClient.createSignal(type)
        val jsonStr = json.encodeToString(Signal.serializer(), signal)
        val bytes = jsonStr.toByteArray(Charsets.UTF_8)
        writer.writeInt(bytes.size)
        writer.writeByteArray(bytes)
        writer.flush()
    }

    private fun closeServer() { try { serverSocket.close() } catch (_: Exception) {} }
    private fun closeQuietly(socket: SSLSocket) { try { socket.close() } catch (_: Exception) {} }
    }

    /**
     * Resolves TrustedDeviceStore from Koin lazily, on first read.
     */
    class LazySecurityManagerHolder {
        val securityManager: TrustedDeviceStore by KoinJavaComponent.inject<TrustedDeviceStore>(TrustedDeviceStore::class.java)
    }

    /**
     * Resolves TlsIdentity from Koin lazily, on first read.
     */
    class LazyDeviceStoreHolder {
        val deviceStore: TlsIdentity by KoinJavaComponent.inject<TlsIdentity>(TlsIdentity::class.java)
    }
}
