package obrenex.lightshare.internet

/** Reports a protocol step to the given timer. */
internal class ProtocolRefB(receiver: NetworkTimer) : (String) -> Unit by receiver::protocol
