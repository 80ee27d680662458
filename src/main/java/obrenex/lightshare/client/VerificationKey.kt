/*
 * Serializable payload whose key, resume offer and signal all default to null.
 */
package obrenex.lightshare.client

import kotlinx.serialization.Serializable

@Serializable data class VerificationKey(
    val key: String? = null,
    val resume: ResumeOffer? = null,
    val fileTransferSignal: SignalType? = null,
)
