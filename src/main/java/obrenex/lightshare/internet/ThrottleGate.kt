package obrenex.lightshare.internet

/** Whether the user is at this device: its window has focus and input came within the last minute. */
object ThrottleGate {
    private const val IDLE_MS = 60_000L

    fun allow(windowFocused: Boolean, lastInputTime: Long, now: Long): Boolean = windowFocused && now - lastInputTime < IDLE_MS
}
