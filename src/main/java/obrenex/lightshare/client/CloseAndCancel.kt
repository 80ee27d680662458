/*
 * Closes the referenced socket, if set, then cancels the job.
 */
package obrenex.lightshare.client

import io.ktor.network.sockets.Socket
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal fun closeAndCancel(socket: Ref.ObjectRef<Socket>, job: Job) {
    try { socket.element?.close() } catch (_: Exception) {}
    // A separate try, so a failed close still cancels.
    try { job.cancel() } catch (_: Exception) {}
}
