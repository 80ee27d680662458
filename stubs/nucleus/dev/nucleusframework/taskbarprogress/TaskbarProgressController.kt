// Stand-in for the Nucleus library (dev.nucleusframework.taskbarprogress), written from this app's
// callers: hands on to java.awt.Taskbar, which does nothing where the desktop lacks the feature.
package dev.nucleusframework.taskbarprogress

import dev.nucleusframework.application.NucleusWindow
import java.awt.Taskbar

enum class AttentionType { INFORMATIONAL, CRITICAL }

object TaskbarProgressController {
    private fun taskbar(feature: Taskbar.Feature, action: Taskbar.() -> Unit) {
        if (Taskbar.isTaskbarSupported() && Taskbar.getTaskbar().isSupported(feature)) Taskbar.getTaskbar().action()
    }

    private fun state(window: NucleusWindow, state: Taskbar.State) =
        taskbar(Taskbar.Feature.PROGRESS_STATE_WINDOW) { setWindowProgressState(window.composeWindow, state) }

    /** fraction runs 0..1. */
    fun setProgress(window: NucleusWindow, fraction: Double) =
        taskbar(Taskbar.Feature.PROGRESS_VALUE_WINDOW) { setWindowProgressValue(window.composeWindow, (fraction * 100).toInt()) }

    fun showProgress(window: NucleusWindow, fraction: Double) {
        state(window, Taskbar.State.NORMAL)
        setProgress(window, fraction)
    }

    fun setError(window: NucleusWindow) = state(window, Taskbar.State.ERROR)

    fun setIndeterminate(window: NucleusWindow) = state(window, Taskbar.State.INDETERMINATE)

    fun hideProgress(window: NucleusWindow) = state(window, Taskbar.State.OFF)

    fun requestAttention(window: NucleusWindow, type: AttentionType) =
        taskbar(Taskbar.Feature.USER_ATTENTION_WINDOW) { requestWindowUserAttention(window.composeWindow) }

    /** java.awt.Taskbar has no call to stop a request, so this does nothing. */
    fun stopAttention(window: NucleusWindow) {}
}
