/*
 * Pairs CollarSpec's small, medium and large values with Palette entries, and fixes collarSize at
 * 128 dp.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.unit.dp

object Dimens
{
    val small = CollarSpec.small to Palette.peacock
    val medium = CollarSpec.medium to Palette.rose
    val large = CollarSpec.large to Palette.marigold

    val collarSize = 128.dp
}
