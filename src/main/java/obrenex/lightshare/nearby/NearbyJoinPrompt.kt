/*
 * Shows a dialog for the join request held in NearbyManager.pendingRequest, and nothing while none
 * is held. Accept passes the checkbox choice to the request's complete, while Decline and
 * dismissing the dialog both call decline.
 */
package obrenex.lightshare.nearby

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.consent_accept
import lightshare.composeapp.generated.resources.consent_decline
import lightshare.composeapp.generated.resources.consent_trust_device
import lightshare.composeapp.generated.resources.nearby_title
import org.jetbrains.compose.resources.stringResource

/** The incoming join request: who asks, Accept (optionally trusting the device) or Decline. */
@Composable
fun NearbyJoinPrompt() {
    // Collecting the flow recomposes this when the pending request changes; a null value returns
    // early, so no dialog is drawn.
    val request = NearbyManager.pendingRequest.collectAsState().value ?: return
    // Keyed on the request, so each new request starts with the trust box unchecked instead of
    // keeping the previous choice.
    var trust by remember(request) { mutableStateOf(false) }
    // Tapping outside or pressing back answers the request the same way as the Decline button.
    AlertDialog(
        onDismissRequest = { request.decline() },
        title = { Text(stringResource(Res.string.nearby_title)) },
        text = {
            Column {
                Text("${request.from.name} (${request.from.os})")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox only changes local state; the choice takes effect only when
                    // Accept passes it to complete.
                    Checkbox(trust, { trust = it })
                    Text(stringResource(Res.string.consent_trust_device))
                }
            }
        },
        confirmButton = { Button(onClick = { request.complete(trust) }) { Text(stringResource(Res.string.consent_accept)) } },
        dismissButton = { TextButton(onClick = { request.decline() }) { Text(stringResource(Res.string.consent_decline)) } },
    )
}
