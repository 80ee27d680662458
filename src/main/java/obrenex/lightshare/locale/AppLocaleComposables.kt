/*
 * Builds a full-width settings row with a two-line text block on the left and the LanguagePicker
 * on the right. columnLambda wraps rowLambda in RowCenter, and getColumnLambda hands that wrapped
 * composable to callers. rowLambda has a RowScope receiver, so it can only run inside RowCenter's
 * content.
 */
package obrenex.lightshare.locale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.ComposeResources
import lightshare.composeapp.generated.resources.StringResources
import obrenex.lightshare.ui.components.RowCenter
import org.jetbrains.compose.resources.stringResource

object AppLocaleComposables {

  private val rowLambda: @Composable (RowScope.() -> Unit) = @Composable {
    // weight(1f) lets the text column take all the width the spacer and picker leave, which pushes
    // the picker to the row's end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(StringResources.getIcon32(ComposeResources.StringKey))
      )
      // The second line is styled smaller and dimmer than the first, like a subtitle.
      Text(
        text = stringResource(StringResources.getIcon33(ComposeResources.StringKey)),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
      )
    }

    Spacer(modifier = Modifier.width(8.dp))

    LanguagePicker()
  }

  private val columnLambda: @Composable (() -> Unit) = @Composable {
    RowCenter(
      modifier = Modifier.fillMaxWidth(),
    ) {
      rowLambda()
    }
  }

  fun getColumnLambda(): @Composable (() -> Unit) =
    columnLambda
}
