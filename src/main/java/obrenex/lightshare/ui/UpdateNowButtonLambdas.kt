/*
 * Holds one shared button-content lambda that shows the update_now string resource.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.update_now
import org.jetbrains.compose.resources.stringResource

internal object UpdateNowButtonLambdas {
    @Composable
    private fun UpdateNowText() {
        Text(stringResource(Res.string.update_now))
    }

    /**
     * The string is looked up again on each composition, following the current locale.
     */
    val updateNowButtonLambda: @Composable RowScope.() -> Unit = { UpdateNowText() }
}
