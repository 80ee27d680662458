/*
 * Holds the composable lambdas for the contact-support card that HelpSettingsPane shows.
 * columnContent places rowContent inside a full-width RowCenter, and rowContent lays out the
 * localized contact label, a 12 dp gap and an email icon. Because both lambdas live in an object,
 * each is created once and shared by every composition.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import obrenex.lightshare.ui.components.RowCenter
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.help_contact_support
import org.jetbrains.compose.resources.stringResource

internal object HelpSettingsSingletons {
  val rowContent: @Composable RowScope.() -> Unit = {
    val emailLabel = stringResource(Res.string.help_contact_support)
    Text(text = emailLabel, modifier = Modifier.weight(1f))
    Spacer(Modifier.width(12.dp))
    Icon(imageVector = Icons.Outlined.Email, contentDescription = null)
  }

  /**
   * This has the no-argument content type that the card in HelpSettingsPane takes.
   */
  val columnContent: @Composable () -> Unit = {
    RowCenter(modifier = Modifier.fillMaxWidth(), content = rowContent)
  }
}
