/*
 * Builds the content of one server entry as a composable taking a ColumnScope. The entry has three
 * parts: a title row, an optional USB hint, and a row with the IP address and a recommendation
 * badge. The title shows a check icon when verified is true, then either the USB link title or the
 * server name. A server with no name falls back to the localized unnamed-server string. All output
 * comes from the two constructor values, so a new info or verified value means building a new
 * instance.
 */
package obrenex.lightshare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.notRecommendedLabel
import lightshare.composeapp.generated.resources.recommendedLabel
import lightshare.composeapp.generated.resources.unnamedServer
import lightshare.composeapp.generated.resources.usbLinkHint
import lightshare.composeapp.generated.resources.usbLinkTitle
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

class ServerStatusRow(
  private val info: IpInfo,
  private val verified: Boolean,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        if (verified) {
          Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(18.dp))
          HorizontalSpacer(6.dp)
        }
        if (info.isUsbLink) {
          Text(stringResource(Res.string.usbLinkTitle), fontWeight = FontWeight.Bold)
        } else {
          // Only recommended == true makes the name bold. Both false and null keep the default
          // weight.
          Text(
            info.name ?: stringResource(Res.string.unnamedServer),
            fontWeight = if (info.recommended == true) FontWeight.Bold else null
          )
        }
      }

      // The hint line appears under the title only for USB links, drawn in onPrimaryContainer at
      // 80% opacity.
      if (info.isUsbLink) {
        val color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
        Text(
          stringResource(Res.string.usbLinkHint),
          color = color
        )
      }
      Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(info.ip)
        // This spacer has weight 1, so it takes all leftover width and pushes the badge to the
        // right end of the row.
        Spacer(Modifier.weight(1f))
        // recommended is a nullable Boolean with three outcomes. True shows a check icon and
        // label, false shows an error-colored label, and null shows nothing.
        if (info.recommended == true) {
          // Padding comes after size, so the icon is drawn 4dp narrower inside its 16dp box
          // instead of gaining extra space.
          Icon(
            Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier
              .size(16.dp)
              .padding(end = 4.dp)
          )
          Text(
            stringResource(Res.string.recommendedLabel),
            style = MaterialTheme.typography.labelMedium,
          )
        } else if (info.recommended == false) {
          Text(
            stringResource(Res.string.notRecommendedLabel),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelMedium
          )
        }
      }
    }
  }
}
