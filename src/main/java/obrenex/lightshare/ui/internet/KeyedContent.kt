package obrenex.lightshare.ui.internet

import androidx.compose.runtime.Composable

/** A key paired with the composable content shown for it. */
internal class KeyedContent(
    val key: Any,
    val content: @Composable () -> Unit,
)
