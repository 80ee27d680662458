/*
 * Supplies the one-line consent labels as stored composable lambdas with a RowScope receiver,
 * which is the content type that Button and OutlinedButton take. Each lambda calls a private
 * function that reads a string resource and cuts it with an ellipsis when it does not fit on one
 * line.
 */
package obrenex.lightshare.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.consent_accept
import lightshare.composeapp.generated.resources.consent_decline
import org.jetbrains.compose.resources.stringResource

object ThemeComposableSingletons {

  /**
   * Kept as vals so that every button shares the same lambda instance.
   */
  val firstLabelLambda: @Composable (RowScope.() -> Unit) = { renderFirstLabel() }
  val secondLabelLambda: @Composable (RowScope.() -> Unit) = { renderSecondLabel() }

  @Composable
  private fun RowScope.renderFirstLabel() {
    Text(
      text = stringResource(Res.string.consent_accept),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }

  @Composable
  private fun RowScope.renderSecondLabel() {
    Text(
      text = stringResource(Res.string.consent_decline), overflow = TextOverflow.Ellipsis, maxLines = 1
    )
  }
}
