package obrenex.lightshare.internet

/** Reports a protocol step to the given timer. */
internal class ProtocolRefNested(receiver: NetworkTimer) : (String) -> Unit by receiver::setLabel
