/*
 * Keeps two composable lambdas that both draw the outlined Close icon with the localized
 * close-preview description, and hands them out through getters.
 */
package obrenex.lightshare.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.closePreview
import org.jetbrains.compose.resources.stringResource

object ClipboardPreviewCardLambdas {

    /**
     * Created once with the object, so every getIconLambda call returns the same instance.
     */
    private val iconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Close, contentDescription = stringResource(Res.string.closePreview))
    }
    /**
     * Draws the same icon and description as iconLambda, but is a separate instance.
     */
    private val actionLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Close, contentDescription = stringResource(Res.string.closePreview))
    }

    fun getIconLambda(): @Composable () -> Unit = iconLambda
    fun getActionLambda(): @Composable () -> Unit = actionLambda
}
