/*
 * Builds dialogs from a rounded card that stacks content above actions, and a title row with a
 * close button. The caller's maxWidth sizes the card instead of the platform's dialog width.
 */
package obrenex.lightshare.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import obrenex.lightshare.theme.dialogContainerColor
import obrenex.lightshare.ui.components.VerticalSpacer

/** A dialog card: the content, then the actions below it. */
@Composable
fun DialogCard(
    onDismiss: () -> Unit,
    maxWidth: Dp,
    dismissOnClickOutside: Boolean = true,
    actions: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // usePlatformDefaultWidth = false drops the platform's fixed width, so widthIn below governs.
    // With dismissOnClickOutside false, a tap outside no longer reaches onDismiss.
    Dialog(onDismiss, DialogProperties(dismissOnClickOutside = dismissOnClickOutside, usePlatformDefaultWidth = false)) {
        // The padding comes before widthIn and before the Surface's own background, so it stays
        // outside the drawn card: the card is at most maxWidth wide and keeps 24 dp from the
        // window edges.
        Surface(Modifier.padding(24.dp).widthIn(max = maxWidth), RoundedCornerShape(28.dp), dialogContainerColor) {
            Column(Modifier.padding(24.dp)) {
                content()
                // The spacer is always there, so a dialog with the default empty actions still
                // ends with 24 dp of space.
                VerticalSpacer(24.dp)
                actions()
            }
        }
    }
}

/** Dialog title with a close button at the end. */
@Composable
fun DialogTitle(text: String, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the close button leaves, so a long title wraps
        // instead of pushing the button out.
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        // The close icon has no contentDescription, so accessibility services have no label to
        // read for the button.
        IconButton(onClick = onClose) { Icon(Icons.Outlined.Close, contentDescription = null) }
    }
}
