package obrenex.lightshare.notifications

import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import com.sun.jna.WString
import com.sun.jna.ptr.IntByReference
import dev.nucleusframework.application.NucleusWindow
import obrenex.lightshare.utils.Logger

/** Windows-native touches for the popup window: rounded DWM corners and the shell notification sound. */
internal object WindowsPopupNative {

    fun roundCorners(handle: NucleusWindow) {
        try {
            // If there is no native handle, or it is zero, nothing is done and nothing is logged.
            val hwnd = handle.nativeWindow()?.nativeHandle ?: return
            if (hwnd == 0L) return
            // DWMWA_WINDOW_CORNER_PREFERENCE = 33, DWMWCP_ROUND = 2.
            val dwmapi = NativeLibrary.getInstance("dwmapi")
            val dwmSet = dwmapi.getFunction("DwmSetWindowAttribute")
            val pref = IntByReference(2)
            // The preference is passed by reference, and 4 is the byte size of that int.
            dwmSet.invokeInt(arrayOf(Pointer(hwnd), 33, pref, 4))
        } catch (t: Throwable) {
            Logger.error("WindowsPopups: rounding failed: ${t.message}")
        }
    }

    fun playSound() {
        val winmm = NativeLibrary.getInstance("winmm")
        val playSound = winmm.getFunction("PlaySoundW")
        // This has no catch of its own, so callers must handle failures from loading winmm or from
        // the call.
        playSound.invokeInt(arrayOf(WString("Notification.Default"), null, 0x0001_0003))
    }

    /** False while the user is busy: full screen, presentation mode or quiet time. */
    fun shouldNotify(): Boolean {
        val state = IntByReference(0)
        val shell32 = NativeLibrary.getInstance("shell32")
        val query = shell32.getFunction("SHQueryUserNotificationState")
        // A nonzero result means the state is unknown. In that case it returns true and the sound
        // still plays.
        if (query.invokeInt(arrayOf(state)) != 0) return true // query failed
        return state.value !in setOf(2, 3, 4, 6) // BUSY, RUNNING_D3D_FULL_SCREEN, PRESENTATION_MODE, QUIET_TIME
    }
}
