/*
 * Serializable message with a SignalType and an optional nonce defaulting to null.
 */
package obrenex.lightshare.client

import kotlinx.serialization.Serializable

@Serializable data class Signal(val fileTransferSignal: SignalType, val nonce: String? = null)
