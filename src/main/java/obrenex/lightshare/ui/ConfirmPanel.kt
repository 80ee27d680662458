package obrenex.lightshare.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.common_cancel
import lightshare.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.stringResource

/** A yes/no question: [show] asks it, [Host] draws the open one. */
object ConfirmPanel {
    private val pending = mutableStateOf<Pair<String, () -> Unit>?>(null)

    fun show(text: String, onConfirm: () -> Unit) {
        pending.value = text to onConfirm
    }

    @Composable
    fun Host() {
        val (text, onConfirm) = pending.value ?: return
        AlertDialog(
            onDismissRequest = { pending.value = null },
            confirmButton = {
                TextButton(onClick = { pending.value = null; onConfirm() }) { Text(stringResource(Res.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { pending.value = null }) { Text(stringResource(Res.string.common_cancel)) }
            },
            text = { Text(text) },
        )
    }
}
