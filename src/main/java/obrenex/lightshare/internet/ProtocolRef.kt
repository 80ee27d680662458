package obrenex.lightshare.internet

/** Reports a protocol step to the given timer. */
internal class ProtocolRef(receiver: NetworkTimer) : (String) -> Unit by receiver::protocol
