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
import app.compose.resources.strings.ComposeResources
import app.compose.resources.strings.cancelLabel
import app.compose.resources.strings.closeLabel
import app.compose.resources.strings.copyLabel
import app.compose.resources.strings.deleteSelectedLabel
import app.compose.resources.strings.saveLabel
import app.compose.resources.strings.subtitleLabel
import app.compose.resources.strings.visibilityOffLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Each lambda is created once and shared, so every recomposition passes the same instance as a
 * slot argument rather than a new lambda. Strings are resolved inside each lambda, so text still
 * follows the current locale.
 */
internal object LogsUiSingletons {
    val copyIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = stringResource(ComposeResources.string.copyLabel)
        )
    }

    val saveIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Save,
            contentDescription = stringResource(ComposeResources.string.saveLabel)
        )
    }

    val deleteSweepIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.DeleteSweep,
            contentDescription = stringResource(ComposeResources.string.deleteSelectedLabel)
        )
    }

    val visibilityOffIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.VisibilityOff,
            contentDescription = stringResource(ComposeResources.string.visibilityOffLabel)
        )
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(ComposeResources.string.closeLabel)
        )
    }

    /**
     * The RowScope receiver fits row-based content slots. This text reuses the delete-selected
     * string, shown in the theme's error color.
     */
    val errorTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ComposeResources.string.deleteSelectedLabel),
            color = MaterialTheme.colorScheme.error
        )
    }

    val labelTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ComposeResources.string.cancelLabel))
    }

    val subtitleTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(ComposeResources.string.subtitleLabel))
    }
}
