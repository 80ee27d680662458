package obrenex.lightshare.internet

/** Lets the receiver fetch ahead from the given offset. */
internal class FetchAheadRef(private val receiver: InternetReceiver) {
    /**
     * The offset is passed unchanged; the result is fetchAhead's own.
     */
    suspend operator fun invoke(offset: Long) = receiver.fetchAhead(offset)
}
