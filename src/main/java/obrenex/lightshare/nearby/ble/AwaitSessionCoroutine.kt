/*
 * Suspends until the session handle's pending result completes, returning that integer.
 */
package obrenex.lightshare.nearby.ble

private class AwaitSessionCoroutine(private val owner: BleEventSink.SessionHandle) {
  suspend fun await(): Int = owner.pendingResult().await()
}
