package obrenex.lightshare.internet

/** A tunnel or tunnel-stream operation that could not be done, and why. */
class ChannelException(val listenState: ListenState, message: String) : Exception(message) {
    enum class ListenState { CLOSED, REFUSED, NOT_LISTENING, BAD_STATE }
}
