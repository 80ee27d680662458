/*
 * Adapts the session's reconcile call into a no-argument suspend function that returns its Boolean
 * result.
 */
package obrenex.lightshare.internet

private class ReconcileLambda(private val session: TransferSession) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
       return session.reconcile()
    }
}
