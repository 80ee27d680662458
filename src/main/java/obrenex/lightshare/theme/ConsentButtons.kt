/*
 * Builds the consent pair: a filled accept button and an outlined decline button. Both use the
 * same fixed height and the default button shapes. Each takes its label from a stored lambda in
 * ThemeComposableSingletons, so callers pass only a modifier and a click handler.
 */
package obrenex.lightshare.theme

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object ConsentButtons {

  /**
   * Shared by both buttons so that accept and decline always match in height.
   */
  private val buttonHeight = 48.dp

  @Composable
  fun AcceptButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
      onClick = onClick,
      shapes = ButtonDefaults.shapes(),
      modifier = modifier.height(buttonHeight),
      content = ThemeComposableSingletons.firstLabelLambda,
    )
  }

  @Composable
  fun DeclineButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    OutlinedButton(
      onClick = onClick,
      shapes = ButtonDefaults.shapes(),
      modifier = modifier.height(buttonHeight),
      content = ThemeComposableSingletons.secondLabelLambda,
    )
  }
}
