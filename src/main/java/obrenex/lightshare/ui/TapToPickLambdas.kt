/*
 * Provides the content for a paste button: an outlined paste icon, the standard button icon gap,
 * then the paste_from_clipboard string resource, all held in one shared lambda.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.paste_from_clipboard
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

internal object TapToPickLambdas {
    @Composable
    private fun PasteButtonContent() {
        // With a null content description, accessibility services skip the icon and read only the
        // text beside it.
        Icon(Icons.Outlined.ContentPaste, contentDescription = null)
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(stringResource(Res.string.paste_from_clipboard))
    }

    /**
     * The three children are emitted into the caller's button row, so they lay out side by side in
     * order.
     */
    val pasteButtonLambda: @Composable RowScope.() -> Unit = { PasteButtonContent() }
}
