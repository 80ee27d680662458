/*
 * Collects composable lambdas for a link dialog's titles and button contents in one object, so
 * each lambda is allocated once and reused by reference. The title lambdas take no receiver. The
 * button contents use a RowScope receiver, which lets them place an icon and text side by side
 * inside a Material button's row.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.actionCopy
import lightshare.composeapp.generated.resources.downloadAction2
import lightshare.composeapp.generated.resources.panelTitleAr
import lightshare.composeapp.generated.resources.panelTitleDetail
import lightshare.composeapp.generated.resources.sbI_close
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

/**
 * Singleton cache for LinkDialog composables.
 */
internal object LinkDialogSingletons {
    val LinkTitle: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.panelTitleDetail))
    }

    val ArTitle: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.panelTitleAr))
    }

    /**
     * A null contentDescription treats the icon as decorative, leaving the adjacent text to label
     * the button for accessibility services. The 18dp size and the ButtonDefaults.IconSpacing gap
     * passed to HorizontalSpacer follow Material's layout for buttons with a leading icon.
     */
    val LinkButtonText: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Link,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(text = stringResource(Res.string.downloadAction2))
    }

    /**
     * Follows the same icon, spacing and size pattern as LinkButtonText, with a copy icon and the
     * actionCopy label.
     */
    val CopyButtonText: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        HorizontalSpacer(ButtonDefaults.IconSpacing)
        Text(text = stringResource(Res.string.actionCopy))
    }

    val CopyText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.sbI_close))
    }
}
