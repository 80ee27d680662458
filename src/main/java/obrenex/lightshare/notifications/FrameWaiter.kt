package obrenex.lightshare.notifications

import androidx.compose.runtime.withFrameNanos

/** Waits for two frames to be drawn. */
internal suspend fun FrameWaiter() {
    // Each call suspends until the next frame, so two frames pass.
    withFrameNanos {}
    withFrameNanos {}
}
