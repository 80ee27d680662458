/*
 * Suspends until the owner's channel yields one value, then returns, discarding that value.
 */
package obrenex.lightshare.resume

internal class ChannelReceiveLoop(private val owner: ResumeSender.CancelSignal) {
    suspend operator fun invoke() {
        owner.channel.receive()
    }
}
