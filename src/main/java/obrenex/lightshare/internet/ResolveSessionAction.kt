package obrenex.lightshare.internet

/** Runs the owner's tunnel setup and returns the resulting [Tunnel]. */
internal class ResolveSessionAction(private val owner: SendTransferSession) {

    /**
     * Only delegates, suspending until the owner's setup returns its result.
     */
    suspend fun run() = owner.sendNatGuess()
}
