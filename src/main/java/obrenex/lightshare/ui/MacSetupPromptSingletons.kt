package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.resources.strings.ComposeResources
import app.compose.resources.strings.dismissLabel
import app.compose.resources.strings.setupBodyLabel
import app.compose.resources.strings.setupConfirmLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Single shared instances, as in LogsUiSingletons. The two RowScope lambdas suit row-based slots,
 * while the hint has no receiver and suits a plain composable slot.
 */
internal object MacSetupPromptSingletons {
    val titleTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ComposeResources.string.setupConfirmLabel),
        )
    }

    val bodyTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ComposeResources.string.setupBodyLabel),
        )
    }

    val hintTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ComposeResources.string.dismissLabel),
        )
    }
}
