/*
 * A spacing scale that rises in 4dp steps, from 4dp up to 24dp.
 */
package obrenex.lightshare.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingTokens {
  val spaceXs: Dp = 4.dp
  val spaceSm: Dp = 8.dp
  val spaceMd: Dp = 12.dp
  val spaceLg: Dp = 16.dp
  val spaceXl: Dp = 20.dp
  val spaceXxl: Dp = 24.dp
}
