package obrenex.lightshare.client

import io.ktor.b.b.r
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal fun closeAndCancel(socket: Ref.ObjectRef<r>, job: Job) {
    // Separate try blocks let the job be cancelled even when close throws.
    try { socket.element?.close() } catch (_: Exception) {}
    try { job.cancel() } catch (_: Exception) {}
}
