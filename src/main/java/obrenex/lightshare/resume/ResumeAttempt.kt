/*
 * Holds the state of one send attempt: inputs fixed at construction, plus volatile fields that
 * other threads read. The outcome starts as Retryable until it is assigned, and the three flags
 * only go from false to true through the mark methods.
 */
package obrenex.lightshare.resume

import java.io.File
import obrenex.lightshare.client.FilesMetaData

/**
 * One attempt at sending a resume record. Its mutable state is volatile so it can be read and
 * updated from several threads.
 */
class ResumeAttempt(
    record: ResumeStore.SendRecord?,
    val attempt: Int,
    val filesMetadata: FilesMetaData?,
    val fileMap: Map<String, File>?,
    val isResumedAttempt: Boolean,
    val staged: List<File>,
    val fromClipboard: Boolean
) {
    /**
     * For attempts built without manifest metadata or a file map; both are null and fromClipboard
     * is always false.
     */
    constructor(
        record: ResumeStore.SendRecord?,
        attemptNumber: Int,
        resumed: Boolean,
        stagedFiles: List<File>
    ) : this(
        record = record,
        attempt = attemptNumber,
        filesMetadata = null,
        fileMap = null,
        isResumedAttempt = resumed,
        staged = stagedFiles,
        fromClipboard = false
    )

    /**
     * Only Unresumable and Park carry a reason string; the other outcomes are singletons.
     */
    sealed interface AttemptOutcome {
        data object Success : AttemptOutcome
        data object Retryable : AttemptOutcome
        data object Cancelled : AttemptOutcome
        data object Declined : AttemptOutcome
        data object Failed : AttemptOutcome
        data class Unresumable(val reason: String) : AttemptOutcome
        data class Park(val reason: String) : AttemptOutcome
    }

    @Volatile
    var sendRecord: ResumeStore.SendRecord? = record

    @Volatile
    var outcome: AttemptOutcome = AttemptOutcome.Retryable

    @Volatile
    var isStarted: Boolean = false
        private set

    @Volatile
    var isCompleted: Boolean = false
        private set

    @Volatile
    var isCancelled: Boolean = false
        private set

    /**
     * The default never reports cancellation, and it is independent of isCancelled, which only
     * markCancelled sets.
     */
    @Volatile
    var cancelCheck: () -> Boolean = { false }

    fun markStarted() {
        isStarted = true
    }

    fun markCompleted() {
        isCompleted = true
    }

    fun markCancelled() {
        isCancelled = true
    }
}
