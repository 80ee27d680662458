/*
 * Holds composable lambdas for a screen's named regions. Each one is lateinit, so reading a slot
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package obrenex.lightshare.ui.components

import androidx.compose.runtime.Composable

internal class ContentSlots {
    lateinit var topBarContent: @Composable () -> Unit
    lateinit var bottomBarContent: @Composable () -> Unit
    lateinit var floatingContent: @Composable () -> Unit
    lateinit var emptyContent: @Composable () -> Unit
    lateinit var loadingContent: @Composable () -> Unit
    lateinit var errorContent: @Composable () -> Unit
    lateinit var footerContent: @Composable () -> Unit
}
