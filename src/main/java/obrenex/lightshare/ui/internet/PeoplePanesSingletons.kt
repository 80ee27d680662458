/*
 * Supplies fixed composable lambdas for the people panes' overflow icon and text labels. Each
 * lambda is stored in a property and delegates to a private composable that reads one string
 * resource. Because stringResource is called when the lambda composes, the lambda instance stays
 * constant while the text is looked up at each composition.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.moreOptions
import lightshare.composeapp.generated.resources.peopleLabel
import lightshare.composeapp.generated.resources.peopleSubtitle
import lightshare.composeapp.generated.resources.rowLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Composable lambdas used by the people panes, created once so the same
 * instances are shared by every call site.
 */
object PeoplePanesSingletons {

    val moreVertIcon: @Composable () -> Unit = { buildMoreVertIcon() }

    /**
     * The RowScope receiver lets this be passed where row-scoped content is expected, although
     * buildRowText does not use the scope.
     */
    val rowText: @Composable RowScope.() -> Unit = { buildRowText() }

    val labelText: @Composable () -> Unit = { buildLabelText() }

    val subtitleText: @Composable () -> Unit = { buildSubtitleText() }

    @Composable
    private fun buildMoreVertIcon() {
        // The icon gets a localized content description so accessibility services can announce it.
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = stringResource(
                Res.string.moreOptions,
            ),
        )
    }

    @Composable
    private fun RowScope.buildRowText() {
        Text(
            text = stringResource(
                Res.string.rowLabel,
            ),
        )
    }

    @Composable
    private fun buildLabelText() {
        Text(
            text = stringResource(
                Res.string.peopleLabel,
            ),
        )
    }

    @Composable
    private fun buildSubtitleText() {
        Text(
            text = stringResource(
                Res.string.peopleSubtitle,
            ),
        )
    }
}
