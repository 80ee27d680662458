/*
 * Keeps each composable lambda for the notification stack as a stored property of one object, so
 * every reference to it yields the same instance instead of a new lambda per call. The text and
 * icon lambdas read their strings from the generated resources each time they compose.
 */
package obrenex.lightshare.notifications

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.closeDescription
import lightshare.composeapp.generated.resources.label
import lightshare.composeapp.generated.resources.subtitle
import lightshare.composeapp.generated.resources.title
import org.jetbrains.compose.resources.stringResource

/**
 * Shared composable lambda instances used by the notification stack.
 */
object NotificationStackSingletons {
    /**
     * Draws nothing; useful where a composable slot must be filled but should stay empty.
     */
    val placeholderLambda: @Composable () -> Unit = {
    }

    /**
     * A null flow state composes nothing; a non-null state is handed to renderStackItem.
     */
    val itemContentLambda: @Composable AnimatedContentScope.(FlowState?) -> Unit = { flowState ->
        flowState?.let { renderStackItem(it) }
    }

    val titleTextLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.title))
    }

    /**
     * Limited to a single line, unlike the title and label texts.
     */
    val subtitleTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.subtitle),
            maxLines = 1,
        )
    }

    val labelTextLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.label))
    }

    /**
     * The icon is fixed at 18 dp, and its content description is a string resource so screen
     * readers can announce it.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(Res.string.closeDescription),
            modifier = Modifier.size(18.dp),
        )
    }
}
