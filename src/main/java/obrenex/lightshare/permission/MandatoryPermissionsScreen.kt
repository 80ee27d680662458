/*
 * Builds a Compose screen that shows whether folder and network access are granted and lets the
 * user either request them or move on. MandatoryPermissionsScreen reads two boolean state flows
 * from a LocalNetworkPermission instance and passes each value to the private PermissionStatusRow,
 * so each new value redraws the matching row. The Allow button hands the same instance to
 * LocalNetworkPermission.refreshAccess, while Skip only calls the caller's onSkip callback.
 */
package obrenex.lightshare.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.allow
import lightshare.composeapp.generated.resources.description
import lightshare.composeapp.generated.resources.folderAccess
import lightshare.composeapp.generated.resources.granted
import lightshare.composeapp.generated.resources.networkAccess
import lightshare.composeapp.generated.resources.notGranted
import lightshare.composeapp.generated.resources.skip
import lightshare.composeapp.generated.resources.title
import org.jetbrains.compose.resources.stringResource

@Composable
fun MandatoryPermissionsScreen(permission: LocalNetworkPermission, onSkip: () -> Unit) {

  // Observe access states from the permissions object
  val isFolderAccessGranted by permission.folderAccessFlow.collectAsState()
  // collectAsState is called with no initial value, so both flows are StateFlows and their current
  // values appear on the first composition.
  val isNetworkAccessGranted by permission.networkAccessFlow.collectAsState()

  Column(
      modifier = Modifier.fillMaxSize().padding(32.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
        text = stringResource(Res.string.title),
        modifier = Modifier.padding(bottom = 16.dp),
        style = MaterialTheme.typography.headlineLarge,
    )
    Text(
        text = stringResource(Res.string.description),
        modifier = Modifier.padding(bottom = 32.dp),
        style = MaterialTheme.typography.bodyLarge,
    )

    PermissionStatusRow(
        label = stringResource(Res.string.folderAccess),
        granted = isFolderAccessGranted,
    )
    PermissionStatusRow(
        label = stringResource(Res.string.networkAccess),
        granted = isNetworkAccessGranted,
    )

    Spacer(Modifier.height(32.dp))

    // Allow does not change the rows directly: they update only if this call leads the two flows
    // to emit new values, which then redraws the screen.
    Button(onClick = { LocalNetworkPermission.refreshAccess(permission) }) {
      Text(stringResource(Res.string.allow))
    }
    Spacer(Modifier.height(16.dp))
    // Skip calls onSkip whatever the two access states are, so the caller decides what happens
    // next.
    OutlinedButton(onClick = onSkip) { Text(stringResource(Res.string.skip)) }
  }
}

// Helper composable to display the status of each permission requirement
@Composable
private fun PermissionStatusRow(label: String, granted: Boolean) {
  // Each row takes 60% of the available width, so SpaceBetween puts the label and status apart
  // while keeping them near the centre.
  Row(
      modifier = Modifier.fillMaxWidth(0.6f).padding(vertical = 8.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top,
  ) {
    Text(label)
    // The same flag sets both text and colour: granted text in the theme's primary colour,
    // not-granted text in its error colour.
    Text(
        if (granted) stringResource(Res.string.granted)
        else stringResource(Res.string.notGranted),
        color =
            if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
    )
  }
}
