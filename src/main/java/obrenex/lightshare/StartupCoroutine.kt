/*
 * Calls disconnect and swallows any Throwable it raises.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startupCoroutine() {
    try {
        disconnect()
    } catch (_: Throwable) {
    }
}
