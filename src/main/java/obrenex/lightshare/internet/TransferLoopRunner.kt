package obrenex.lightshare.internet

private class TransferLoopRunner(
    private val owner: TransferSession,
) {
    suspend fun run() {
        // The limiter is read once; pollChanges keeps this instance for the whole loop.
        val limiter = TransferSession.getRateLimiter(owner)
        // Never returns normally; ends only through cancellation or failure.
        AdaptivePoller.pollChanges(
            limiter,
            BytesNowFunction(owner),
            WriteProgressFunction(owner)
        )
    }
}
