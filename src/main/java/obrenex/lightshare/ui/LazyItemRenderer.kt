/*
 * Draws the lazy-list entry at a given index as a FAQ row with a divider under it.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

class LazyItemRenderer(private val items: List<Any?>) {
    @Composable
    operator fun LazyItemScope.invoke(idx: Int) {
        // Each item must be a FaqItem, and idx must be in range.
        FaqRow(items[idx] as FaqItem)
        HorizontalDivider()
    }
}
