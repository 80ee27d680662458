/*
 * Name predicate that delegates to AuthSessionManager.instance.isSending.
 */
package obrenex.lightshare.internet

internal class IsSendingReference : Function1<String, Boolean> {
    override fun invoke(n: String): Boolean = AuthSessionManager.instance.isSending(n)
}
