package obrenex.lightshare.internet

import okhttp3.Call

/**
 * Cancels the network request when invoked with a throwable.
 */
internal class CancelOnErrorHandler(
        private val call: Call
): ((Throwable) -> Unit) {
    /**
     * The throwable itself is unused; any error cancels the call.
     */
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
