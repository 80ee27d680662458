/*
 * Supplies the offer card's composable pieces as shared lambda instances: a one-line action label,
 * a labelled more-options icon and an unlabelled flag icon. Because they are object properties,
 * each is built once and reused, and their strings are resolved through stringResource during
 * composition.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.moreOptions
import lightshare.composeapp.generated.resources.offerCardAction
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the offer card.
object OfferCardSingletons {
    /**
     * Long or translated labels are cut to a single line ending in an ellipsis instead of
     * wrapping.
     */
    val scopedTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.offerCardAction),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    val moreVertIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = stringResource(Res.string.moreOptions)
        )
    }

    val flagIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Flag, contentDescription = null)
    }
}
