/*
 * Helpers for the internet screens: runApiCall wraps a suspending account call so that its
 * failures end as error toasts, and blockConfirmDialog asks before a device is blocked.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import kotlin.coroutines.cancellation.CancellationException
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.block
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.confirm_message
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.ErrorCode
import obrenex.lightshare.internet.InternetError
import obrenex.lightshare.internet.InternetException
import obrenex.lightshare.internet.MessageFormatter
import org.jetbrains.compose.resources.stringResource

/** Runs an account call; a failure shows as an error toast instead of being thrown. */
suspend fun runApiCall(toaster: ToasterState, action: suspend () -> Unit) {
    try {
        action()
    } catch (e: CancellationException) {
        // Cancellation is rethrown first so the calling coroutine still stops. Without this
        // branch, the Exception branch below would catch it and show an error toast for a
        // cancelled call.
        throw e
    } catch (e: InternetException) {
        // A known internet failure is shown through the formatter's description of its own
        // details.
        toaster.show(MessageFormatter.describeError(e.details), type = ToastType.Error)
    } catch (e: Exception) {
        // Anything else is logged and shown as a generic INTERNAL error, so the toast never
        // carries the raw exception text.
        AuthSessionManager.logUnexpected(e)
        toaster.show(MessageFormatter.describeError(InternetError(ErrorCode.INTERNAL)), type = ToastType.Error)
    }
}

/** Asks before blocking [deviceName]; [onConfirm] blocks. */
@Composable
fun blockConfirmDialog(deviceName: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm only calls onConfirm; the dialog goes away only when the caller stops showing it. A
    // tap outside and Cancel both call onDismiss. The title joins the block label with the device
    // name as MessageFormatter.isolateEllipsized returns it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.block) + " " + MessageFormatter.isolateEllipsized(deviceName)) },
        text = { Text(stringResource(Res.string.confirm_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(Res.string.block)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.cancel)) } },
    )
}
