package obrenex.lightshare.debug.options

import obrenex.lightshare.network.SettingsStore.AppPrefs

/**
 * The debug options: the logs overlay and the speed-test receiver, both behind [AppPrefs.logsUnlocked].
 * Seven taps on the build notice in the settings turn them on.
 */
object DebugOptions {
    private var taps = 0

    fun setEnabled(enabled: Boolean) {
        taps = 0
        AppPrefs.logsUnlocked = enabled
    }

    /** Counts a tap on the build notice; the seventh turns the options on. */
    fun tap() {
        if (++taps >= 7) setEnabled(true)
    }
}
