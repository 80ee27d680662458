package obrenex.lightshare.internet

/** Marks the receiver's transfer as no longer active. */
internal class CookieClearLambda(private val receiver: InternetReceiver) {
    suspend operator fun invoke() {
        // Only this receiver's transfer id is marked inactive.
        Connectivity.setActive(receiver.transferId, false)
    }
}
