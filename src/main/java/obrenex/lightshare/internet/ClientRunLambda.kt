/*
 * Wraps the receiver's suspending runTransfer as an invokable object that keeps no state of its
 * own.
 */
package obrenex.lightshare.internet

/** Runs the receiver's transfer. */
internal class ClientRunLambda(
    private val receiver: InternetReceiver,
) {
    suspend operator fun invoke() {
        receiver.runTransfer()
    }
}
