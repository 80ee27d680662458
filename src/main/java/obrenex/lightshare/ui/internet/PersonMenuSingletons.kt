package obrenex.lightshare.ui.internet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.personMenuLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Composable lambdas used by the person menu, created once so the same
 * instances are shared by every call site.
 */
object PersonMenuSingletons {

    /**
     * Shared instances, built once like those of the people panes.
     */
    val labelText: @Composable () -> Unit = { buildLabelText() }

    val doneIcon: @Composable () -> Unit = { buildDoneIcon() }

    @Composable
    private fun buildLabelText() {
        Text(
            text = stringResource(
                Res.string.personMenuLabel,
            ),
        )
    }

    @Composable
    private fun buildDoneIcon() {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = Icons.Outlined.DoneAll, contentDescription = null)
    }
}
