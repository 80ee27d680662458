// Stand-in for the Nucleus library (dev.nucleusframework.autolaunch), written from this app's
// callers: on Linux an XDG autostart entry, elsewhere unsupported.
package dev.nucleusframework.autolaunch

import java.io.File

enum class AutoLaunchState { ENABLED, ENABLED_BY_POLICY, DISABLED, DISABLED_BY_USER, DISABLED_BY_POLICY, UNSUPPORTED }

enum class AutoLaunchResult { OK, UNCHANGED, BLOCKED_BY_USER, BLOCKED_BY_POLICY, UNSUPPORTED, ERROR }

object AutoLaunchConfig {
    internal var id = "autolaunch"

    /** Names the start entry. */
    fun setTaskId(taskId: String) {
        id = taskId
    }
}

object AutoLaunch {
    private val isLinux = System.getProperty("os.name").lowercase().startsWith("linux")

    private val entry: File
        get() = File(System.getenv("XDG_CONFIG_HOME") ?: "${System.getProperty("user.home")}/.config", "autostart/${AutoLaunchConfig.id}.desktop")

    fun state(): AutoLaunchState = when {
        !isLinux -> AutoLaunchState.UNSUPPORTED
        entry.isFile && "Hidden=true" !in entry.readText() -> AutoLaunchState.ENABLED
        else -> AutoLaunchState.DISABLED
    }

    fun enable(): AutoLaunchResult {
        if (!isLinux) return AutoLaunchResult.UNSUPPORTED
        if (state() == AutoLaunchState.ENABLED) return AutoLaunchResult.UNCHANGED
        // The packaged launcher when there is one, else the command line of this process.
        val exec = (System.getenv("APPIMAGE") ?: System.getProperty("jpackage.app-path"))?.let { "\"$it\"" }
            ?: ProcessHandle.current().info().commandLine().orElse(null) ?: return AutoLaunchResult.ERROR
        entry.parentFile.mkdirs()
        entry.writeText("[Desktop Entry]\nType=Application\nName=${AutoLaunchConfig.id}\nExec=$exec\nX-GNOME-Autostart-enabled=true\n")
        return AutoLaunchResult.OK
    }

    fun disable(): AutoLaunchResult = when {
        !isLinux -> AutoLaunchResult.UNSUPPORTED
        !entry.exists() -> AutoLaunchResult.UNCHANGED
        entry.delete() -> AutoLaunchResult.OK
        else -> AutoLaunchResult.ERROR
    }

    /** There is no autostart settings page to open on Linux. */
    fun openSystemSettings() {}
}
