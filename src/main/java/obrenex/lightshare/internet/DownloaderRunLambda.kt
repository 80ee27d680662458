/*
 * Forwards each invocation to the held downloader's suspending closeGracefully and keeps no other
 * state.
 */
package obrenex.lightshare.internet

/** Closes the downloader gracefully. */
internal class DownloaderRunLambda(
    private val source: Downloader,
) {
    suspend operator fun invoke() {
        source.closeGracefully()
    }
}
