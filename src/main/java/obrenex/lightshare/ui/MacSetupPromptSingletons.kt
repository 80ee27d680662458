/*
 * Holds the prompt's title, body and hint as text lambdas on one object, created once and shared
 * by every caller; each resolves its string only when invoked during composition.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.dismissLabel
import lightshare.composeapp.generated.resources.setupBodyLabel
import lightshare.composeapp.generated.resources.setupConfirmLabel
import org.jetbrains.compose.resources.stringResource

internal object MacSetupPromptSingletons {
    val titleTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.setupConfirmLabel),
        )
    }

    val bodyTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.setupBodyLabel),
        )
    }

    /**
     * Unlike the two above, this has no RowScope receiver, so it fits plain composable slots.
     */
    val hintTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.dismissLabel),
        )
    }
}
