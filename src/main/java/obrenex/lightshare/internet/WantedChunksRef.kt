package obrenex.lightshare.internet

/** Asks the receiver which chunks it still wants. */
internal class WantedChunksRef(receiver: InternetReceiver) : () -> List<*> by receiver::wantedChunks
