package obrenex.lightshare.client

import kotlinx.serialization.Serializable

/** Control signals of a LAN send: the sender's request, then the receiver's answers. */
@Serializable
enum class SignalType { SendingFilesSignalRequest, Busy, Ready, ConsentDeclined, TransferFailed, AuthFailed, FingerprintMismatch }
