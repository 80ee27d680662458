/*
 * Drives the macOS Objective-C runtime through JNA to lift the popup window above ordinary windows
 * and to play the "Glass" system sound. Both public methods return at once off macOS, and because
 * the libraries and `objc_msgSend` are resolved lazily, they are loaded only on first real use.
 * Every failure is caught as a Throwable and logged instead of propagating to the caller.
 */
package obrenex.lightshare.notifications

import com.sun.jna.Function
import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import dev.nucleusframework.application.NucleusWindow
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/** macOS window setup and alert sound for the decision popup, via the Objective-C runtime. */
internal object MacNativePopup {

    /**
     * Resolved on first access, so non-Mac runs that return early never try to load these
     * libraries.
     */
    private val objcLibrary by lazy { NativeLibrary.getInstance("objc") }
    private val systemLibrary by lazy { NativeLibrary.getInstance("System") }
    private val msgSend: Function by lazy { objcLibrary.getFunction("objc_msgSend") }

    fun configureWindow(composeWindow: NucleusWindow) {
        if (!OperatingSystem.isMac()) return
        try {
            val window = composeWindow.nativeWindow() ?: return
            val nsWindow = window.getNsWindowHandle() ?: return
            // A zero handle counts as no window, just like a null one.
            if (nsWindow == 0L) return
            // `pthread_main_np` returns non-zero only on the main thread; the window calls below
            // are skipped on any other thread.
            if (systemLibrary.getFunction("pthread_main_np").invokeInt(emptyArray()) == 0) return

            val nsWindowPtr = Pointer(nsWindow)
            // `orderFrontRegardless` is sent last, so the window comes forward only after its
            // level, space behaviour and shadow are set.
            sendMessage(nsWindowPtr, "setLevel:", 25L)                 // Above all ordinary windows
            // canJoinAllSpaces | stationary | ignoresCycle | fullScreenAuxiliary
            sendMessage(nsWindowPtr, "setCollectionBehavior:", 337L)
            sendMessage(nsWindowPtr, "setHidesOnDeactivate:", false)
            sendMessage(nsWindowPtr, "setHasShadow:", false)
            sendMessage(nsWindowPtr, "orderFrontRegardless")
        } catch (t: Throwable) {
            Logger.error("Decision popup: window setup failed: ${t.message}")
        }
    }

    fun playGlassSound() {
        if (!OperatingSystem.isMac()) return
        try {
            val nsString = objcClass("NSString")
            // Passed as raw bytes, so the explicit trailing NUL is what terminates the C string.
            val name = sendMessage(nsString, "stringWithUTF8String:", "Glass\u0000".toByteArray(Charsets.UTF_8))
            val nsSound = objcClass("NSSound")
            // `soundNamed:` yields nil when no sound has that name, and then nothing is played.
            val sound = sendMessage(nsSound, "soundNamed:", name) ?: return
            sendMessage(sound, "play")
        } catch (t: Throwable) {
            Logger.error("Decision popup: sound failed: ${t.message}")
        }
    }

    /** `[receiver selectorName:args…]` via objc_msgSend (returns a pointer). */
    private fun sendMessage(receiver: Pointer?, selectorName: String, vararg args: Any?): Pointer? =
        msgSend.invokePointer(arrayOf(receiver, selector(selectorName), *args))

    /**
     * Looks the class up by name on every call; nothing is cached.
     */
    private fun objcClass(name: String): Pointer? =
        objcLibrary.getFunction("objc_getClass").invokePointer(arrayOf(name))

    /**
     * Registers the selector name, or returns the existing one, on each call.
     */
    private fun selector(name: String): Pointer? =
        objcLibrary.getFunction("sel_registerName").invokePointer(arrayOf(name))
}
