/*
 * Fixed widths: two layout thresholds and a maximum width for expanded content.
 */
package obrenex.lightshare.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LayoutBreakpoints {
  val ExpandedContentMaxWidth: Dp = 1040.dp

  val CompactThreshold: Dp = 560.dp

  val ExpandedThreshold: Dp = 980.dp
}
