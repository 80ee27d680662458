package obrenex.lightshare.clipsync

/** Asks the session's listener to handle [request] and returns its answer. */
private class ProcessRequestLambda(
    private val session: ClipSession,
    private val request: PairPrompt,
) {
    suspend operator fun invoke(): Boolean {
        // The listener's answer is returned unchanged, and its exceptions are not caught.
        return session.listener.handlePrompt(request)
    }
}
