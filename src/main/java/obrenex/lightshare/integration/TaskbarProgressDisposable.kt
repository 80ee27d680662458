package obrenex.lightshare.integration

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import dev.nucleusframework.application.NucleusWindow
import dev.nucleusframework.taskbarprogress.TaskbarProgressController

/**
 * Resets the taskbar progress indicator when the effect is disposed.
 */
internal class TaskbarProgressDisposable(
    private val scope: DisposableEffectScope,
    private val window: NucleusWindow,
) : DisposableEffectResult {
    /**
     * Any throw from hideProgress is swallowed, so disposing the effect never propagates an exception.
     */
    override fun dispose() {
        try {
            TaskbarProgressController.hideProgress(window)
        } catch (_: Throwable) {
        }
    }
}
