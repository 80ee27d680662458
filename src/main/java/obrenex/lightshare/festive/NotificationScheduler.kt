/*
 * Schedules labeled notifications for a future instant, keeping at most one pending coroutine per
 * prefixed identifier in a map guarded by a lock. All scheduling and cancel work runs on a
 * dispatcher that allows one task at a time. On macOS, instants more than five seconds away are
 * handed to TransferNotifier with a trigger time. Otherwise the coroutine waits, checks the
 * caller's predicate and, on macOS, whether that identifier was already delivered, before posting.
 * The authorization helpers query NotificationCenter with a three-second timeout and treat
 * failures as an unknown status.
 */
package obrenex.lightshare.festive

import dev.nucleusframework.notification.AuthorizationOption
import dev.nucleusframework.notification.AuthorizationStatus
import dev.nucleusframework.notification.NotificationCenter
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.integration.TransferNotifier
import obrenex.lightshare.utils.OperatingSystem

object NotificationScheduler {

    /**
     * Keyed by prefixed identifier. Each job removes its own entry when it finishes, but only if
     * the entry still maps to that job.
     */
    private val pendingJobs = ConcurrentHashMap<String, Job>()
    // Serializes notification work: at most one task runs at a time.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    fun schedule(label: String, instant: Instant, message: String, predicate: (Instant) -> Boolean) {
        try {
            val identifier = withPrefix(label)
            synchronized(pendingJobs) {
                // Under the lock, any earlier job for the same identifier is cancelled before its
                // replacement is stored.
                pendingJobs.remove(identifier)?.cancel()
                // A lazy start keeps the job from running until it is in the map. Otherwise it
                // could finish first, its finally-block removal would miss, and a finished job
                // would stay stored.
                val job = AppScopes.ioScope.launch(dispatcher, start = CoroutineStart.LAZY) {
                    try {
                        // Example: an instant 10 s away on macOS is scheduled with the system and
                        // the coroutine ends. An instant 3 s away falls through to the in-process
                        // wait.
                        if (OperatingSystem.isMac() && instant.isAfter(Instant.now().plusSeconds(5))) {
                            val triggerAt = instant.atZone(ZoneId.systemDefault())
                            TransferNotifier.scheduleNotification(identifier, message, triggerAt)
                            return@launch
                        }
                        if (OperatingSystem.isMac()) {
                            // Clears any system-scheduled notification left by an earlier call
                            // with this identifier, so only this path posts.
                            TransferNotifier.cancelPendingNotification(identifier)
                        }
                        waitUntil(instant)
                        // The predicate sees the time after the wait. An exception from it counts
                        // as false.
                        if (!runPredicate(predicate, Instant.now())) return@launch
                        // Skip if a notification with this identifier was already delivered.
                        if (OperatingSystem.isMac() && hasDelivered(identifier)) return@launch
                        // Throws if the job was cancelled or replaced during the checks above, so
                        // it does not post.
                        ensureActive()
                        TransferNotifier.scheduleNotification(identifier, message)
                    } finally {
                        // The two-argument remove leaves a newer job stored under the same
                        // identifier untouched.
                        pendingJobs.remove(identifier, coroutineContext.job)
                    }
                }
                pendingJobs[identifier] = job
                job.start()
            }
        } catch (_: Throwable) { /* errors are swallowed so the caller never fails */ }
    }

    fun cancel(label: String) {
        try {
            val identifier = withPrefix(label)
            synchronized(pendingJobs) {
                pendingJobs.remove(identifier)?.cancel()
            }
            if (!OperatingSystem.isMac()) return
            // Runs on the serial notification dispatcher, off the caller's thread.
            AppScopes.ioScope.launch(dispatcher) {
                TransferNotifier.cancelPendingNotification(identifier)
            }
        } catch (_: Throwable) { /* errors are swallowed so the caller never fails */ }
    }

    /** True if notification authorization is denied; always false when not on macOS. */
    suspend fun isDenied(): Boolean {
        if (!OperatingSystem.isMac()) return false
        return fetchStatus() == AuthorizationStatus.DENIED
    }

    /** No-op on non-Mac. First-run only — no re-prompt once denied or already granted. */
    suspend fun requestAuthorization() {
        if (!OperatingSystem.isMac()) return
        // A null status, from unavailability or a timeout, also skips the prompt.
        if (fetchStatus() != AuthorizationStatus.NOT_DETERMINED) return
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                NotificationCenter.requestAuthorization(
                    setOf(
                        AuthorizationOption.ALERT,
                        AuthorizationOption.SOUND,
                        AuthorizationOption.BADGE,
                    ),
                ) { _, _ ->
                    if (cont.isActive) cont.resume(Unit)
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so callers see it. Any other failure is ignored.
            throw ce
        } catch (_: Throwable) {
        }
    }

    suspend fun waitUntil(instant: Instant) {
        while (true) {
            // The remaining time is recomputed each pass, and sleeps are capped at 60 s. Example:
            // 150 s left gives sleeps of 60, 60 and 30 s.
            val remaining = Duration.between(Instant.now(), instant).toMillis()
            if (remaining <= 0) return
            delay(minOf(remaining, 60_000))
        }
    }

    private suspend fun fetchStatus(): AuthorizationStatus? {
        return try {
            if (!NotificationCenter.isAvailable()) return null
            // Returns null if the settings callback does not arrive within three seconds.
            withTimeoutOrNull(3_000) {
                suspendCancellableCoroutine { cont ->
                    NotificationCenter.getNotificationSettings { settings ->
                        if (cont.isActive) cont.resume(settings.authorizationStatus)
                    }
                }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Throwable) {
            null
        }
    }

    private suspend fun hasDelivered(identifier: String): Boolean {
        return try {
            if (!NotificationCenter.isAvailable()) return false
            val delivered = withTimeoutOrNull(3_000) {
                suspendCancellableCoroutine<Boolean> { cont ->
                    NotificationCenter.getDeliveredNotifications { list ->
                        if (cont.isActive) cont.resume(list.any { it.identifier == identifier })
                    }
                }
            }
            // A timeout gives null, which counts as not delivered.
            delivered == true
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Example: "sale" becomes "festive-sale", while "festive-sale" and "festiveSale" are kept as
     * they are.
     */
    private fun withPrefix(label: String): String =
        if (label.startsWith("festive")) label else "festive-$label"

    private fun runPredicate(predicate: (Instant) -> Boolean, instant: Instant): Boolean =
        try { predicate(instant) } catch (_: Throwable) { false }
}
