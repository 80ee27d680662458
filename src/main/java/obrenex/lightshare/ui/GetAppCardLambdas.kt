/*
 * Supplies composable content for a card through getters that return lambdas created once with the
 * object. One is row content: a 20 dp camera icon, an 8 dp gap and the localized camera label. The
 * other is a centered, semibold title.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.photoCameraLabel
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.jetbrains.compose.resources.stringResource

object GetAppCardLambdas {

    /**
     * The RowScope receiver means this lambda can only be passed where row content is expected.
     * The icon has no content description, and the label text follows it in the row.
     */
    private val rowIconLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null, modifier = Modifier.size(20.dp))
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(Res.string.photoCameraLabel),
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )
    }
    /**
     * The title text is a literal string, not a string resource, so it stays the same in every
     * locale.
     */
    private val titleLambda: @Composable () -> Unit = {
        Text(
            text = "getapp.example",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Returns the same instance on every call.
     */
    fun getRowIconLambda(): @Composable RowScope.() -> Unit = rowIconLambda
    fun getTitleLambda(): @Composable () -> Unit = titleLambda
}
