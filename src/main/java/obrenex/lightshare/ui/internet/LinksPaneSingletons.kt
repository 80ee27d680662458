/*
 * Holds prebuilt composable lambdas for the links pane: a row-scoped action label, a more-options
 * icon, unlink labels and icons, a dismiss label and the unlink message. Each one is created when
 * the object is first accessed and is then returned as the same instance, so a caller that passes
 * one as a slot argument gives Compose an unchanged value on every recomposition. Text is looked
 * up with stringResource during composition, so it follows the current locale.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LinkOff
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.dismiss
import lightshare.composeapp.generated.resources.linksPaneAction
import lightshare.composeapp.generated.resources.moreOptions
import lightshare.composeapp.generated.resources.unlink
import lightshare.composeapp.generated.resources.unlinkMessage
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the links pane.
object LinksPaneSingletons {
    /**
     * The RowScope receiver lets this lambda fit slots typed as row-scoped content, such as
     * Material 3 Button content, even though it uses nothing from the scope.
     */
    val rowTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.linksPaneAction)
        )
    }

    val moreVertIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = stringResource(Res.string.moreOptions)
        )
    }

    val linkTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.unlink)
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    val linkOffIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.LinkOff, contentDescription = null)
    }

    val scopedLinkTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.unlink)
        )
    }

    val scopedFallbackTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.dismiss)
        )
    }

    val innerLinkOffIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.LinkOff, contentDescription = null)
    }

    val innerLinkTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.unlink)
        )
    }

    val linkOtherTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.unlinkMessage)
        )
    }
}
