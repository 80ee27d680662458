/*
 * Renders one lazy-list row: the `FlowState` at the given index goes to `states` together with the
 * toaster state, the coroutine scope and an item-animation modifier. Before rendering, it works
 * out Compose change flags for the item scope and index. When those flags show both inputs
 * unchanged, the body is skipped and the previous output is kept.
 */
package obrenex.lightshare.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalComposeApi::class)
class LazyItemContent(
    private val items: List<Any?>,
    private val client: ToasterState,
    private val scope: CoroutineScope
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Compose change flags for the item scope and the index
        var i2 = changed
        // When the caller has not already flagged whether the scope changed (bits in mask 6
        // clear), the composer is asked and 4 (changed) or 2 (same) is recorded; the index uses
        // mask 48 with 32 or 16 the same way.
        if ((changed and 6) == 0) {
            i2 = i2 or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            i2 = i2 or (if (composer.changed(index)) 32 else 16)
        }
        // The body may be skipped only when the masked flags report scope and index as unchanged
        // (the 2 and 16 set above); any other combination executes it.
        if (composer.shouldExecute((i2 and 147) != 146, i2 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    i2,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Every element of `items` is assumed to be a `FlowState`; another type throws a
            // ClassCastException.
            val state = items[index] as FlowState
            val i = i2 and 14
            // The replace group must be closed by the matching `endReplaceGroup` before the trace
            // event ends.
            composer.startReplaceGroup(-290693847)
            states(
                state = state,
                client = client,
                scope = this.scope,
                modifier = with(scope) { Modifier.animateItem() },
                composer = composer,
                changed = FlowState.MAX_VISIBLE or (14 and (i shr 3))
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reuses the previous composition for this row when nothing it depends on changed.
            composer.skipToGroupEnd()
        }
    }
}
