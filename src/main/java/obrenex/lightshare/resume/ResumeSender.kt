/*
 * Starts a USB send on the app scope and records its end state in a SendSession. A failed send
 * emits an error notice, and the Stop callback on the USB state cancels the session.
 */
package obrenex.lightshare.resume

import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.body_send_failed_usb
import lightshare.composeapp.generated.resources.transferErrorTitle
import obrenex.lightshare.AppState
import obrenex.lightshare.AppState.StatusEvents.Notice
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.usb.UsbPipeline
import obrenex.lightshare.utils.Logger

/**
 * Runs a send over the USB link off the caller's thread, and reports a send the link dropped.
 */
object ResumeSender {
    /** Wakes whoever waits on [channel]; [cancel] ends the wait. */
    class CancelSignal {
        /**
         * Conflated, so any number of unconsumed trySend calls leave one pending Unit.
         */
        val channel = Channel<Unit>(Channel.CONFLATED)

        suspend fun cancel() { channel.close() }
    }

    private val signal = CancelSignal()

    /** A peer came (back) over USB. */
    fun signalCancel() { signal.channel.trySend(Unit) }

    fun sendFiles(files: List<File>) {
        AppState.scope.launch {
            val session = SendSession()
            // Points Stop at this session, replacing any earlier session's callback.
            AppState.pcToAndroidStateUsb.value.cancelCallback.value = { session.cancel() }
            try {
                // A false return takes the same failure path as a thrown exception.
                if (!UsbPipeline.send(files, session)) throw IllegalStateException("USB link is down or busy")
                // A session already marked Cancelled keeps that state.
                if (session.state != SendSession.State.Cancelled) session.updateState(SendSession.State.Completed)
            } catch (e: Exception) {
                Logger.error("USB send failed", e)
                session.updateState(SendSession.State.Failed)
                // Names the peer in the notice, or USB when none is known.
                val peer = UsbPipeline.peerInfo.value?.deviceName ?: "USB"
                AppState.StatusEvents.events.tryEmit(
                    Notice(resolveStringRes(Res.string.transferErrorTitle), resolveStringRes(Res.string.body_send_failed_usb, peer)).toEvent()
                )
            } finally {
                // Runs after success and failure alike, so the probing flag and server state reset
                // whatever the outcome.
                AppState.isProbing.value = false
                AppState.Ui.setServerRunning(true)
            }
        }
    }
}
