/*
 * Keeps two composable lambdas as fields of one object, so each is built once and the same
 * instance can be passed as slot content. Neither takes parameters or reads state. The copy
 * content looks up its label with stringResource each time it composes.
 */
package obrenex.lightshare.festive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.FileCopy
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.count
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    /**
     * The icon has a null content description, so accessibility services treat it as decorative.
     */
    val closeIcon: @Composable () -> Unit = {
        val icon: ImageVector = Icons.Outlined.Close
        val description: String? = null
        Icon(imageVector = icon, contentDescription = description)
    }

    /**
     * Fills a button's row from left to right: a 20 dp icon, a gap of ButtonDefaults.IconSpacing,
     * then the label. Only the text labels the button for accessibility.
     */
    val copyButtonContent: @Composable RowScope.() -> Unit = {
        val icon: ImageVector = Icons.Outlined.FileCopy
        val description: String? = null
        val modifier: Modifier = Modifier.size(20.dp)
        Icon(imageVector = icon, contentDescription = description, modifier = modifier)
        val width: Dp = ButtonDefaults.IconSpacing
        Spacer(modifier = Modifier.width(width))
        val string: String = stringResource(
            resource = Res.string.count,
        )
        Text(text = string)
    }
}
