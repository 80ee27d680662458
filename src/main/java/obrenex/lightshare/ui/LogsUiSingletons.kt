/*
 * Keeps ready-made composable lambdas for icons and labels on one object, so each is created once,
 * on first access, and every caller gets that same instance. Their bodies run only when invoked
 * inside a composition, so stringResource looks up the text then, not when the object is
 * initialised.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancelLabel
import lightshare.composeapp.generated.resources.closeLabel
import lightshare.composeapp.generated.resources.copyLabel
import lightshare.composeapp.generated.resources.deleteSelectedLabel
import lightshare.composeapp.generated.resources.saveLabel
import lightshare.composeapp.generated.resources.subtitleLabel
import lightshare.composeapp.generated.resources.visibilityOffLabel
import org.jetbrains.compose.resources.stringResource

internal object LogsUiSingletons {
    /**
     * Each icon lambda pairs an outlined Material vector with a content description from the
     * generated string resources, which accessibility services read because the icon shows no
     * text.
     */
    val copyIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = stringResource(Res.string.copyLabel)
        )
    }

    val saveIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Save,
            contentDescription = stringResource(Res.string.saveLabel)
        )
    }

    /**
     * Its description comes from deleteSelectedLabel, the same string errorTextLambda shows as
     * text.
     */
    val deleteSweepIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.DeleteSweep,
            contentDescription = stringResource(Res.string.deleteSelectedLabel)
        )
    }

    val visibilityOffIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.VisibilityOff,
            contentDescription = stringResource(Res.string.visibilityOffLabel)
        )
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(Res.string.closeLabel)
        )
    }

    /**
     * The RowScope receiver lets this fit slots typed as RowScope content, such as a Material3
     * button body; the body never uses the scope. The theme's error colour is read at composition
     * time.
     */
    val errorTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.deleteSelectedLabel),
            color = MaterialTheme.colorScheme.error
        )
    }

    val labelTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.cancelLabel))
    }

    val subtitleTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.subtitleLabel))
    }
}
