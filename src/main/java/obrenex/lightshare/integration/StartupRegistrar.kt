/*
 * Keeps the stored auto-start preference in line with the system launch-at-login registration
 * through the AutoLaunch library. The init block sets the task id on first access, before either
 * method calls the library. syncFromSystem copies the system state into AppPrefs, and setEnabled
 * changes the registration and records it only on success.
 */
package obrenex.lightshare.integration

import dev.nucleusframework.autolaunch.AutoLaunch
import dev.nucleusframework.autolaunch.AutoLaunchConfig
import dev.nucleusframework.autolaunch.AutoLaunchResult
import dev.nucleusframework.autolaunch.AutoLaunchState
import obrenex.lightshare.network.SettingsStore.AppPrefs

object StartupRegistrar {

    init {
        AutoLaunchConfig.setTaskId("LightShareStartup")
    }

    fun syncFromSystem() {
        val state = try {
            AutoLaunch.state()
        } catch (_: Throwable) {
            // If the state can't be read, the preference is left as it was.
            return
        }
        when (state) {
            AutoLaunchState.ENABLED,
            AutoLaunchState.ENABLED_BY_POLICY -> AppPrefs.isAutoStartEnabled = true
            AutoLaunchState.DISABLED,
            AutoLaunchState.DISABLED_BY_USER,
            AutoLaunchState.DISABLED_BY_POLICY -> AppPrefs.isAutoStartEnabled = false
            AutoLaunchState.UNSUPPORTED -> Unit
        }
    }

    fun setEnabled(enabled: Boolean): AutoLaunchResult {
        val result = runCatching {
            if (enabled) AutoLaunch.enable() else AutoLaunch.disable()
        }.getOrElse { AutoLaunchResult.ERROR }
        // UNCHANGED means the system already matched the request, so it is stored too.
        if (result == AutoLaunchResult.OK || result == AutoLaunchResult.UNCHANGED) {
            AppPrefs.isAutoStartEnabled = enabled
        }
        return result
    }
}
