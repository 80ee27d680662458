package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * The speed test's report: when it began and on which network, the runs sent from here and the
 * test files received here, and the raw timing lines.
 */
@Serializable
data class SpeedReport(
    val startedAt: Long? = null,
    val fileName: String? = null,
    val network: String? = null,
    val runs: List<SentRun> = emptyList(),
    val received: List<ReceivedRow> = emptyList(),
    val timing: List<String> = emptyList(),
) {
    fun isEmpty(): Boolean = runs.isEmpty() && received.isEmpty()
}
