package obrenex.lightshare.integration

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import dev.nucleusframework.a.r
import dev.nucleusframework.taskbarprogress.a.b_2

/**
 * Resets the taskbar progress indicator when the effect is disposed.
 */
internal class TaskbarProgressDisposable(
    private val scope: DisposableEffectScope,
    private val window: r,
) : DisposableEffectResult {
    /**
     * Any throw from b_2.a is swallowed, so disposing the effect never propagates an exception.
     */
    override fun dispose() {
        try {
            b_2.a(window)
        } catch (_: Throwable) {
        }
    }
}
