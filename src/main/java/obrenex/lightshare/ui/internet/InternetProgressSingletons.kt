/*
 * Builds ready-made Compose content lambdas for an internet progress UI as properties of one
 * object, so each lambda is created once when the object is first accessed and every caller gets
 * the same instance. The lambdas with a RowScope receiver can only be passed to slots that provide
 * a row scope, such as button content, while the plain ones fit slots with no receiver. Text is
 * resolved with stringResource when the lambda is composed, not when the object is initialized, so
 * the wording follows the resources in effect at that time.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.closeDescription
import lightshare.composeapp.generated.resources.sbIC_setting
import lightshare.composeapp.generated.resources.sbI_close
import lightshare.composeapp.generated.resources.sbI_loading
import lightshare.composeapp.generated.resources.statusWork
import lightshare.composeapp.generated.resources.textClipboard
import lightshare.composeapp.generated.resources.transReceived
import org.jetbrains.compose.resources.stringResource

/**
 * Singleton cache for InternetProgress composables.
 */
internal object InternetProgressSingletons {
    /**
     * Shows the same sbI_loading string as LoadingLabel, with the same receiver.
     */
    val ProgressText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.sbI_loading))
    }

    val ProgressCaption: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.statusWork))
    }

    /**
     * Uses the same icon and 20dp size as DismissIcon; only the accessibility description differs
     * (sbI_close here, closeDescription there).
     */
    val CloseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(Res.string.sbI_close),
            modifier = Modifier.size(20.dp)
        )
    }

    val LoadingText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.sbIC_setting))
    }

    val DismissIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(Res.string.closeDescription),
            modifier = Modifier.size(20.dp)
        )
    }

    val ReceivedLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.transReceived))
    }

    val LoadingLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.sbI_loading))
    }

    /**
     * Shows the same string as LoadingText but takes no RowScope receiver, so it can be passed to
     * slots that are not row-scoped.
     */
    val RetryButtonText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.sbIC_setting))
    }

    val ErrorMessage: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.textClipboard))
    }
}
