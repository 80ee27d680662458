/*
 * Keeps a lazy-list item lambda in an object, so every caller reuses one shared instance.
 */
package obrenex.lightshare.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ScrollComposeTallSingletons {
    /**
     * Emits an empty item that fills the width and is 88 dp tall.
     */
    val scrollItemLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.fillMaxWidth().height(88.dp)) }
}
