// Stand-in for the Nucleus library (dev.nucleusframework), written from this app's callers:
// the application scope and window handle, handed on to Compose Desktop and AWT.
package dev.nucleusframework.application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.application
import com.sun.jna.Native
import dev.nucleusframework.core.runtime.DeepLinkHandler
import dev.nucleusframework.window.DecoratedWindowScope
import java.awt.Frame
import java.awt.event.WindowEvent
import java.awt.event.WindowFocusListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Runs a Compose application whose content gets a [NucleusApplicationScope]; args may carry a deep link. */
fun nucleusApplication(args: Array<String> = emptyArray(), content: @Composable NucleusApplicationScope.() -> Unit) {
    DeepLinkHandler.register(args)
    application { remember(this) { NucleusApplicationScope(this) }.content() }
}

class NucleusApplicationScope(scope: ApplicationScope) : ApplicationScope by scope

/** Content scope of a Nucleus window. */
class NucleusWindowScope(frame: FrameWindowScope) : DecoratedWindowScope, FrameWindowScope by frame {
    private val nucleusWindow = NucleusWindow(frame.window)

    fun nucleusWindow(): NucleusWindow = nucleusWindow
}

class NucleusWindow(val composeWindow: ComposeWindow) {
    fun show() {
        composeWindow.isVisible = true
    }

    /** Brings a minimized window back. */
    fun restore() {
        composeWindow.extendedState = composeWindow.extendedState and Frame.ICONIFIED.inv()
    }

    fun raise() = toFront()

    fun focus() {
        composeWindow.requestFocus()
    }

    fun toFront() = composeWindow.toFront()

    /** Emits whether the window has focus, first its current state, then every change. */
    fun focusedFlow(): Flow<Boolean> = callbackFlow {
        val listener = object : WindowFocusListener {
            override fun windowGainedFocus(e: WindowEvent) { trySend(true) }
            override fun windowLostFocus(e: WindowEvent) { trySend(false) }
        }
        composeWindow.addWindowFocusListener(listener)
        send(composeWindow.isFocused)
        awaitClose { composeWindow.removeWindowFocusListener(listener) }
    }

    /** Null until the window has a native peer. */
    fun nativeWindow(): NativeWindow? = if (composeWindow.isDisplayable) NativeWindow(composeWindow) else null
}

class NativeWindow(private val window: ComposeWindow) {
    /** HWND on Windows, the X11 window id on Linux. */
    val nativeHandle: Long?
        get() = Native.getWindowID(window)

    /** The NSWindow pointer is not reachable in this stand-in. */
    fun getNsWindowHandle(): Long? = null
}
