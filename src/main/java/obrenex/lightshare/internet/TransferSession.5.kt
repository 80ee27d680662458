package obrenex.lightshare.internet

import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState

class TransferSession private constructor(
    @Volatile private var journal: JournalRecord,
    private val resumable: Boolean,
    private val maxRetries: Int,
    private val options: TransferOptions,
    private val presignedUrls: List<PresignedUrl>,
    private val deadline: Long?,
    private val label: String,
    private val name: String,
    private val sessionId: String,
    private val directSource: SessionProvider?,
    @Volatile private var candidates: List<Candidate>,
) : TransferEndpoint {
    private lateinit var payload: ByteArray

    @Volatile
    private var pendingManifest: ProviderSpec? = null

    @Volatile
    private var dirty: Boolean = false

    companion object

    private suspend fun syncLoop(atCap: Boolean) {
        var snapshot: ProviderSpec? = if (atCap) prepareManifest() else null
        // With an initial spec, the probe sets the anchor, so the window starts only after it
        // succeeds.
        var cadenceAnchor: TimeMark? = if (snapshot == null) TimeSource.Monotonic.markNow() else null
        // Addresses are published only once per successful probe.
        var refreshed = false
        while (true) {
            if (snapshot != null) {
                refreshed = false
                val pending = snapshot
                val reachable = coroutineScope { probeReachable(pending) }
                snapshot = null
                // A failed probe ends the loop instead of retrying.
                if (!reachable) {
                    return
                }
                cadenceAnchor = TimeSource.Monotonic.markNow()
            }
            val anchor = cadenceAnchor ?: return
            // The window is 60 s from the last successful probe, or from entry; e.g. 45 s elapsed
            // leaves 15000 ms to wait.
            val remaining = (60_000L - anchor.elapsedNow().inWholeMilliseconds)
            if (remaining <= 0L) {
                return
            }
            // Waits for the status to be true; if the window runs out first, the loop ends.
            withTimeoutOrNull(remaining) {
                statusFlow.first { it }
            } ?: return
            if (!refreshed) {
                refreshed = true
                publishAddresses(directSource?.fetchAddresses() ?: emptyList())
            }
            snapshot = prepareManifest()
            if (snapshot == null) {
                // A null spec means no provider; the pause keeps the loop from spinning while the
                // status stays true.
                delay(1000L)
            }
        }
    }

    /**
     * Builds the receiver-side spec from the provider's current addresses and the known
     * candidates, or null when there is no provider.
     */
    private suspend fun prepareManifest(): ProviderSpec? {
        val cached = directSource ?: return null
        return cached.createSpec(PeerRole.RECEIVER, name, payload, cached.fetchAddresses(), candidates)
    }
}
