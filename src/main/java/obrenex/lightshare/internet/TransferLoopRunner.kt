package obrenex.lightshare.internet

internal class TransferLoopRunner(
    private val owner: TransferSession,
) {
    suspend fun run() {
        // The limiter is read once; pollChanges keeps this instance for the whole loop.
        val limiter = owner.chunkPlan
        // Never returns normally; ends only through cancellation or failure.
        AdaptivePoller.pollChanges(
            limiter,
            BytesNowFunction(owner),
            WriteProgressFunction(owner)
        )
    }
}
