package obrenex.lightshare.internet

/** Reference to the owner's onUploadBytes. */
internal class UploadBytesRef(private val owner: SendTransferSession) {

    /**
     * Forwards the flag unchanged and returns whatever the owner's method returns.
     */
    operator fun invoke(likely: Boolean) = owner.onUploadTick(likely)
}
